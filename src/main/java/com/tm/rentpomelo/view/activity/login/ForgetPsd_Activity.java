/*
 * Lets a user reset a password with a phone number and an SMS code. Tapping get-code checks the
 * phone, disables that button, starts a 60-second countdown driven by runnable and mHander, and
 * posts the code request. Tapping login checks the phone, code and new password, posts the change
 * request, and closes the screen on success. Both requests open a loading dialog in onStart and
 * close it in onSuccess or onError, and a third button toggles whether the new password is shown.
 */
package com.tm.rentpomelo.view.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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

import java.lang.reflect.Type;

public class ForgetPsd_Activity extends BaseActivity {
    @BindView(R.id.forget_iv)
    ImageView forget_iv;
    @BindView(R.id.login_phone_edt)
    EditText loginPhoneEdt;
    @BindView(R.id.code_edt)
    EditText codeEdt;
    @BindView(R.id.get_code_iv)
    TextView getCodeIv;
    @BindView(R.id.login_code_edt)
    EditText loginCodeEdt;
    @BindView(R.id.login_code_iv)
    ImageView loginCodeIv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.login_layout)
    RelativeLayout loginLayout;


    /**
     * Copied from the inputs at click time and read later by editPassWord.
     */
    private String phone;
    private String code;
    private String newPassword;
    /**
     * True while the password is hidden, so the first toggle tap shows it.
     */
    private boolean isChecked = true;
    /**
     * Countdown seconds shared between runnable and mHander; reset to 60 when the countdown ends.
     */
    private int count = 60;
    /**
     * Each run sends the current count and then decrements it, so the first message carries 60
     * while count becomes 59.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            Bundle data = new Bundle();
            data.putInt("count", count--);
            message.setData(data);
            mHander.sendMessage(message);
        }
    };
    /**
     * Created on the thread that builds the activity, so messages are handled there and the
     * TextView can be updated.
     */
    private Handler mHander = new Handler() {
        public void handleMessage(Message msg) {
            int genCODE;
            if (msg.what == 0) {
                genCODE = msg.getData().getInt("count");
                // Trace: messages carry 60, 59, down to 1, each updating the label and scheduling
                // runnable one second later; the message carrying 0 re-enables the button and
                // resets count from -1 to 60 for the next request.
                if (genCODE != 0) {
                    getCodeIv.setText(genCODE + " 秒后重发");
                    getCodeIv.postDelayed(runnable, 1000);
                } else {
                    getCodeIv.setSelected(false);
                    getCodeIv.setText("重新发送");
                    getCodeIv.setEnabled(true);
                    count = 60;
                }
            }
        }
    };
    /**
     * Optional image address from the launching intent; when it is absent, forget_iv keeps
     * whatever the layout gives it.
     */
    String url;

    @Override
    public void initData() {
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
            Glide.with(this).load(url).into(forget_iv);
        }
    }

    @Override
    public int addContentView() {
        return R.layout.forgetpsd_activity;
    }

    @OnClick({R.id.login_tv, R.id.login_code_iv, R.id.get_code_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_iv:
                phone = loginPhoneEdt.getText().toString();
                if (Tools.isEmpty(phone)) {
                    Toast.makeText(this, "电话不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The button is disabled before the request so it cannot be tapped again until the
                // countdown ends; the countdown starts one second later, whatever the request's
                // result.
                getCodeIv.setEnabled(false);
                mHander.postDelayed(runnable, 1000);
                getCode(phone);
                break;
            case R.id.login_code_iv:
                // Swaps between visible-password and password input types together with the eye
                // icon, then inverts the flag after either branch.
                if (isChecked) {
                    loginCodeIv.setImageResource(R.mipmap.dakaimima);
                    loginCodeEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    loginCodeEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    loginCodeIv.setImageResource(R.mipmap.guanbimima);
                }
                isChecked = !isChecked;
                break;
            case R.id.login_tv:
                // Checks run in the order phone, code, new password; the first empty one shows a
                // toast and returns before any request is made.
                phone = loginPhoneEdt.getText().toString();
                if (Tools.isEmpty(phone)) {
                    Toast.makeText(this, "电话不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                code = codeEdt.getText().toString();
                if (Tools.isEmpty(code)) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                newPassword = loginCodeEdt.getText().toString();
                if (Tools.isEmpty(newPassword)) {
                    Toast.makeText(this, "请设置密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                editPassWord();
                break;

        }
    }

    /**
     * 获取验证码
     */
    private void getCode(String phone) {
        // The fixed name and key values go along with the phone, and Tools.getSign is called only
        // after all three are put.
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("name", "示例科技");
        params.put("key", "smsid5");
        Tools.getSign(params);
        // Counts code requests in shared preferences under phone_int, starting from 0 when unset;
        // it is incremented before sending, so failed requests are counted too.
        Tools.setSharedPreferencesValues(this, "phone_int", Tools.getSharedPreferencesValues(this, "phone_int", 0) + 1);
        OkGo.<String>post(URLs.GETCODE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        // The body is parsed as a BaseBean; its success flag picks a plain toast
                        // or UIhelper's message, and both show the server's msg.
                        BaseBean result = GsonHelper.gson.fromJson(response.body(), type);
                        if (result.isSuccess()) {
                            Toast.makeText(ForgetPsd_Activity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            UIhelper.ToastMessage(result.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Opens the loading dialog that onSuccess and onError both close.
                        UIhelper.showLoadingDialog(ForgetPsd_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * 修改密码
     */
    private void editPassWord() {
        // Uses the phone, code and newPassword fields set by the last login_tv click.
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("code", code);
        params.put("newPassword", newPassword);
        Tools.getSign(params);
        OkGo.<String>post(URLs.CHANGEPSD)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean result = GsonHelper.gson.fromJson(response.body(), type);
                        if (result.isSuccess()) {
                            Toast.makeText(ForgetPsd_Activity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                            // The screen closes only when the server reports success; on failure
                            // the user stays and can correct the input.
                            finish();
                        } else {
                            UIhelper.ToastMessage(result.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(ForgetPsd_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
}
