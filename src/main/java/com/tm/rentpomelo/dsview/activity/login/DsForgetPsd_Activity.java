/*
 * Resets a password from a phone number, a code requested for that phone and a new password. The
 * code button checks the phone field, disables itself, starts a one-second countdown driven by
 * runnable and mHander, and posts the phone to URLs.GETCODE; the button comes back when the
 * countdown reaches zero. The eye icon toggles the new-password field between masked and plain
 * text. The submit button reads and checks all three fields in order and posts them to
 * URLs.CHANGEPSD, closing the screen when the reply reports success. An optional "url" extra is
 * shown as an image.
 */
package com.tm.rentpomelo.dsview.activity.login;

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
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;

import java.lang.reflect.Type;

public class DsForgetPsd_Activity extends BaseActivity {


    @BindView(R.id.forget_iv)
    ImageView forget_iv;

    @BindView(R.id.login_layout)
    RelativeLayout loginLayout;
    @BindView(R.id.login_phone_edt)
    EditText loginPhoneEdt;
    @BindView(R.id.get_code_iv)
    TextView getCodeIv;
    @BindView(R.id.code_edt)
    EditText codeEdt;
    @BindView(R.id.login_code_edt)
    EditText loginCodeEdt;
    @BindView(R.id.login_code_iv)
    ImageView loginCodeIv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    /**
     * True means the next tap on login_code_iv shows the password as plain text; each tap flips
     * it.
     */
    private boolean isChecked = true;
    private String phone;
    private String code;
    private String newPassword;
    /**
     * Seconds left in the resend countdown; runnable sends the current value and then decrements
     * it, and mHander sets it back to 60 once 0 has been sent.
     */
    private int count = 60;
    String url;



    @Override
    public void initData() {
        // The image is loaded only when the extra is present; otherwise forget_iv keeps its layout
        // content.
        if (getIntent().hasExtra("url")){
            url=getIntent().getStringExtra("url");
            Glide.with(this).load(url).into(forget_iv);
        }

    }

    @OnClick({R.id.get_code_iv, R.id.login_code_iv, R.id.login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_iv:
                phone = loginPhoneEdt.getText().toString();
                // An empty phone stops here, before the button is disabled, so the button stays
                // usable.
                if (Tools.isEmpty(phone)) {
                    Toast.makeText(this, "电话不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabled for the whole countdown, which blocks a second request and a second
                // countdown running alongside the first.
                getCodeIv.setEnabled(false);
                // The first tick comes one second after the click.
                mHander.postDelayed(runnable, 1000L);
                getCode(phone);
                break;
            case R.id.login_code_iv:
                if (isChecked) {

                    loginCodeIv.setImageResource(R.mipmap.rpdakaimima);
                    // Both branches set CLASS_TEXT with the variation, which the variation needs to
                    // apply.
                    loginCodeEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                } else {
                    loginCodeEdt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    loginCodeIv.setImageResource(R.mipmap.rpguanbimima);
                }
                isChecked = !isChecked;
                break;
            case R.id.login_tv:
                // The phone is read again here, so the number sent with the reset is the current
                // text, not necessarily the one the code was requested for.
                phone = loginPhoneEdt.getText().toString();
                if (Tools.isEmpty(phone)) {
                    Toast.makeText(this, "电话不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The checks run phone, code, password; the first empty one shows its message and
                // nothing is sent.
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
     * One countdown tick: the message carries count's value before the decrement, so the first
     * message holds 60 and count becomes 59.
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
     * Created while the activity is constructed, so messages are handled on that thread. Trace:
     * ticks carrying 60, 59, down to 1 each set the label and schedule the next tick; the tick
     * carrying 0 re-enables the button and sets count back to 60, about 61 seconds after the
     * click.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int count = msg.getData().getInt("count");
                if (count != 0) {
                    getCodeIv.setText(count + " 秒后重发");
                    // The next tick is posted on the button's view rather than on mHander, so it
                    // also runs on the main thread one second later.
                    getCodeIv.postDelayed(runnable, 1000L);
                } else {
                    getCodeIv.setSelected(false);
                    getCodeIv.setText("重新发送");
                    getCodeIv.setEnabled(true);
                    DsForgetPsd_Activity.this.count = 60;
                }
            }
        }
    };

    /**
     * Only the phone is sent; the reply message is toasted whether or not it reports success.
     */
    private void getCode(String phone) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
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
                            Toast.makeText(DsForgetPsd_Activity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();

                        } else {

                            UIhelper.ToastMessage(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(DsForgetPsd_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Sends the phone, code and newPassword fields captured by the last submit click.
     */
    private void editPassWord() {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("code", code);
        params.put("newPassword", newPassword);
        OkGo.<String>post(URLs.CHANGEPSD)
                .params(params)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // Only a successful reply closes the screen; a failure shows its message
                        // and keeps the entered values.
                        if (baseBean.isSuccess()) {
                            Toast.makeText(DsForgetPsd_Activity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                            DsForgetPsd_Activity.this.finish();
                        } else {

                            UIhelper.ToastMessage(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(DsForgetPsd_Activity.this);
                    }

                    // This override only closes the loading dialog; it shows no message of its
                    // own.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    @Override
    public int addContentView() {
        return R.layout.forgetpsd_activity;
    }
}
