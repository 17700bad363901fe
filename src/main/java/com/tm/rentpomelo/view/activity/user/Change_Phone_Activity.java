/*
 * Changes the user's phone number in two steps. Tapping get-code requests an SMS code for the
 * entered number and starts a 60-second countdown on that label. Tapping submit passes the number
 * and code to Binding_Activity. The countdown is driven by runnable and mHander working in a loop:
 * runnable sends the current count to the handler, and the handler updates the label and reposts
 * runnable until the count reaches zero. onDestroy removes both kinds of pending work.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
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
import com.tm.rentpomelo.view.activity.login.Binding_Activity;

import java.lang.reflect.Type;

public class Change_Phone_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.code_edt)
    EditText codeEdt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.code_tv)
    TextView codeTv;
    /**
     * Both are read again from the inputs on each tap, so they always match the current field
     * text.
     */
    private String phone, code;

    @Override
    public int addContentView() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("更换手机号");

        // Prefills the number when the caller passes one; the user can still edit it.
        if (getIntent().hasExtra("phone")) {
            phoneEdt.setText(getIntent().getStringExtra("phone"));
        }

    }

    /**
     * Remaining seconds in the countdown; runnable reads and decrements it, and the handler sets
     * it back to 60 when the countdown ends.
     */
    private int count = 60;

    @OnClick({R.id.activity_title_include_left_iv, R.id.get_code_tv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.get_code_tv:
                phone = phoneEdt.getText().toString();
                if (Tools.isEmpty(phone)) {
                    Toast.makeText(this, "电话不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The label is disabled for the whole countdown and re-enabled only when the
                    // handler sees zero, which blocks repeat requests in between.
                    getCodeTv.setEnabled(false);
                    // The first tick is delayed a second, so the label first shows 60 one second
                    // after the tap.
                    mHander.postDelayed(runnable, 1000);
                    getCode(phone);
                }
                break;
            case R.id.submit_tv:
                phone = phoneEdt.getText().toString();
                if (Tools.isEmpty(phone)) {
                    Toast.makeText(this, "电话不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    code = codeEdt.getText().toString();
                    if (Tools.isEmpty(code)) {
                        Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    } else {
                        // The code is not checked here; both values are forwarded and
                        // Binding_Activity handles the rest.
                        startActivity(new Intent(Change_Phone_Activity.this, Binding_Activity.class)
                                .putExtra("phone", phone)
                                .putExtra("code", code));
                    }
                }

                break;
            default:
                break;
        }
    }

    private void getCode(String phone) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("name", "示例科技");
        params.put("key", "smsid5");
        Tools.getSign(params);
        // Bumps the stored "phone_int" counter before sending; with no stored value it reads 0 and
        // becomes 1.
        Tools.setSharedPreferencesValues(this, "phone_int", Tools.getSharedPreferencesValues(this, "phone_int", 0) + 1);
        OkGo.<String>post(URLs.GETCODE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {
                            Toast.makeText(Change_Phone_Activity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            UIhelper.ToastMessage(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Change_Phone_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * count-- is a post-decrement, so the message carries the value before the drop; the first run
     * sends 60 and leaves the field at 59.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle();
            bundle.putInt("count", count--);
            message.setData(bundle);
            mHander.sendMessage(message);
        }
    };
    /**
     * Created while the activity is built, so it runs handleMessage on that thread's looper, where
     * touching getCodeTv is allowed.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int count = msg.getData().getInt("count");
                // Trace: the tap at 0 s leads to messages showing 60 at 1 s down to 1 at 60 s,
                // then a 0 at 61 s takes the else branch and ends the loop.
                if (count != 0) {
                    getCodeTv.setText(count + " 秒后重发");
                    getCodeTv.setTextColor(Color.parseColor("#F23030"));
                    // Reposting through the view queues the next tick on the view's handler, not
                    // mHander, which is why onDestroy clears both.
                    getCodeTv.postDelayed(runnable, 1000);
                } else {
                    getCodeTv.setSelected(false);
                    getCodeTv.setText("重新发送");
                    getCodeTv.setEnabled(true);
                    // Sets the field back to 60 so the next tap starts a full countdown; the local
                    // count shadows this field.
                    Change_Phone_Activity.this.count = 60;
                    getCodeTv.setTextColor(Color.parseColor("#F23030"));
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Pending ticks may sit on the view's queue or on mHander's, so both are cleared to stop
        // them reaching a destroyed screen.
        getCodeTv.removeCallbacks(runnable);
        mHander.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
