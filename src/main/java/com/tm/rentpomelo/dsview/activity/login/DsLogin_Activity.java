/*
 * Runs a phone login screen that signs in with either an SMS code or a password. initData fills a
 * header image from a banner list, taken from the "banner" intent extra or fetched by getBannder,
 * and on EMUI devices fetches a push token on a background thread. The send-code button calls
 * isLogion, which starts the on-screen countdown and calls getCode. The login button checks its
 * inputs and calls login, whose success path saves the session and then calls connect. The phone,
 * password and code fields are filled in onViewClicked and read later by the network methods, so
 * they must be set before those calls.
 */
package com.tm.rentpomelo.dsview.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.DeviceIdFactory;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.home.WebViewActivity;
import com.tm.rentpomelo.dsview.dspopwindows.LogOutPopWiondow;
import com.tm.rentpomelo.dsview.fragment.inmain.fristchild.Fragment_Frist_Child;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.bean.home.BannerBean;
import com.tm.rentpomelo.bean.login.LoginBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.service.RomUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 登陸頁
 *
 */
public class DsLogin_Activity extends BaseActivity {
    @BindView(R.id.code_edt)
    EditText              code_edt;
    @BindView(R.id.login_code_edt)
    EditText              loginCodeEdt;
    @BindView(R.id.login_phone_edt)
    EditText              loginPhoneEdt;
    @BindView(R.id.get_code_iv)
    TextView              get_code_iv;
    @BindView(R.id.login_tv)
    TextView              loginTv;
    @BindView(R.id.login_code_iv)
    ImageView             loginCodeIv;
    @BindView(R.id.xy_box)
    CheckBox              xy_box;
    @BindView(R.id.login_iv)
    ImageView             login_iv;
    @BindView(R.id.pas_t)
    TextView              pas_t;
    @BindView(R.id.psd_v)
    View                  psd_v;
    @BindView(R.id.forget_tv)
    TextView              forget_tv;
    @BindView(R.id.cod_t)
    TextView              cod_t;
    @BindView(R.id.code_v)
    View                  code_v;
    @BindView(R.id.psd_layout)
    RelativeLayout        psd_layout;
    @BindView(R.id.code_layout)
    RelativeLayout        code_layout;
    @BindView(R.id.login_layout)
    RelativeLayout        login_layout;
    /**
     * Filled from the inputs in onViewClicked and read by isLogion, login and getCancellation;
     * login picks its endpoint by whether code is empty.
     */
    private String        phone, password, code;
    //耗时60秒
    private int           count = 60;
    /**
     * Push token written by the getToken thread and read by login; it stays unset on non-EMUI
     * devices, and also when the token call throws, so login then leaves it out.
     */
    private String        j_push_id;
    /**
     * Banner list from the intent or from getBannder: item 1 is the header image and item 2's
     * image value is passed to DsForgetPsd_Activity as "url".
     */
    BannerBean            bannerBean;
    /**
     * Sends the current count to mHander as a what=0 message, then decrements count, so one
     * countdown step is split between this runnable and the handler.
     */
    Runnable              runnable=new Runnable() {
        @Override
        public void run() {
            Message message=new Message();
            message.what=0;
            Bundle bundle=new Bundle();
            bundle.putInt("count",count--);
            message.setData(bundle);
            mHander.sendMessage(message);
        }
    };
    /**
     * Drives the resend button on the main thread: for a nonzero count it shows "N 秒后重发" and
     * queues runnable again one second later. Trace: the values 60 down to 1 are shown about a
     * second apart, and when 0 arrives the button is re-enabled, shows "重新发送" and count resets to
     * 60 for the next request.
     */
    private Handler       mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==0){
            int cunt=msg.getData().getInt("count");
            if (cunt!=0){
                get_code_iv.setText(cunt + " 秒后重发");
                get_code_iv.postDelayed(runnable,1000);
            }else{
                get_code_iv.setSelected(false);
                get_code_iv.setText("重新发送");
                get_code_iv.setEnabled(true);
                count = 60;
            }}

        }
    };
    /**
     * True while the password is hidden, so the first tap on login_code_iv makes the password
     * visible.
     */
    private boolean       isChecked = true;
    /**
     * Set by login to the endpoint for the chosen mode just before the request is posted.
     */
    private String url="";

    /**
     * Uses the banner passed in the intent when there is one, which saves a request; otherwise
     * fetches it. The push token is only requested when RomUtil reports EMUI.
     */
    @Override
    public void initData() {
        checkboolean=false;
        if (getIntent().hasExtra("banner")) {
            bannerBean = (BannerBean) getIntent().getSerializableExtra("banner");
            // Posted to the view's queue, so Glide runs after the current setup pass; it loads
            // item 1 only when code is 1 and the list has at least two items.
            login_iv.post(new Runnable() {
                @Override
                public void run() {
                    if (bannerBean.getCode() == 1 && bannerBean.getData().size() > 1) {
                        Glide.with(DsLogin_Activity.this).load(bannerBean.getData().get(1).getImg()).into(login_iv);
                    }
                }
            });
        } else {
            getBannder();
        }
        if (RomUtil.isEmui())
        {
            getToken();
        }
    }


    /**
     * 获取token
     */
    private void getToken()
    {
        // 创建一个新线程
        new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    // 从agconnect-services.json文件中读取appId
                    String appId = AGConnectServicesConfig.fromContext(DsLogin_Activity.this).getString("client/app_id");
                    // 输入token标识"HCM"
                    String tokenScope = "HCM";
                    // If getToken throws ApiException, the empty catch leaves j_push_id as it was.
                    j_push_id = HmsInstanceId.getInstance(DsLogin_Activity.this).getToken(appId, tokenScope);
                    Log.v("this", "appId===" + appId);
                }
                catch (ApiException e)
                {
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int addContentView() {
        return R.layout.activity_login;
    }


    /**
     * Returns true when a non-empty "token" preference exists. Otherwise it sets
     * MainActivity.changNum to 3, opens MainActivity and returns false, so callers can use it as a
     * guard that also navigates.
     */
    public static boolean checkLogin(Context conteext) {
        String token = Tools.getSharedPreferencesValues(conteext, "token");
        if (Tools.isEmpty(token)) {
            MainActivity.changNum=3;
            conteext.startActivity(new Intent(conteext, MainActivity.class));
            return false;
        } else {
            return true;
        }
    }
    /**
     * Same check as checkLogin with no side effects: true only when the "token" preference is
     * non-empty.
     */
    public static boolean isLogin(Context context)
    {
        String token = Tools.getSharedPreferencesValues(context, "token");
        if (Tools.isEmpty(token)) {
             return false;
        } else {
            return true;
        }
    }


    /**
     * Asks the banner endpoint for cid 13 and keeps the parsed list in bannerBean, so forget_tv
     * can use item 2 later. A failed request leaves bannerBean unchanged.
     */
    private void getBannder() {
        HttpParams params = new HttpParams();
        params.put("cid", "13");
        OkGo.<String>post(URLs.BANNER).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type mType = new TypeToken<BannerBean>() {}.getType();
                bannerBean = (BannerBean) GsonHelper.gson.fromJson(response.body(), mType);
                // With code 1 the image needs at least two items; any other code shows the server
                // message instead.
                if (bannerBean.getCode() == 1) {
                    if (bannerBean.getData().size() > 1) {
                        Glide.with(DsLogin_Activity.this)
                            .load(bannerBean.getData().get(1)
                            .getImg())
                            .into(login_iv);}
                } else {
                    UIhelper.ToastMessage(bannerBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * One handler for the listed ids, switching on the clicked view's id.
     */
    @OnClick({R.id.get_code_iv, R.id.login_code_iv, R.id.login_tv, R.id.user_xieyi_tv, R.id.user_sxieyi_tv, R.id.pas_t, R.id.cod_t, R.id.code_v, R.id.forget_tv, R.id.psd_v})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //登录协议
            case R.id.user_xieyi_tv:
                // The protocol and privacy pages open only when their link is stored in
                // preferences; the link is passed to WebViewActivity under the same key.
                if(!Tools.isEmpty(Tools.getSharedPreferencesValues(DsLogin_Activity.this, "user_protocol"))) {
                    startActivity(new Intent(DsLogin_Activity.this, WebViewActivity.class).putExtra("user_protocol", Tools.getSharedPreferencesValues(DsLogin_Activity.this, "user_protocol")));
                }
                break;
            case R.id.user_sxieyi_tv:
                if(!Tools.isEmpty(Tools.getSharedPreferencesValues(DsLogin_Activity.this, "privacy"))) {
                    startActivity(new Intent(DsLogin_Activity.this, WebViewActivity.class).putExtra("privacy", Tools.getSharedPreferencesValues(DsLogin_Activity.this, "privacy")));
                }
                break;
            // Switches to SMS-code mode: the code layout is shown and the password layout and
            // forget link are hidden. login_tv later reads this layout's visibility to decide
            // which credential to send.
            case R.id.cod_t:
            case R.id.code_v:
                forget_tv.setVisibility(View.INVISIBLE);
                code_v.setVisibility(View.VISIBLE);
                cod_t.setTextColor(Color.parseColor("#ffffff"));
                psd_v.setVisibility(View.GONE);
                pas_t.setTextColor(Color.parseColor("#E5CEB3"));
                psd_layout.setVisibility(View.GONE);
                code_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.forget_tv:
                // Only opens when the banner list has at least three items, since item 2 supplies
                // the page address.
                if (bannerBean!=null&&bannerBean.getData().size() > 2) {
                    startActivity(new Intent(this, DsForgetPsd_Activity.class).putExtra("url",bannerBean.getData().get(2).getImg()));
                }
                break;
            case R.id.get_code_iv:
                phone = loginPhoneEdt.getText().toString();
                if (Tools.isEmpty(phone)) {
                    Toast.makeText(this, "电话不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty phone stops here with a toast; otherwise isLogion checks the phone
                // before any code is sent.
                isLogion();
                break;
            case R.id.login_code_iv:
                // Flips the password field between visible and masked text and swaps the eye icon
                // to match.
                if (isChecked) {
                    loginCodeIv.setImageResource(R.mipmap.rpdakaimima);
                    loginCodeEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    loginCodeEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    loginCodeIv.setImageResource(R.mipmap.rpguanbimima);
                }
                isChecked = !isChecked;
                break;
            case R.id.login_tv:
                hideSoftInput();
                // The agreement box must be ticked before any check of the phone or credentials.
                if (!xy_box.isChecked()) {
                    Toast.makeText(this, "请同意个人信息保护声明", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both credentials are cleared first so a value left from an earlier attempt in
                // the other mode cannot make login pick the wrong endpoint.
                password = "";
                code = "";
                phone = loginPhoneEdt.getText().toString();
                if (Tools.isEmpty(phone)) {
                    Toast.makeText(this, "电话不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The visible layout decides the mode: code mode needs code_edt to be non-empty
                // and password mode needs loginCodeEdt to be non-empty.
                if (code_layout.getVisibility() == View.VISIBLE) {
                    code = code_edt.getText().toString();
                    if (Tools.isEmpty(code)) {
                        Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    login();
                } else {
                    password = loginCodeEdt.getText().toString();
                    if (Tools.isEmpty(password)) {
                        Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    login();
                }
                break;
            // Switches to password mode, which is the reverse of the code tab: the password layout
            // and forget link are shown and the code layout is hidden.
            case R.id.pas_t:
            case R.id.psd_v:
                psd_v.setVisibility(View.VISIBLE);
                forget_tv.setVisibility(View.VISIBLE);
                pas_t.setTextColor(Color.parseColor("#ffffff"));
                code_v.setVisibility(View.GONE);
                cod_t.setTextColor(Color.parseColor("#E5CEB3"));
                psd_layout.setVisibility(View.VISIBLE);
                code_layout.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Posts the phone and app name to the IS_LOGIN endpoint, with a loading dialog shown during
     * the request.
     */
    private void isLogion() {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("register_name", Tools.getAppName(this));
        OkGo.<String>post(URLs.IS_LOGIN).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(DsLogin_Activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type mType = new TypeToken<BaseBean>() {}.getType();
                BaseBean bean = (BaseBean) GsonHelper.gson.fromJson(response.body(), mType);
                // The countdown starts and getCode is sent only when this check reports not
                // successful; a successful result just shows the server message and sends no code.
                if (!bean.isSuccess()) {
                    // Disabling the button stops repeat requests until mHander re-enables it when
                    // the count reaches 0.
                    get_code_iv.setEnabled(false);
                    get_code_iv.setSelected(true);
                    mHander.postDelayed(runnable,1000);
                    getCode(phone);
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * Sends the login request. An empty code selects LOGINPSD with the password, and anything else
     * selects LOGIN with the code. Device model, app name and a version string are always sent,
     * and the device id, push id and saved location are added only when present.
     */
    private void login() {
        String model = Build.MODEL;
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("checkHas","yes");
        if (Tools.isEmpty(code)) {
            params.put("password", password);
            url=URLs.LOGINPSD;
        } else {
            params.put("code", code);
            url= URLs.LOGIN;

        }
        params.put("model", model);
        params.put("register_name", Tools.getAppName(this));
        params.put("version", Tools.getValidUA(Tools.getChannelName(this) + Tools.getAppName(this) + "V" + Tools.getAppVersionName(this)));
        String id = DeviceIdFactory.getInstance(this).getDeviceUuid();
        // The device id is sent as RomUtil.getName() + "+" + id, and the push id is only added
        // when that device id exists.
        if(!Tools.isEmpty(id)) {
            params.put("IMEI", RomUtil.getName()+"+"+id);
            if(!Tools.isEmpty(j_push_id)) {
                params.put("j_push_id", j_push_id);
            }
        }
        // Location is sent only when a Longitude preference exists; latitude, district and city
        // are then read from preferences without their own checks.
        if (!Tools.isEmpty(    Tools.getSharedPreferencesValues(AppContext.applicationContext,"Longitude"))) {
            params.put("log",Tools.getSharedPreferencesValues(AppContext.applicationContext,"Longitude"));
            params.put("lat", Tools.getSharedPreferencesValues(AppContext.applicationContext,"Latitude"));
            params.put("place", Tools.getSharedPreferencesValues(AppContext.applicationContext,"District"));
            params.put("city", Tools.getSharedPreferencesValues(AppContext.applicationContext,"City"));
        }
        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(DsLogin_Activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type mType = new TypeToken<BaseBean<LoginBean>>() {}.getType();
                BaseBean<LoginBean> bean = (BaseBean<LoginBean>) GsonHelper.gson.fromJson(response.body(), mType);
                // On success the token and app headers become OkGo common headers, so later
                // requests through OkGo carry them; this happens before the is_register branch, so
                // both branches get them.
                if (bean.isSuccess()) {
                    HttpHeaders headers = new HttpHeaders();
                    headers.put("token", bean.getData().getToken());
                    headers.put("register_name", Tools.getValidUA(Tools.getAppName(DsLogin_Activity.this)));
                    headers.put("version", Tools.getValidUA(Tools.getChannelName(DsLogin_Activity.this) + Tools.getAppName(DsLogin_Activity.this) + "V" + Tools.getAppVersionName(DsLogin_Activity.this)));
                    OkGo.getInstance().addCommonHeaders(headers);
                    // The current time is formatted to seconds, converted by DateUtil and divided
                    // by 1000, then compared with getMember_time(); is_member is "1" only when
                    // that value is smaller.
                    if (DateUtil.dateToTimeStamp(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) / 1000 < bean.getData().getMember_time()) {
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "1");
                    } else {
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "0");
                    }
                    // When is_register is 1, the token, sex, r_token and uuid go to
                    // CompleteActivity as extras and nothing is saved to preferences, so
                    // checkLogin still sees no token.
                    if (bean.getData().getIs_register() == 1) {
                        startActivity(new Intent(DsLogin_Activity.this, CompleteActivity.class).putExtra("token", bean.getData().getToken()).
                                putExtra("sex", bean.getData().getSex()).putExtra("r_token", bean.getData().getR_token()).putExtra("uuid", bean.getData().getUuid() + ""));
                    } else {
                        // Otherwise the profile and token are saved to preferences; with an
                        // r_token the flow continues in connect, and without one this screen
                        // simply closes.
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_verify", bean.getData().getIs_verify());
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_pay", bean.getData().getIs_pay());
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", bean.getData().getToken());
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "nick_name", bean.getData().getNick_name());
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "r_token", bean.getData().getR_token());
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "uuid", bean.getData().getUuid() + "");
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "sex", bean.getData().getSex());
                        if (!Tools.isEmpty(bean.getData().getR_token())) {
                            connect(bean.getData().getR_token());
                        } else {
                            finish();
                        }
                    }
                } else if(bean.getCode()==405){
                    RelativeLayout mLevity = login_layout;
                    new LogOutPopWiondow(DsLogin_Activity.this, mLevity,1).setTg_listener(new LogOutPopWiondow.Tg_Listener() {
                        @Override
                        public void Onclick() {
                            getCancellation();
                        }
                    });
                }else {
                    Toast.makeText(DsLogin_Activity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();

            }
        });
    }




    /**
     * Posts the phone to the ACTIVATION endpoint with no loading dialog; on success the user is
     * told to log in again, which must be done by hand.
     */
    private void getCancellation() {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        OkGo.<String>post(URLs.ACTIVATION).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onSuccess(Response<String> response) {
                Type mType=new TypeToken<BaseBean>() {}.getType();
                BaseBean bean= (BaseBean) GsonHelper.gson.fromJson(response.body(),mType);
                if (bean.isSuccess()){
                   UIhelper.ToastMessage("激活成功请重新登录");
                }else{
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Posts the phone to GETCODE and shows the server message whether or not it succeeds; the
     * countdown is already running when this is sent.
     */
    private void getCode(String phone) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        OkGo.<String>post(URLs.GETCODE).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(DsLogin_Activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type mType = new TypeToken<BaseBean>() {}.getType();
                BaseBean bean = (BaseBean) GsonHelper.gson.fromJson(response.body(), mType);
                if (bean.isSuccess()) {
                    Toast.makeText(DsLogin_Activity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }


    /**
     * Connects to RongIM only when the current process name equals the package name. In any other
     * process nothing happens, and this screen stays open with the token already saved.
     */
    private void connect(String r_token) {
        if (getApplicationInfo().packageName.equals(AppContext.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(r_token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.e("LoginActivity", "--onTokenIncorrecttoken错误");
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", "");
                    UIhelper.ToastMessage("登录失败，请重试");
                }

                @Override
                public void onSuccess(String userId) {
                    // After connecting it saves the "login" flag, sets MainActivity.changNum to 0,
                    // sets the first-tab refresh flag and posts "finishChange" on EventBus before
                    // opening MainActivity and closing this screen.
                    Log.e("LoginActivity", "--onSuccess" + userId);
                    Tools.setSharedPreferencesValues(DsLogin_Activity.this, "login", "login");
                    MainActivity.changNum = 0;
                    Fragment_Frist_Child.refresh = true;
                    EventBus.getDefault().post("finishChange");
                    startActivity(new Intent(DsLogin_Activity.this, MainActivity.class));
                    DsLogin_Activity.this.finish();
                }
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // Any other connection error also clears the saved token and shows the retry
                    // message, so a half-finished login is not kept.
                    Log.e("LoginActivity", "--onSuccess" + errorCode);
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", "");
                    UIhelper.ToastMessage("登录失败，请重试");
                }
            });
        }
    }


}
