/*
 * Signs a user in with phone number and password. The login click validates the agreement box and
 * inputs, then login() posts a signed OkGo request. Its callback stores the returned account
 * fields in shared preferences and in OkGo's common headers. A newly registered account goes to
 * CompleteActivity; an existing one with an IM token is handed through the Handler to connect(),
 * which joins RongIM and opens MainActivity on success. A 405 reply offers reactivation through
 * getCancellation(), and the static checkLogin/isLogin helpers let other screens test for a saved
 * token.
 */
package com.tm.rentpomelo.view.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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

public class Login_Activity extends BaseActivity {
    @BindView(R.id.login_phone_edt)
    EditText loginPhoneEdt;
    @BindView(R.id.login_code_iv)
    ImageView loginCodeIv;
    @BindView(R.id.login_code_edt)
    EditText loginCodeEdt;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.login_layout)
    LinearLayout login_layout;
    @BindView(R.id.forget_tv)
    TextView forget_tv;
    @BindView(R.id.xy_box)
    CheckBox xy_box;
    /**
     * phone, code and password are written by the login click and read by login(); code is reset
     * to empty on each click before login() runs.
     */
    private String phone;
    private String code;
    private String password;
    private int count = 60;
    /**
     * True while the password is masked: the first tap on the eye icon reveals it, then each tap
     * flips the flag and the input type together.
     */
    private boolean isChecked = true;

    @Override
    public int addContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        checkboolean = false;
        darkImmerseFontColor();
        MobclickAgent.onEvent(this, "loginPage");
        // DemoHelper delivers device ids through this callback, possibly after initData returns;
        // until then ids stays null and login() uses the device UUID instead.
        DemoHelper modle = new DemoHelper(new DemoHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(String ids) {
                Login_Activity.this.ids = ids;
            }
        });
        modle.getDeviceIds(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private String ids;

    /**
     * Returns true when a token is saved. Otherwise it sets MainActivity.changNum to 3, starts
     * MainActivity and returns false, so a caller only has to stop on false.
     */
    public static boolean checkLogin(Context context) {
        String token = Tools.getSharedPreferencesValues(context, "token");
        if (Tools.isEmpty(token)) {
            MainActivity.changNum = 3;
            context.startActivity(new Intent(context, MainActivity.class));
            return false;
        }
        return true;
    }

    /**
     * Same saved-token test as checkLogin, with no navigation and no static state changed.
     */
    public static boolean isLogin(Context context) {
        String token = Tools.getSharedPreferencesValues(context, "token");
        if (Tools.isEmpty(token)) {
            return false;
        }
        return true;
    }

    /**
     * 点击事件处理
     */
    @OnClick({R.id.user_sxieyi_tv, R.id.login_code_iv, R.id.login_tv, R.id.user_xieyi_tv, R.id.activity_title_include_left_iv, R.id.forget_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_tv:
                startActivity(new Intent(this, PsdLogin_Activity.class));
                break;
            case R.id.login_code_iv:
                // The visible-password type shows the password in clear text; the password type
                // masks it.
                if (isChecked) {
                    loginCodeIv.setImageResource(R.mipmap.dakaimima_a);
                    loginCodeEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                } else {
                    loginCodeEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    loginCodeIv.setImageResource(R.mipmap.guanbimima_a);
                }
                isChecked = !isChecked;
                break;
            case R.id.login_tv:  //登录
                hideSoftInput();
                // The agreement box is checked before any field is read, so an unticked box blocks
                // login even with valid input.
                if (!xy_box.isChecked()) {
                    Toast.makeText(this, "请勾选同意后再进行登录", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Clearing code makes login() take the password branch, posting to URLs.LOGINPSD
                // with the password parameter.
                this.password = "";
                this.code = "";
                this.phone = loginPhoneEdt.getText().toString();
                // The phone is checked before the password; only the first empty field is
                // reported, and login() runs only when both are non-empty.
                if (Tools.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    this.password = loginCodeEdt.getText().toString();
                    if (Tools.isEmpty(password)) {
                        Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        login();
                    }
                }

                break;
            case R.id.user_sxieyi_tv:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "file:///android_asset/比心隐私政策.html"));
                break;
            case R.id.user_xieyi_tv:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "file:///android_asset/user_protocol.html"));
                break;
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Endpoint chosen by login(): URLs.LOGINPSD when code is empty, URLs.LOGIN otherwise.
     */
    private String url = "";

    //登录
    private void login() {


        String model = Build.MODEL;

        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("checkHas", "yes");
        if (Tools.isEmpty(code)) {
            params.put("password", password);
            url = URLs.LOGINPSD;
        } else {
            params.put("code", code);
            url = URLs.LOGIN;
        }
        params.put("model", model);
        params.put("register_name", Tools.getAppName(Login_Activity.this));
        // The version value joins the channel name, a fixed label and the app version name, then
        // passes it through Tools.getValidUA.
        params.put("version", Tools.getValidUA(Tools.getChannelName(Login_Activity.this) + "米觅V" + Tools.getAppVersionName(Login_Activity.this)));


        String myUUID = DeviceIdFactory.getInstance(this).getDeviceUuid();
        if (!Tools.isEmpty(myUUID)) {
            params.put("IMEI", RomUtil.getName() + "+" + myUUID);
        }
        // The IMEI value is the ROM name, a '+', and then the DemoHelper ids if they have arrived,
        // else the device UUID; with ids "abc" it ends in "+abc".
        if (Tools.isEmpty(ids)) {
            params.put("IMEI", RomUtil.getName() + "+" + myUUID);
        } else {
            params.put("IMEI", RomUtil.getName() + "+" + ids);

        }
        // Location is sent only when a longitude is stored; latitude, district and city are then
        // read without their own emptiness checks.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Longitude"))) {
            params.put("log", Tools.getSharedPreferencesValues(AppContext.applicationContext, "Longitude"));
            params.put("lat", Tools.getSharedPreferencesValues(AppContext.applicationContext, "Latitude"));
            params.put("place", Tools.getSharedPreferencesValues(AppContext.applicationContext, "District"));
            params.put("city", Tools.getSharedPreferencesValues(AppContext.applicationContext, "City"));
        }

        // Called after every parameter has been put, immediately before the request is built.
        Tools.getSign(params);


        PostRequest request = OkGo.post(url)
                .params(params);

        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();

                Type type1 = new TypeToken<BaseBean<LoginBean>>() {
                }.getType();
                // The body is parsed as BaseBean<LoginBean>; isSuccess(), getCode() and getMsg()
                // decide which branch below runs.
                BaseBean<LoginBean> bean = GsonHelper.gson.fromJson(response.body(), type1);

                if (bean.isSuccess()) {
                    HttpHeaders httpHeaders = new HttpHeaders();

                    httpHeaders.put("token", bean.getData().getToken());
                    httpHeaders.put("register_name", Tools.getValidUA(Tools.getAppName(Login_Activity.this)));

                    httpHeaders.put("version", Tools.getValidUA(Tools.getChannelName(Login_Activity.this) + Tools.getAppName(Login_Activity.this) + "V" + Tools.getAppVersionName(Login_Activity.this)));

                    // Registering these as common headers makes token, register_name and version
                    // go with later OkGo requests from the app.
                    OkGo.getInstance().addCommonHeaders(httpHeaders);

                    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

                    // The current time is formatted, turned back into a timestamp by DateUtil and
                    // divided by 1000 before comparing with member_time. A value of
                    // 1,700,000,000,000 becomes 1,700,000,000; a member_time of 1,700,000,100
                    // stores is_member "1", and an equal or smaller one stores "0".
                    if ((DateUtil.dateToTimeStamp(time)) / 1000 < bean.getData().getMember_time()) {
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "1");
                    } else {
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "0");
                    }

                    // An is_register of 1 passes token, sex, r_token and uuid to CompleteActivity
                    // as extras. That branch saves none of them to preferences and leaves this
                    // screen open.
                    if (bean.getData().getIs_register() == 1) {
                        startActivity(new Intent(Login_Activity.this, CompleteActivity.class)
                                .putExtra("token", bean.getData().getToken())
                                .putExtra("sex", bean.getData().getSex())
                                .putExtra("r_token", bean.getData().getR_token())
                                .putExtra("uuid", bean.getData().getUuid() + ""));
                    } else {
                        // Saving token here is what makes isLogin and checkLogin return true from
                        // now on.
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_verify", bean.getData().getIs_verify());
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_pay", bean.getData().getIs_pay());
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "ID", bean.getData().getID());
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_real", bean.getData().getIs_real());
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", bean.getData().getToken());
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "Nick_name", bean.getData().getNick_name());
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "r_token", bean.getData().getR_token());
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "uuid", bean.getData().getUuid() + "");
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "sex", bean.getData().getSex());
                        // With an r_token, the Handler carries it to connect(); without one, the
                        // screen closes, and neither MainActivity nor the IM connection is
                        // started.
                        if (!Tools.isEmpty(bean.getData().getR_token())) {
                            handler.obtainMessage(111, bean.getData().getR_token()).sendToTarget();

                        } else {
                            finish();
                        }


                    }
                } else if (bean.getCode() == 405) {

                    // The popup is anchored to login_layout; tapping its action calls
                    // getCancellation() with the phone entered for this login.
                    new LogOutPopWiondow(Login_Activity.this, login_layout, 1).setTg_listener(new LogOutPopWiondow.Tg_Listener() {
                        @Override
                        public void Onclick() {

                            getCancellation();
                        }
                    });


                } else {
                    // Any other failure shows the server's message and leaves the screen open so
                    // the user can retry.
                    Toast.makeText(Login_Activity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog shown here is dismissed in onSuccess or onError.
                UIhelper.showLoadingDialog(Login_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    //激活账号
    private void getCancellation() {

        // Sends only the phone number. Success asks the user to log in again; this flow shows no
        // loading dialog and does not retry the login.
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        Tools.getSign(params);

        PostRequest request = OkGo.post(URLs.ACTIVATION)
                .params(params);

        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                Type type1 = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type1);

                if (bean.isSuccess()) {
                    UIhelper.ToastMessage("激活成功请重新登录");
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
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
     * 获取短信验证码
     */
    private void getCode(String phone) {

        // Posts the phone with a fixed name and key to URLs.GETCODE, and shows the server message
        // on either outcome.
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("name", "示例科技");
        params.put("key", "smsid" + 5);
        Tools.getSign(params);

        // The stored phone_int counter goes up by one on each call, before the request is sent and
        // whatever its result; a stored 2 becomes 3.
        int phone_int = Tools.getSharedPreferencesValues(this, "phone_int", 0);
        Tools.setSharedPreferencesValues(this, "phone_int", phone_int + 1);

        PostRequest request = OkGo.post(URLs.GETCODE)
                .params(params);

        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type1 = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type1);

                if (bean.isSuccess()) {
                    Toast.makeText(Login_Activity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Login_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * The message's what is ignored and obj is cast to String, so every message sent here must
     * carry the IM token as its obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //调用RongIM的connect()函数连接融云服务器，第一个参数为从自己服务器获取到的融云token，第二个参数为融云的ConnectCallback，在这里面可以获取用户id，之后就可以跳转至主页面
            connect((String) msg.obj);

        }
    };

    /**
     * 融云IM连接
     *
     * @param token token
     */
    private void connect(final String token) {

        // Connects only when the current process name equals the package name. In any other
        // process nothing happens: the screen stays open and no toast is shown.
        if (getApplicationInfo().packageName.equals(AppContext.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {
                    Log.e("LoginActivity", "--onTokenIncorrecttoken错误");
                    // Clearing the saved token makes isLogin false again. The other fields saved
                    // in onSuccess are kept, as are the common headers.
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", "");
                    UIhelper.ToastMessage("登录失败，请重试");
                }

                /**
                 * 连接融云成功
                 * @param userid 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    Log.e("LoginActivity", "--onSuccess" + userid);
                    // The "login" preference is set, MainActivity's tab index is reset, the first
                    // tab is flagged to refresh, and "finishChange" is posted on EventBus before
                    // navigating.
                    Tools.setSharedPreferencesValues(Login_Activity.this, "login", "login");
                    MainActivity.changNum = 0;
                    Fragment_Frist_Child.refresh = true;
                    EventBus.getDefault().post("finishChange");

                    // When is_mkf is non-zero and the saved sex is 2, MainActivity opens with
                    // changNum 1. Otherwise changNum is 0, so both paths start MainActivity and
                    // then close this screen.
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {

                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) ==2){
                            MainActivity.changNum = 1;
                        }

                        startActivity(new Intent(Login_Activity.this, MainActivity.class));
                    } else {
                        MainActivity.changNum = 0;
                        startActivity(new Intent(Login_Activity.this, MainActivity.class));
                    }
                    finish();
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                    Log.e("LoginActivity", "--onSuccess" + errorCode);
                    // Handled like onTokenIncorrect: the token is cleared and a retry toast is
                    // shown; the screen stays open.
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", "");
                    UIhelper.ToastMessage("登录失败，请重试");
                }
            });
        }
    }
}
