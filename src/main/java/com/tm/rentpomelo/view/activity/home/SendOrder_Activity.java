/*
 * Builds a dispatch order form for a room and posts it to the server. initData sets up the two
 * grids and calls getShelf. That fetches the skill list and passes the first skill to
 * getCateDetail, which fills the default style, the grade list and the tag list into the shared
 * static lists and the grid adapters. The user picks sex, time and count from a dropdown, and
 * style and skill from screens that return results. call_tv runs startNewActivity, which joins the
 * checked grades and tags and hands them to getFastOrder for validation and posting. The fields
 * beanBaseBean, id, form_ids, order_time, num and sex carry these choices between the callbacks.
 */
package com.tm.rentpomelo.view.activity.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.LightingLableBean;
import com.tm.rentpomelo.bean.home.CateDetailBean;
import com.tm.rentpomelo.bean.home.ClassStatic_bean;
import com.tm.rentpomelo.bean.usercenter.Qualification_Self_Bean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.MyAndroidKeyboardHeight;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.user.Add_Qualifications_Activity;
import com.tm.rentpomelo.view.adapter.activity.SendLightningLableAdapter;
import com.tm.rentpomelo.view.adapter.activity.Send_Order_Adapter;
import com.tm.rentpomelo.view.popwindows.Change_List_Popwindows;
import com.tm.rentpomelo.view.popwindows.Lightning_PopWindows;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SendOrder_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.lightining_rv)
    RecyclerView lightining_rv;
    @BindView(R.id.lightining_lable_rv)
    RecyclerView lightining_lable_rv;
    @BindView(R.id.style_tv)
    TextView style_tv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.send_layout)
    LinearLayout send_layout;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.style_layout)
    RelativeLayout styleLayout;
    @BindView(R.id.server_layout)
    RelativeLayout serverLayout;
    @BindView(R.id.time_layout)
    RelativeLayout timeLayout;
    @BindView(R.id.call_tv)
    TextView callTv;
    @BindView(R.id.evalute_edt)
    EditText evalute_edt;
    @BindView(R.id.all_sex_tv)
    TextView all_sex_tv;
    @BindView(R.id.man_tv)
    TextView man_tv;
    @BindView(R.id.class_name_tv)
    TextView class_name_tv;
    @BindView(R.id.woman_tv)
    TextView woman_tv;
    Lightning_PopWindows lightning_popWindows;
    /**
     * Public static, so it outlives this activity and is shared with any other code that reads it.
     * It is cleared and refilled on each successful detail load, and startNewActivity reads the
     * check flags from it.
     */
    public static List<LightingLableBean> lightingLableBeans = new ArrayList<>();
    public static List<ClassStatic_bean> classStatic_beans = new ArrayList<>();
    Send_Order_Adapter adapter;
    SendLightningLableAdapter labadapter;
    private String room_id;
    private String order_time;
    /**
     * Takes "0" (all), "1" or "2" from the three sex toggles in onViewClicked and is sent
     * unchanged as the sex parameter.
     */
    private String sex = "0";
    /**
     * Defaults to "1" and is replaced only by the time dropdown callback.
     */
    private String num = "1";
    private String id;
    /**
     * Holds the first form of the loaded detail, or the form returned by the style screen. It is
     * reset to null whenever a new skill detail is requested.
     */
    private String form_ids;

    @Override
    public void initData() {
        MyAndroidKeyboardHeight.assistActivity(this, send_layout);
        darkImmerseFontColor();
        room_id = getIntent().getStringExtra("room_id");
        activityTitleIncludeCenterTv.setText("派单");
        // Both grids use three columns, but each adapter is attached only after a successful
        // detail load in getCateDetail.
        lightining_rv.setLayoutManager(new GridLayoutManager(this, 3));
        lightining_lable_rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new Send_Order_Adapter();
        // A click forwards the item position back to the same adapter's setItem, so selection is
        // handled inside each adapter.
        adapter.setOnclickItem(position -> adapter.setItem(position));
        labadapter = new SendLightningLableAdapter();
        labadapter.setLightningLableListener(position -> labadapter.setItem(position));
        // Starts the load chain: skill list, then the first skill's detail.
        getShelf();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branches are chosen by resultCode, not requestCode. 1112 comes back from the style
        // screen and 11112 from the skill screen, matching the codes passed when they were opened.
        if (resultCode == 1112) {
            if (data.hasExtra("FormBean")) {
                // A style picked here replaces the default form_ids set by getCateDetail.
                CateDetailBean.FormBean formBean = (CateDetailBean.FormBean) data.getSerializableExtra("FormBean");
                form_ids = formBean.getForm_id() + "";
                style_tv.setText(formBean.getForm_name() + "");
            }
        } else if (resultCode == 11112) {
            // Stores the new skill id, then reloads its detail. That reload clears form_ids and
            // every check flag before the request goes out.
            id = data.getStringExtra("id") + "";
            getCateDetail(id);
            classTv.setText(data.getStringExtra("name") + "");
        }
    }

    @Override
    public int addContentView() {
        return R.layout.activity_sendorder;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes this screen directly instead of using the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The last detail response. It stays null until a load returns code 1 and is set back to null
     * on any other code. The style and time handlers check it before use.
     */
    BaseBean<CateDetailBean> beanBaseBean;

    @OnClick({R.id.activity_title_include_left_iv, R.id.server_layout, R.id.time_layout,
            R.id.style_layout, R.id.call_tv, R.id.all_sex_tv, R.id.man_tv, R.id.woman_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.all_sex_tv:
                sex = "0";
                // Each sex toggle gives the chosen view the selection background and gives the
                // other two refund_icon.
                all_sex_tv.setBackground(getResources().getDrawable(R.mipmap.serach_sex_icon));
                man_tv.setBackground(getResources().getDrawable(R.mipmap.refund_icon));
                woman_tv.setBackground(getResources().getDrawable(R.mipmap.refund_icon));
                break;
            case R.id.man_tv:
                sex = "1";
                all_sex_tv.setBackground(getResources().getDrawable(R.mipmap.refund_icon));
                man_tv.setBackground(getResources().getDrawable(R.mipmap.serach_sex_icon));
                woman_tv.setBackground(getResources().getDrawable(R.mipmap.refund_icon));
                break;
            case R.id.woman_tv:
                sex = "2";
                woman_tv.setBackground(getResources().getDrawable(R.mipmap.serach_sex_icon));
                man_tv.setBackground(getResources().getDrawable(R.mipmap.refund_icon));
                all_sex_tv.setBackground(getResources().getDrawable(R.mipmap.refund_icon));
                break;
            case R.id.style_layout:
                // The style screen opens only after a detail has loaded, and it receives that
                // detail data.
                if (beanBaseBean != null) {
                    startActivityForResult(new Intent(this, Offer_Style_Activity.class).putExtra("bean", beanBaseBean.getData()).putExtra("id", 1112), 1112);
                }
                break;
            case R.id.time_layout:
                // The popup is shown even with no detail loaded, but its items and its callback
                // are set only when one is loaded.
                Change_List_Popwindows popwindows = new Change_List_Popwindows(this, null);
                showAsDropDown(popwindows, titleLayout, 0, 0);
                if (beanBaseBean != null) {
                    popwindows.setPopString(beanBaseBean.getData().getSpec());
                    // The lambda's id parameter hides the field, so picking a time changes only
                    // the time text, num and order_time, never the skill id.
                    popwindows.setListOnlcick((time, id, num) -> {
                        timeTv.setText(time);
                        this.num = num;
                        order_time = time;
                    });
                }
                break;
            case R.id.server_layout:
                startActivityForResult(new Intent(this, Add_Qualifications_Activity.class).putExtra("id", 11112), 11112);
                break;
            case R.id.call_tv:
                startNewActivity();
                break;
        }
    }

    /**
     * On API 24 and up, the popup height is set to the space below the anchor's visible bottom.
     * For example, a 1920 px screen with the anchor ending at 200 gives a height of 1720. Below
     * that level it is shown as is.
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

    private void getCateDetail(String id) {
        // Clears the old form and every check flag first, so choices made for the previous skill
        // are not submitted if this request fails or returns no forms.
        form_ids = null;
        for (ClassStatic_bean static_bean : classStatic_beans) {
            static_bean.setCheck(false);
        }
        for (LightingLableBean lable_bean : lightingLableBeans) {
            lable_bean.setCheck(false);
        }
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        PostRequest<String> postRequest = OkGo.<String>post(URLs.CATE_DETAIL)
                .params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<CateDetailBean>>() {
                }.getType();
                beanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                // Code 1 is success. With forms present, the lists and adapters are rebuilt. With
                // no forms, only the message is shown, and the lists and grids keep their old
                // content.
                if (beanBaseBean.getCode() == 1) {
                    if (beanBaseBean.getData().getForm().size() > 0
                    ) {
                        // The first form becomes the default style until the style screen returns
                        // another.
                        style_tv.setText(beanBaseBean.getData().getForm().get(0).getForm_name() + "");
                        form_ids = beanBaseBean.getData().getForm().get(0).getForm_id() + "";
                        //添加游戏段位
                        classStatic_beans.clear();
                        for (int i = 0; i < beanBaseBean.getData().getGrade().size(); i++) {
                            ClassStatic_bean static_bean = new ClassStatic_bean();
                            static_bean.setGrade(beanBaseBean.getData().getGrade().get(i));
                            static_bean.setCheck(false);
                            // The stored position is the item's index in the response's grade
                            // list.
                            static_bean.setPosition(i);
                            classStatic_beans.add(static_bean);
                        }
                        //添加标签
                        lightingLableBeans.clear();
                        for (int i = 0; i < beanBaseBean.getData().getTags().size(); i++) {
                            LightingLableBean bean = new LightingLableBean();
                            bean.setCheck(false);
                            bean.setTag(beanBaseBean.getData().getTags().get(i).getTag());
                            bean.setTag_name(beanBaseBean.getData().getTags().get(i).getTag_name());
                            bean.setPosition(i);
                            lightingLableBeans.add(bean);
                        }
                        // Labadapter gets the raw tag list, while lightingLableBeans holds copies
                        // of it with check flags.
                        labadapter.setTags(beanBaseBean.getData().getTags());
                        lightining_lable_rv.setAdapter(labadapter);
                        adapter.setGrade(beanBaseBean.getData().getGrade());
                        // The grade heading is hidden when there are no grades. Nothing in this
                        // class makes it visible again.
                        if(beanBaseBean.getData().getGrade().size()<=0){
                            class_name_tv.setVisibility(View.GONE);
                        }
                        lightining_rv.setAdapter(adapter);
                    } else {
                        UIhelper.ToastMessage(beanBaseBean.getMsg());
                    }
                } else {
                    // Clearing the detail here makes the style and time handlers skip their
                    // detail-dependent steps.
                    beanBaseBean = null;
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog opened here is closed in both onSuccess and onError.
                UIhelper.showLoadingDialog(SendOrder_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    public void startNewActivity() {
        // A time is required, and this check returns before any grade or tag is collected.
        if (Tools.isEmpty(order_time)) {
            Toast.makeText(this, "请选择预约时间 ", Toast.LENGTH_SHORT).show();
            return;
        }
        //先拿到段位
        StringBuilder builder = new StringBuilder();
        // Joins every checked grade with a trailing comma, which the next step removes. For
        // example, checked grades A and B give "A,B," and then "A,B".
        for (int i = 0; i < classStatic_beans.size(); i++) {
            if (classStatic_beans.get(i).isCheck()) {
                builder.append(classStatic_beans.get(i).getGrade());
                builder.append(",");
            }
        }
        if (builder.length() > 0) {
            builder = new StringBuilder(builder.substring(0, builder.length() - 1));
        }
        StringBuilder tag_builder = new StringBuilder();
        // Tags are joined the same way, using each checked bean's tag value rather than its
        // display name.
        for (int i = 0; i < lightingLableBeans.size(); i++) {
            if (lightingLableBeans.get(i).isCheck()) {
                tag_builder.append(lightingLableBeans.get(i).getTag());
                tag_builder.append(",");
            }
        }
        if (tag_builder.length() > 0) {
            tag_builder = new StringBuilder(tag_builder.substring(0, tag_builder.length() - 1));
        }
        // id and form_ids are passed as they are, so they can still be null if no skill or detail
        // was loaded.
        getFastOrder(builder.toString(), tag_builder.toString(), id, form_ids);
    }

    /**
     * 提交派单
     *
     * @param grade
     * @param tag
     */
    private void getFastOrder(String grade, String tag, String skill_id, String form_id) {
        HttpParams params = new HttpParams();
        // Grade and tag are left out of the request when nothing is checked.
        if (!Tools.isEmpty(grade)) {
            params.put("grade", grade);
        }
        if (!Tools.isEmpty(tag)) {
            params.put("tag", tag);
        }
        params.put("sex", sex);
        // A trimmed, non-empty remark is required. Without one, a toast is shown and the method
        // returns before anything is sent, even though some parameters are already filled.
        if (!Tools.isEmpty(evalute_edt.getText().toString().trim())) {
            params.put("remark", evalute_edt.getText().toString().trim());
        } else {
            Toast.makeText(this, "请填写说明", Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("num", num);
        params.put("room_id", room_id);
        params.put("type", "order");
        // ":00" is appended to the chosen time, which is turned into epoch milliseconds and
        // divided by 1000 to get seconds. For example, 1,700,000,000,000 ms becomes 1,700,000,000.
        params.put("order_time", DateUtil.dateToTimeStamp(order_time + ":00") / 1000L);
        params.put("skill_id", skill_id);
        params.put("form_id", form_id);
        // The signature is added after every parameter has been put.
        Tools.getSign(params);
        PostRequest<String> postRequest = OkGo.<String>post(URLs.FASTORDER)
                .params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                // On success the screen closes. Otherwise the server message is shown and the form
                // stays open for another try.
                if (bean.isSuccess()) {
                    finish();
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(SendOrder_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    private void getShelf() {
        HttpParams params = new HttpParams();
        // The skill request carries no parameters besides what Tools.getSign adds.
        Tools.getSign(params);
        PostRequest<String> postRequest = OkGo.<String>post(URLs.SKILL)
                .params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<Qualification_Self_Bean>>() {
                }.getType();
                BaseBean<Qualification_Self_Bean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    // The first game becomes the default skill, and its detail is loaded. With no
                    // games, nothing is loaded, so beanBaseBean stays null and submitting sends a
                    // null skill_id.
                    if (bean.getData().getGame().size() > 0) {
                        getCateDetail(bean.getData().getGame().get(0).getSkill_id() + "");
                        id = bean.getData().getGame().get(0).getSkill_id() + "";
                        classTv.setText(bean.getData().getGame().get(0).getSkill_name() + "");
                    }
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(SendOrder_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

}
