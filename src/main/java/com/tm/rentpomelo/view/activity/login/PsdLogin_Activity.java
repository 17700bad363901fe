/*
 * Runs a phone-number login screen that signs the user in with an SMS code. Tapping the get-code
 * button first posts the phone to URLs.IS_LOGIN, and only a non-success reply starts a 60-second
 * countdown and calls getCode. Tapping login checks the agreement box, phone and code, then
 * login() posts device, version and optional location data. A successful reply either sends a new
 * user to CompleteActivity, or saves the profile to shared preferences and connects to RongIM,
 * whose success opens MainActivity. The fields phone, code, password and ids carry input between
 * the click handler and the request methods, and count is shared by the countdown runnable and
 * handler.
 */
package com.tm.rentpomelo.view.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.LoginBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.service.RomUtil;
import com.tm.rentpomelo.textpic.DemoHelper;
import com.tm.rentpomelo.utils.DeviceIdFactory;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.WebViewActivity;
import com.tm.rentpomelo.view.fragment.main.fristchild.Fragment_Frist_Child;
import com.tm.rentpomelo.view.popwindows.LogOutPopWiondow;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class PsdLogin_Activity extends BaseActivity {
    @BindView(R.id.login_phone_edt)
    EditText loginPhoneEdt;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.login_layout)
    LinearLayout login_layout;
    @BindView(R.id.forget_tv)
    TextView forget_tv;
    @BindView(R.id.code_edt)
    EditText code_edt;
    @BindView(R.id.get_code_iv)
    TextView get_code_iv;
    @BindView(R.id.xy_box)
    CheckBox xy_box;

    /**
     * phone, code and password are filled from the inputs in onViewClicked before isLogion or
     * login reads them. ids is filled later by the DemoHelper callback. j_push_id is sent only
     * when non-empty.
     */
    private String phone, password, j_push_id, code, ids;
    /**
     * Seconds left on the resend countdown. The runnable reads it before decrementing, so the
     * first message carries 60 and leaves count at 59.
     */
    private int count = 60;
    /**
     * Each run posts one what=0 message holding the current count and then decrements it. The
     * handler decides whether to schedule the next run.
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
     * While the count is non-zero, it shows the count and re-posts the runnable one second later
     * through get_code_iv. The first run happens one second after isLogion, and the labels go 60,
     * 59 … 1. The next tick carries 0, which re-enables the button and resets count to 60 so a
     * later countdown starts from the full value.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int te = msg.getData().getInt("count");
                if (te != 0) {
                    get_code_iv.setText(te + " 秒后重发");
                    get_code_iv.postDelayed(runnable, 1000);
                } else {
                    get_code_iv.setSelected(false);
                    get_code_iv.setText("重新发送");
                    get_code_iv.setEnabled(true);
                    count = 60;
                }
            }
        }
    };
    /**
     * Set in login() to the endpoint chosen by whether a code was entered.
     */
    private String url = "";


    @Override
    public int addContentView() {
        return R.layout.activity_psd_login;
    }

    /**
     * The device-id lookup is asynchronous. If its callback has not fired before login() runs, ids
     * is still empty and the IMEI parameter falls back to the DeviceIdFactory uuid.
     */
    @Override
    public void initData() {
        checkboolean=false;
        darkImmerseFontColor();
        new DemoHelper(new DemoHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(String ids) {
                //获取和被保存当前获取的信息
                PsdLogin_Activity.this. ids=ids;
            }
        }).getDeviceIds(this);
        MobclickAgent.onEvent(this,"loginPage");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 检测登录
     */
    public static boolean checkLogin(Context activity) {
        if (Tools.isEmpty(Tools.getSharedPreferencesValues(activity, "token"))) {

            MainActivity.changNum = 3;
            activity.startActivity(new Intent(activity, MainActivity.class));
            return false;
        }
        return true;
    }

    /**
     * 检测登录
     */
    public static boolean isLogin(Context activity) {
        if (Tools.isEmpty(Tools.getSharedPreferencesValues(activity, "token"))) {
            return false;
        }
        return true;
    }

    @OnClick({R.id.login_tv, R.id.forget_tv, R.id.get_code_iv, R.id.activity_title_include_left_iv, R.id.user_xieyi_tv, R.id.user_sxieyi_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.forget_tv:
                startActivity(new Intent(this, Login_Activity.class));
                break;
            // Getting a code needs only a non-empty phone; the agreement box is not checked here.
            case R.id.get_code_iv:
                phone = loginPhoneEdt.getText().toString();
                if (Tools.isEmpty(phone)) {
                    Toast.makeText(PsdLogin_Activity.this, "电话不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                isLogion();
                break;
            // The agreement box is checked before any input is read. password and code are cleared
            // so values from an earlier attempt are not reused. Because a non-empty code is then
            // required, login() started from here always takes the code branch.
            case R.id.login_tv:
                hideSoftInput();
                if (!xy_box.isChecked()) {
                    Toast.makeText(this, "请勾选同意后再进行登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                password = "";
                code = "";
                phone = loginPhoneEdt.getText().toString();
                if (Tools.isEmpty(phone)) {
                    Toast.makeText(PsdLogin_Activity.this, "电话不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }


                code = code_edt.getText().toString();
                if (Tools.isEmpty(code)) {
                    Toast.makeText(PsdLogin_Activity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }


                login();
                break;
            // Both agreement links open a bundled asset HTML page in WebViewActivity, passed as
            // the "url" extra.
            case R.id.user_sxieyi_tv:
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("url", "file:///android_asset/比心隐私政策.html"));
                break;
            case R.id.user_xieyi_tv:
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("url", "file:///android_asset/user_protocol.html"));

                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        // Builds the login form, posts it, and handles the reply. The loading dialog is shown in
        // onStart and closed in both onSuccess and onError.
        String deviceModel = android.os.Build.MODEL;
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("checkHas", "yes");
        // An empty code sends password to URLs.LOGINPSD; otherwise code goes to URLs.LOGIN. The
        // click handler clears password first, so password is only ever "" here.
        if (Tools.isEmpty(code)) {
            params.put("password", password);
            url = URLs.LOGINPSD;
        } else {
            params.put("code", code);
            url = URLs.LOGIN;
        }
        params.put("model", deviceModel);
        params.put("register_name", Tools.getAppName(this));
        // The version is channel name + app name + "V" + version name, run through getValidUA. The
        // same string is reused as a common header after a successful login.
        params.put("version", Tools.getValidUA(Tools.getChannelName(this)+Tools.getAppName(this) + "V" + Tools.getAppVersionName(this)));
        DeviceIdFactory deviceIdFactory = DeviceIdFactory.getInstance(this);
        final String deviceId = deviceIdFactory.getDeviceUuid();

        // The IMEI value is RomUtil.getName() + "+" + the id from DemoHelper when one arrived,
        // else + the DeviceIdFactory uuid.
        if(Tools.isEmpty(ids)){
            params.put("IMEI", RomUtil.getName()+"+"+deviceId);
        }else{
            params.put("IMEI", RomUtil.getName()+"+"+ids);
        }
        if (!Tools.isEmpty(j_push_id))
            params.put("j_push_id", j_push_id);
        // Only the "Longitude" entry is checked. Latitude, District and City are sent as stored
        // whenever a longitude is present.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Longitude"))) {
            params.put("log", Tools.getSharedPreferencesValues(AppContext.applicationContext, "Longitude"));
            params.put("lat", Tools.getSharedPreferencesValues(AppContext.applicationContext, "Latitude"));
            params.put("place", Tools.getSharedPreferencesValues(AppContext.applicationContext, "District"));
            params.put("city", Tools.getSharedPreferencesValues(AppContext.applicationContext, "City"));
        }

        // Called after every parameter has been added and before the post, so new parameters
        // belong above this call.
        Tools.getSign(params);
        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<LoginBean>>() {
                }.getType();
                BaseBean<LoginBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    // Adding the token, app name and version as OkGo common headers makes every
                    // later OkGo request carry them.
                    HttpHeaders headers = new HttpHeaders();
                    headers.put("token", baseBean.getData().getToken());
                    headers.put("register_name", Tools.getValidUA(Tools.getAppName(PsdLogin_Activity.this)));
                    headers.put("version", Tools.getValidUA(Tools.getChannelName(PsdLogin_Activity.this)+Tools.getAppName(PsdLogin_Activity.this) + "V" + Tools.getAppVersionName(PsdLogin_Activity.this)));
                    OkGo.getInstance().addCommonHeaders(headers);
                    // Now is formatted to a string, turned into milliseconds by DateUtil, and
                    // divided by 1000 to get seconds. It is then compared with member_time. For
                    // example, 1,700,000,000 < 1,700,086,400 stores is_member "1"; an equal or
                    // later time stores "0".
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date();
                    String str = simpleDateFormat.format(date);
                    long times = DateUtil.dateToTimeStamp(str) / 1000;
                    long memberTime = baseBean.getData().getMember_time();
                    if (times < memberTime) {
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "1");
                    } else {
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "0");
                    }

                    // When is_register is 1, the token, sex, r_token and uuid go to
                    // CompleteActivity only. Nothing is saved to preferences, and this screen
                    // stays open.
                    if (baseBean.getData().getIs_register() == 1) {
                        startActivity(new Intent(PsdLogin_Activity.this, CompleteActivity.class)
                                .putExtra("token", baseBean.getData().getToken())
                                .putExtra("sex", baseBean.getData().getSex())
                                .putExtra("r_token", baseBean.getData().getR_token())
                                .putExtra("uuid", baseBean.getData().getUuid() + ""));
                    } else {
                        // The token is saved before the RongIM connect, and connect's failure
                        // callbacks clear it again.
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_verify", baseBean.getData().getIs_verify());
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_pay", baseBean.getData().getIs_pay());
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "ID", baseBean.getData().getID());
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_real", baseBean.getData().getIs_real());
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", baseBean.getData().getToken());
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "nick_name", baseBean.getData().getNick_name());
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "r_token", baseBean.getData().getR_token());
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "uuid", baseBean.getData().getUuid() + "");
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "sex", baseBean.getData().getSex());
                        // With no RongIM token, the screen simply finishes; otherwise finishing is
                        // left to connect's success callback.
                        if (!Tools.isEmpty(baseBean.getData().getR_token())) {
                            connect(baseBean.getData().getR_token());
                        } else {
                            finish();
                        }
                    }
                } else if (baseBean.getCode() == 405) {
                    new LogOutPopWiondow(PsdLogin_Activity.this, login_layout, 1)
                            .setTg_listener(new LogOutPopWiondow.Tg_Listener() {
                                @Override
                                public void Onclick() {
                                    getCancellation();
                                }
                            });
                } else {
                    Toast.makeText(PsdLogin_Activity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(PsdLogin_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }


        });


    }

    /**
     * 复活账号
     */
    private void getCancellation() {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        Tools.getSign(params);
        OkGo.<String>post(URLs.ACTIVATION).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    UIhelper.ToastMessage("激活成功请重新登录");
                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 手机号是不存在
     */
    private void isLogion() {

        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("register_name", Tools.getAppName(this));
        Tools.getSign(params);
        OkGo.<String>post(URLs.IS_LOGIN).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (!baseBean.isSuccess()) {
                    // Disabling the button stops repeat sends until the handler re-enables it at
                    // zero. The first tick is posted on mHander, and later ticks are posted on
                    // get_code_iv.
                    get_code_iv.setEnabled(false);
                    get_code_iv.setSelected(true);
                    mHander.postDelayed(runnable, 1000);
                    getCode(phone);
                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(PsdLogin_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * 发送验证码
     */
    private void getCode(String phone) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("name", "样例工作室");
        params.put("key", "smsid5");
        Tools.getSign(params);
        // The stored "phone_int" counter goes up by one before the request is sent, so it counts
        // attempts whatever the reply is.
        int phone_int = Tools.getSharedPreferencesValues(this, "phone_int", 0);
        Tools.setSharedPreferencesValues(this, "phone_int", phone_int + 1);

        OkGo.<String>post(URLs.GETCODE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    Toast.makeText(PsdLogin_Activity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());

                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(PsdLogin_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }


    /**
     * 连接融云服务器
     *
     * @param token 融云 token
     */

    private void connect(String token) {
        if (getApplicationInfo().packageName.equals(AppContext.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {


                // Clearing the saved token makes isLogin and checkLogin treat the user as logged
                // out again.
                @Override
                public void onTokenIncorrect() {
                    Log.e("LoginActivity", "--onTokenIncorrecttoken错误");
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", "");
                    UIhelper.ToastMessage("登录失败，请重试");
                }

                // Saves the "login" marker, sets MainActivity.changNum to 0, flags the first child
                // fragment for refresh, and posts "finishChange" on EventBus. MainActivity is then
                // opened by both branches of the is_mkf check before this screen finishes.
                @Override
                public void onSuccess(String userId) {
                    Log.e("LoginActivity", "--onSuccess" + userId);
                    Tools.setSharedPreferencesValues(PsdLogin_Activity.this, "login", "login");
                    MainActivity.changNum = 0;
                    Fragment_Frist_Child.refresh = true;
                    EventBus.getDefault().post("finishChange");
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                        MainActivity.changNum = 0;
                        startActivity(new Intent(PsdLogin_Activity.this, MainActivity.class));
                    } else {
                        startActivity(new Intent(PsdLogin_Activity.this, MainActivity.class));
                    }
                    finish();
                }

                // Handles failure the same way as an incorrect token: the saved token is cleared
                // and a retry message is shown.
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("LoginActivity", "--onSuccess" + errorCode);
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", "");
                    UIhelper.ToastMessage("登录失败，请重试");
                }
            });
        }
    }

}
