/*
 * Collects a need to publish and posts it. The type extra chooses the category label. Time and
 * price are chosen in dialogs and kept in fields, and the top row toggles a checkbox. The commit
 * button checks that a time and a price were given, then sends the skill id, the time in seconds,
 * price, remark and is_top to INVITPUBLISH. The reply's message is shown either way, and only a
 * successful reply closes the screen.
 */
package com.tm.rentpomelo.view.activity.home;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;

import java.util.Calendar;
import java.util.Locale;

/**
 * Publishes a need of the category picked on the add-need screen ("id", and "type" 0 warm
 * service, 1 play together, 2 game partner): when, the price offered, a remark, and whether it is
 * shown on top; INVITPUBLISH (invite/publish) takes it.
 */
public class CommitNeedActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.chang_tv)
    TextView chang_tv;
    @BindView(R.id.chang1_tv)
    TextView chang1_tv;
    @BindView(R.id.price_layput)
    RelativeLayout price_layput;
    @BindView(R.id.ll_showTopView)
    LinearLayout ll_showTopView;
    @BindView(R.id.cb_openBtn)
    CheckBox cb_openBtn;
    @BindView(R.id.commit_need_layout)
    RelativeLayout commit_need_layout;
    @BindView(R.id.explain_edt)
    EditText explainEdt;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.type1_tv)
    TextView type1_tv;
    @BindView(R.id.type_tv)
    TextView type_tv;

    /** The chosen time in seconds, 0 until one is chosen. */
    private long orderTime;
    /**
     * The price as typed in the dialog, digits only; an empty value means none was given, which
     * publish refuses.
     */
    private String price = "";

    @Override
    public int addContentView() {
        return R.layout.activity_commit_need;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("发布需求");
        int type = getIntent().getIntExtra("type", 0);
        // A missing extra counts as 0, and any type other than 0 or 1 shows the game-partner
        // label.
        type_tv.setText(type == 0 ? "暖心服务" : type == 1 ? "兴趣约玩" : "游戏陪玩");
    }

    /**
     * Both chang views open the same time picker, and both price views open the same price dialog.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.commit_tv, R.id.chang_tv, R.id.chang1_tv, R.id.price_layput, R.id.ll_showTopView, R.id.change_price_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.chang_tv:
            case R.id.chang1_tv:
                pickTime();
                break;
            case R.id.price_layput:
            case R.id.change_price_tv:
                pickPrice();
                break;
            case R.id.ll_showTopView:
                // Tapping anywhere on the row flips the is_top checkbox.
                cb_openBtn.setChecked(!cb_openBtn.isChecked());
                break;
            case R.id.commit_tv:
                publish();
                break;
        }
    }

    private void pickTime() {
        // One Calendar, starting at now, seeds both pickers and then receives the chosen date and
        // time.
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, (picker, year, month, day) ->
                new TimePickerDialog(this, (timePicker, hour, minute) -> {
                    // Seconds are zeroed, so orderTime is a whole minute.
                    c.set(year, month, day, hour, minute, 0);
                    orderTime = c.getTimeInMillis() / 1000L;
                    // Calendar months count from 0, so the label adds 1: month index 0 shows as
                    // 01.
                    type1_tv.setText(String.format(Locale.ROOT, "%d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute));
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show(),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickPrice() {
        final EditText edit = new EditText(this);
        // The number input class allows digits only, with no sign or decimal point.
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit.setText(price);
        new AlertDialog.Builder(this).setTitle("出价（钻）").setView(edit)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Only OK stores the text, and Cancel keeps the earlier price; clearing the
                    // text empties both price and its label.
                    price = edit.getText().toString().trim();
                    price_tv.setText(Tools.isEmpty(price) ? "" : price + "钻");
                }).show();
    }

    private void publish() {
        // orderTime stays 0 until a time is picked, so 0 means no time was chosen.
        if (orderTime == 0) {
            UIhelper.ToastMessage("请选择时间");
            return;
        }
        if (Tools.isEmpty(price)) {
            UIhelper.ToastMessage("请填写价格");
            return;
        }
        HttpParams params = new HttpParams();
        // The id extra is sent as text, whatever type it was put as.
        params.put("skill_id", String.valueOf(getIntent().getExtras().get("id")));
        params.put("order_time", orderTime);
        params.put("price", price);
        params.put("remark", explainEdt.getText().toString().trim());
        params.put("is_top", cb_openBtn.isChecked() ? 1 : 0);
        // Signing runs on the finished parameter set, after every field is in place.
        Tools.getSign(params);
        OkGo.<String>post(URLs.INVITPUBLISH).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The loading dialog opened in onStart is closed here and in onError.
                UIhelper.stopLoadingDialog();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), BaseBean.class);
                if (baseBean != null) {
                    UIhelper.ToastMessage(baseBean.getMsg());
                    // Only success closes the screen; on failure the form stays as it was filled
                    // in.
                    if (baseBean.isSuccess()) {
                        finish();
                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(CommitNeedActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }
}
