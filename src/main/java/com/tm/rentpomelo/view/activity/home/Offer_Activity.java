/*
 * Builds an invitation form for one target user. initData reads the user id and an optional skill
 * id from the Intent and wires the gift list and the remark counter. It then fires two OkGo posts:
 * one loads the user's skills, forms and gifts into offerBean, and the other loads the balance
 * into total. The chosen skill and form live in rowsBean, formBean, skill_id and form_id, which
 * Category_Activity and Offer_Style_Activity can replace through onActivityResult. Gift taps set
 * gift_id and price, and the time popup sets order_time and num. The offer button checks these
 * fields in turn, then forwards them with a computed price to PayOrderActivity and posts
 * "call_finish" on EventBus.
 */
package com.tm.rentpomelo.view.activity.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.SensitiveBean;
import com.tm.rentpomelo.bean.home.OfferBean;
import com.tm.rentpomelo.bean.usercenter.BalanceBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.MyAndroidKeyboardHeight;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.activity.Offer_Gtft_Adapter;
import com.tm.rentpomelo.view.popwindows.Change_List_Popwindows;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：呼叫大神
 */

public class Offer_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.offer_image)
    ImageView offerImage;
    @BindView(R.id.offer_name_tv)
    TextView offerNameTv;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.class_layout)
    RelativeLayout classLayout;
    @BindView(R.id.style_tv)
    TextView styleTv;
    @BindView(R.id.style_layout)
    RelativeLayout styleLayout;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.time_layout)
    RelativeLayout timeLayout;
    @BindView(R.id.offer_rv)
    RecyclerView offerRv;
    @BindView(R.id.offer_edt)
    EditText offerEdt;
    @BindView(R.id.edt_num_tv)
    TextView edtNumTv;
    @BindView(R.id.offer_tv)
    TextView offerTv;
    @BindView(R.id.offer_layout)
    RelativeLayout offer_layout;
    @BindView(R.id.start_tv)
    TextView start_tv;
    /**
     * Selection state handed to the payment screen. skill_id may come from the Intent and is
     * overwritten once the invite data loads. gift_id is reset to an empty string whenever the
     * skill or form changes, which forces a new gift pick before the offer button's check passes.
     */
    private String user_id, skill_id, form_id, order_time, gift_id;
    /**
     * Currently chosen skill row. It stays null until the invite response has at least one row or
     * Category_Activity returns one, and style_layout refuses to open while it is null.
     */
    OfferBean.RowsBean rowsBean;
    Offer_Gtft_Adapter gift_adapter;
    /**
     * Whole getInvite response. It is null before the response arrives and is set back to null
     * when the server reports failure; in that state class_layout does nothing and time_layout
     * returns early.
     */
    BaseBean<OfferBean> offerBean;
    BaseBean<SensitiveBean> sensitiveBaseBean;
    OfferBean.RowsBean.FormsBean formBean;
    /**
     * num is the count picked in the time popup and defaults to "1". total is the balance string
     * from getBalance and stays null until that call succeeds.
     */
    private String num = "1", total;
    /**
     * Price of the last tapped gift, set only by the adapter's click callback.
     */
    private Double price;

    @Override
    public int addContentView() {

        return R.layout.activity_offer;
    }

    @Override
    public void initData() {
        darkImmerseFontColor(); //设置状态栏黑色字体和图标
        MyAndroidKeyboardHeight.assistActivity(this, offer_layout);
        user_id = getIntent().getStringExtra("user_id");
        // skill_id is taken only when the extra exists; getInvite uses it to decide which skill
        // row to preselect.
        if (getIntent().hasExtra("skill_id")) {
            skill_id = getIntent().getStringExtra("skill_id");
        }
        activityTitleIncludeCenterTv.setText("呼叫大神");
        gift_adapter = new Offer_Gtft_Adapter();
        gift_adapter.setOffer(true);
        offerRv.setLayoutManager(new MyLinearLayoutManager(this, MyLinearLayoutManager.HORIZONTAL, false));
        offerRv.setAdapter(gift_adapter);
        // The callback stores the tapped gift's id and price on the activity and passes the
        // position back to the adapter through setItem.
        gift_adapter.setGiftOnclick(new Offer_Gtft_Adapter.GiftOnclick() {
            @Override
            public void Onclick(String gift_id, Double price, int position) {
                Offer_Activity.this.gift_id = gift_id;
                Offer_Activity.this.price = price;
                gift_adapter.setItem(position);
            }
        });
        // Both requests start at once and neither waits for the other; each shows the loading
        // dialog on start and stops it on error or success.
        getInvite(user_id);
        getBalance();
        offerEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counter rules: empty text shows "0/30", and a length of 1 to 30 shows for
                // example "12/30". Above 30 only a toast appears, and the counter keeps its last
                // value.
                if (Tools.isEmpty(s.toString())) {
                    edtNumTv.setText("0/30");
                } else if (s.toString().length() > 30) {
                    Toast.makeText(Offer_Activity.this, "字数不能超过30", Toast.LENGTH_SHORT).show();
                } else {
                    edtNumTv.setText(s.toString().length() + "/30");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A sensitive-word list cached in SharedPreferences under "Sensitive" is parsed with the
        // same BaseBean envelope as the network replies. Its row list is kept only when that
        // envelope reports success.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive"))) {
            String sensitive = Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive");
            Type type = new TypeToken<BaseBean<SensitiveBean>>() {
            }.getType();
            sensitiveBaseBean = (BaseBean) GsonHelper.gson.fromJson(sensitive, type);
            if (sensitiveBaseBean.isSuccess()) {
                sensitiveRowsBeanList = sensitiveBaseBean.getData().getRows();
            }
        }
    }

    private List<String> sensitiveRowsBeanList;

    @OnClick({R.id.activity_title_include_left_iv, R.id.offer_tv, R.id.class_layout, R.id.style_layout, R.id.time_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.class_layout:
                // Category_Activity opens only after the invite data has loaded; it receives the
                // full data and uses request code 120.
                if (offerBean != null) {
                    startActivityForResult(new Intent(this, Category_Activity.class).putExtra("rows", offerBean.getData()), 120);
                }
                break;
            case R.id.style_layout:
                if (rowsBean == null) {
                    Toast.makeText(this, "请先选择品类", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivityForResult(new Intent(this, Offer_Style_Activity.class).putExtra("rowsBean", rowsBean), 121);
                break;
            case R.id.time_layout:
                // Time options come from the chosen row's spec, or from the first row when no row
                // is chosen yet. With no invite data loaded, the handler returns.
                Change_List_Popwindows popwindows = new Change_List_Popwindows(this, offer_layout);
                if (rowsBean == null) {
                    if (offerBean == null) {
                        return;
                    }
                    if (offerBean.getData().getRows().size() > 0) {
                        popwindows.setPopString(offerBean.getData().getRows().get(0).getSpec());
                    }

                } else {
                    popwindows.setPopString(rowsBean.getSpec());
                }

                // The popup callback stores the first string as order_time, shows it followed by
                // two spaces and the second string, and takes the third string as num.
                popwindows.setListOnlcick(new Change_List_Popwindows.ListOnlcick() {
                    @Override
                    public void Poponclick(String text, String string, String num2) {
                        order_time = text;
                        timeTv.setText(text + "  " + string);
                        num = num2;
                    }
                });
                break;
            // Checks run in order: skill, form, time, gift. The first missing value shows a toast
            // and returns, so the Intent is started only when all four are set.
            case R.id.offer_tv:
                Intent intent = new Intent(this, PayOrderActivity.class);
                if (Tools.isEmpty(skill_id)) {
                    Toast.makeText(this, "请选择技能品类", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra("skill_id", skill_id);
                if (Tools.isEmpty(form_id)) {
                    Toast.makeText(this, "请选择邀约形式", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra("form_id", form_id);
                if (Tools.isEmpty(order_time)) {
                    Toast.makeText(this, "请选择预约时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra("order_time", order_time);
                if (Tools.isEmpty(gift_id)) {
                    Toast.makeText(this, "请选择礼物", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra("num", num);
                intent.putExtra("gift_id", gift_id);
                intent.putExtra("to_user", user_id);
                intent.putExtra("remark", offerEdt.getText().toString() + "");
                // The price extra is num times the gift price, as text; for example, "2" and 15.0
                // give "30.0". A num that is not numeric makes Integer.valueOf throw
                // NumberFormatException.
                intent.putExtra("price", (Integer.valueOf(num) * price) + "");
                intent.putExtra("total", total + "");
                // Summary label: the skill name followed by the form name in 【】, for example
                // "Name【Form】".
                intent.putExtra("string", rowsBean.getSkill_name() + "【" + formBean.getForm_name() + "】");
                intent.putExtra("userInfo", offerBean.getData().getUserInfo());

                startActivity(intent);
                // Broadcasts the plain string "call_finish" on the default EventBus right after
                // launching the payment screen.
                EventBus.getDefault().post("call_finish");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code: 120 carries a RowsBean under
        // "RowsBean", and 121 carries a FormsBean under "FormBean".
        if (resultCode == 120) {
            rowsBean = (OfferBean.RowsBean) data.getSerializableExtra("RowsBean");
            classTv.setText(rowsBean.getSkill_name());
            gift_id = "";
            skill_id = rowsBean.getSkill_id() + "";
            // If the new skill has forms, its first form becomes current and its gifts replace the
            // list, with the selection cleared through setItem(-1). With no forms, form_id and
            // formBean keep the previous values.
            if (rowsBean.getForms().size() > 0) {
                form_id = rowsBean.getForms().get(0).getForm_id() + "";
                styleTv.setText(rowsBean.getForms().get(0).getForm_name());
                formBean = rowsBean.getForms().get(0);
                gift_adapter.setGift_list(formBean.getGifts());
                gift_adapter.setItem(-1);
                styleTv.setText(formBean.getForm_name());
                form_id = formBean.getForm_id() + "";
            }
        } else if (resultCode == 121) {
            // A new form replaces the gift list and clears both the adapter selection and gift_id,
            // but it leaves skill_id and rowsBean unchanged.
            formBean = (OfferBean.RowsBean.FormsBean) data.getSerializableExtra("FormBean");
            gift_adapter.setGift_list(formBean.getGifts());
            gift_adapter.setItem(-1);
            styleTv.setText(formBean.getForm_name());
            form_id = formBean.getForm_id() + "";
            gift_id = "";
        }

    }

    /**
     * On API 24 and above, the popup height becomes the screen height minus the bottom of the
     * anchor's visible rectangle; for example, 1920 − 600 gives 1320 px. Both branches then show
     * the popup below the anchor with the given offsets.
     */
    public static void showAsDropDown(PopupWindow pw, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            pw.setHeight(height);
            pw.showAsDropDown(anchor, xoff, yoff);
        } else {
            pw.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * 获取可用余额
     */
    private void getBalance() {
        final HttpParams httpParams = new HttpParams();
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.BALANCE).params(httpParams).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Offer_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<BalanceBean>>() {
                }.getType();
                BaseBean<BalanceBean> balanceBean = (BaseBean) GsonHelper.gson.fromJson(response.body(), type);
                if (balanceBean.isSuccess()) {
                    total = balanceBean.getData().getTotal();
                } else {
                    UIhelper.ToastMessage(balanceBean.getMsg());
                }
            }

        });
    }

    /**
     * 注释：获取邀约信息
     */
    private void getInvite(String id) {
        final HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.SkiLL_INVITE).params(httpParams).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Offer_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<OfferBean>>() {
                }.getType();
                offerBean = (BaseBean) GsonHelper.gson.fromJson(response.body(), type);
                if (offerBean.isSuccess()) {

                    // UI updates are skipped once the activity is destroyed, although offerBean
                    // has already been assigned.
                    if (!isDestroyed()) {
                        ImageLoaderUtil.getInstance().loadCircleImage(Offer_Activity.this, offerBean.getData().getUserInfo().getHeader_img(), offerImage);
                        offerNameTv.setText(offerBean.getData().getUserInfo().getNick_name());
                        // index defaults to 0 and moves to the row whose skill_id matches the one
                        // from the Intent; if several rows match, the last one wins. For a
                        // matching row with type 1, the status and button texts change.
                        int index = 0;
                        if (!Tools.isEmpty(skill_id)) {
                            for (int i = 0; i < offerBean.getData().getRows().size(); i++) {
                                if (skill_id.equals(offerBean.getData().getRows().get(i).getSkill_id() + "")) {
                                    index = i;
                                    if (offerBean.getData().getRows().get(i).getType() == 1) {
                                        start_tv.setText("待下单");
                                        offerTv.setText("立即下单");
                                    }
                                }
                            }
                        }

                        // The row at index and its first form are preselected the same way a pick
                        // from Category_Activity would be.
                        if (offerBean.getData().getRows().size() > 0) {
                            classTv.setText(offerBean.getData().getRows().get(index).getSkill_name());
                            skill_id = offerBean.getData().getRows().get(index).getSkill_id() + "";
                            rowsBean = offerBean.getData().getRows().get(index);
                            if (offerBean.getData().getRows().get(index).getForms().size() > 0) {
                                styleTv.setText(offerBean.getData().getRows().get(index).getForms().get(0).getForm_name());
                                form_id = offerBean.getData().getRows().get(index).getForms().get(0).getForm_id() + "";
                                formBean = offerBean.getData().getRows().get(index).getForms().get(0);
                                gift_adapter.setGift_list(formBean.getGifts());
                                gift_adapter.setItem(-1);
                                styleTv.setText(formBean.getForm_name());
                                form_id = formBean.getForm_id() + "";
                            }
                        }
                    }

                } else {
                    UIhelper.ToastMessage(offerBean.getMsg());
                    // Clearing offerBean makes the click handlers treat the data as not loaded.
                    offerBean = null;
                }
            }
        });
    }
}
