/*
 * Lets the user bind a new phone number. They enter it, request a verification code, which starts
 * a resend countdown on the code button, and then submit the number with the code. A Runnable
 * drives the countdown by posting the current count to a Handler each second. The Handler updates
 * the button and reposts the Runnable until the count reaches 0. The bind request sends the code
 * from the launching intent along with the new number and the new code, and a success reply closes
 * the screen.
 */
package com.tm.rentpomelo.view.activity.login;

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
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;

import java.lang.reflect.Type;

//绑定手机号
public class Binding_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.login_phone_edt)
    EditText loginPhoneEdt;
    @BindView(R.id.login_code_iv)
    ImageView loginCodeIv;
    @BindView(R.id.login_code_v)
    View loginCodeV;
    @BindView(R.id.login_code_edt)
    EditText loginCodeEdt;
    @BindView(R.id.activity_login_code_tv)
    TextView activityLoginCodeTv;
    @BindView(R.id.binding_tv)
    TextView bindingTv;

    /**
     * phone and code come from the launching intent, and only when it has a "code" extra. newPhone
     * and newCode are re-read from the inputs on every click.
     */
    private String phone;
    private String code;
    private String newPhone;
    private String newCode;

    @Override
    public int addContentView() {
        return R.layout.activity_binding;
    }

    @Override
    public void initData() {
        //将状态栏中的字体颜色和状态栏背景色着色变成深色
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("绑定手机号");
        // Only the "code" key is checked; the phone extra is read anyway and is null if it is
        // absent.
        if (getIntent().hasExtra("code")) {
            phone = getIntent().getStringExtra("phone");
            code = getIntent().getStringExtra("code");
        }
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_login_code_tv,R.id.binding_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            // A non-empty number disables the button, schedules the first countdown tick one
            // second later and sends the code request at once. While the countdown runs, the
            // disabled button blocks repeat requests.
            case R.id.activity_login_code_tv:
                newPhone = loginPhoneEdt.getText().toString();
                if (Tools.isEmpty(newPhone)) {
                    Toast.makeText(this, "电话不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    activityLoginCodeTv.setEnabled(false);
                    mHander.postDelayed(runnable, 1000);
                    getCode(newPhone);
                }
                break;
            // The phone field is checked before the code field, so if both are empty only the
            // phone message is shown.
            case R.id.binding_tv:
                newPhone = loginPhoneEdt.getText().toString();
                if (Tools.isEmpty(newPhone)) {
                    Toast.makeText(this, "电话不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    newCode = loginCodeEdt.getText().toString();
                    if (Tools.isEmpty(newCode)) {
                        Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    } else {
                        //提交绑定新手机号的请求
                       Bind();
                        }
                    }
                break;
        }
    }

    /**
     * Posts the intent's code with the new number and the new code to URLs.CHNAGE_PHONE. The
     * loading dialog opens in onStart and closes in onSuccess or onError. The reply's message is
     * always shown, and the screen finishes only when the reply reports success.
     */
    private void Bind() {
        String urlpath = URLs.CHNAGE_PHONE;

        HttpParams params = new HttpParams();
        params.put("code", code);
        params.put("newCode", newCode);
        params.put("newPhone", newPhone);

        // The params go through Tools.getSign before the request is built, so any change it makes
        // to them is part of what is posted.
        Tools.getSign(params);

        PostRequest<String> post = OkGo.<String>post(urlpath).params(params);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                //解析返回类型
                Type type = new TypeToken<BaseBean>() {
                }.getType();

                BaseBean baseBean = GsonHelper.gson
                        .fromJson(response.body(), type);

                UIhelper.ToastMessage(baseBean.getMsg());
                // On a failure reply the screen stays open, so the user can correct the code and
                // submit again.
                if (baseBean.isSuccess()) {
                    finish();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Binding_Activity.this);

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();

            }
        });
    }

    /**
     * Holds the next value the countdown will post. run hands out the current value and then
     * lowers it, so the handler sees 60, 59 and so on down to 0. The handler then resets this
     * field to 60.
     */
    private int count = 60;
    Runnable runnable = new Runnable() {
        //当第一次执行这个线程时就将count减掉一秒钟的值，点到之前为60相当于在每一个几秒钟点击一次都在60的基础上进行减一
        public void run() {
            // Each tick sends one message carrying the count. For example, the first tick sends 60
            // and leaves count at 59. run does not schedule itself; the handler does.
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle();
            bundle.putInt("count", count--);
            message.setData(bundle);
            mHander.sendMessage(message);
        }
    };



    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and may
     * update views.
     */
    private Handler mHander = new Handler() {
        public void handleMessage(android.os.Message msg) {
            //点击之后在那里继续执行
            if (msg.what == 0) {
                int count1 = msg.getData().getInt("count");
                // Zero ends the countdown: the button is re-enabled with the resend text, and
                // count goes back to 60 for the next request. Traced from a click at 0s: ticks at
                // 1s to 60s show 60 down to 1, and the tick at 61s sends 0 and resets.
                if (count1==0){
                    //值为0时
                    activityLoginCodeTv.setSelected(false);
                    activityLoginCodeTv.setText("重新发送");
                    activityLoginCodeTv.setEnabled(true);
                    count = 60;
                    activityLoginCodeTv.setTextColor(Color.parseColor("#3A3708"));
                }else{
                    //时间还没到0的时候
                    activityLoginCodeTv.setText(count1 + " 秒后重发");
                    activityLoginCodeTv.setTextColor(Color.parseColor("#3A3708"));
                    // Reposting through the button schedules the next tick one second later, and
                    // this keeps the countdown going.
                    activityLoginCodeTv.postDelayed(runnable, 1000);
                }
            }
        };
    };

    /**
     * Requests a verification code for phone1 from URLs.GETCODE, sending fixed name and key
     * values. The params pass through Tools.getSign first. The countdown started by the click
     * keeps running whether this request succeeds, fails or errors.
     */
    private void getCode(String phone1){
        String urlpath = URLs.GETCODE;

        HttpParams params = new HttpParams();
        params.put("phone", phone1);
        params.put("name", "示例科技");
        params.put("key", "smsid5");

        Tools.getSign(params);

        final PostRequest<String> post = OkGo.<String>post(urlpath).params(params);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                //解析返回类型
                Type type = new TypeToken<BaseBean>() {
                }.getType();

                BaseBean baseBean = GsonHelper.gson
                        .fromJson(response.body(), type);
                // Both branches show the server's message: success through a Toast, failure
                // through UIhelper.
                if (baseBean.isSuccess()) {
                    Toast.makeText(Binding_Activity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Binding_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();

            }
        });

    }

}
