/*
 * Drives the phone-number registration screen: it gathers device identifiers at start, sends the
 * SMS code request with a 60-second resend countdown, checks the form, posts the registration, and
 * opens CompleteActivity for a new account. initData starts three lookups that login later reads:
 * the DemoHelper id into ids, the YunCeng session token into deviceToken, and the MAC into mac.
 * The first two arrive through callbacks, so a submit made before a callback fires sends the
 * fallback value or null. The runnable and mHander hand count back and forth once a second, and
 * isLoging keeps at most one registration request in flight.
 */
package com.tm.rentpomelo.view.activity.login;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.security.yunceng.android.sdk.YunCeng;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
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
import com.tm.rentpomelo.service.RomUtil;
import com.tm.rentpomelo.textpic.DemoHelper;
import com.tm.rentpomelo.utils.DeviceIdFactory;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.WebViewActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The view fields annotated with BindView are assigned by Register_Activity_ViewBinding and set
 * back to null by its unbind.
 */
public class Register_Activity extends BaseActivity {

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
    @BindView(R.id.user_xieyi_tv)
    TextView userXieyiTv;
    @BindView(R.id.user_sxieyi_tv)
    TextView userSxieyiTv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.code_layout)
    LinearLayout code_layout;
    @BindView(R.id.xy_box)
    CheckBox checkBox;

    private String phone;
    private String code;
    private String password;
    private String ids;
    /**
     * Defaults to 1 and is changed only by the "sex" intent extra; any other value makes login add
     * the device-check fields.
     */
    private int sex = 1;
    /**
     * True while the password field hides its text; each click on login_code_iv flips it together
     * with the input type and icon.
     */
    private boolean isChecked = true;// 密码当前是否为隐藏状态

    /**
     * Seconds left in the resend countdown; runnable decrements it and mHander puts it back to 60
     * when the countdown reaches zero.
     */
    private int count = 60;
    /**
     * Sends the current value and then decrements it, so the first message carries 60 and the
     * field already holds 59.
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
     * Each message with what 0 shows the seconds left and schedules runnable again one second
     * later on getCodeIv. Messages carry 60, 59 … 1, and the one carrying 0 ends the loop, so the
     * button stays disabled for about 61 seconds after the click.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // This local shadows the field, which is why the reset below has to go through
                    // Register_Activity.this.
                    int count = msg.getData().getInt("count");
                    if (count != 0) {
                        getCodeIv.setText(count + " 秒后重发");
                        getCodeIv.postDelayed(runnable, 1000);
                    } else {
                        getCodeIv.setSelected(false);
                        getCodeIv.setText("重新发送");
                        getCodeIv.setEnabled(true);
                        Register_Activity.this.count = 60;
                    }
                    break;
            }
        }
    };
    /**
     * Set on entry to login and cleared in both onSuccess and onError, so the flag is released
     * whatever the outcome.
     */
    private boolean isLoging = false;// 是否正在登录，防止多次登录

    @Override
    public void initData() {
        darkImmerseFontColor();

        // The id may arrive after initData returns; until it does, ids stays null and login falls
        // back to the DeviceIdFactory uuid.
        DemoHelper demoHelper = new DemoHelper(new DemoHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(String id) {
                ids = id;
            }
        });
        demoHelper.getDeviceIds(this);
        // Without the extra, sex keeps its default of 1.
        if (getIntent().hasExtra("sex")) {
            sex = getIntent().getIntExtra("sex", 1);
        }
        initCallback();
        // The MAC is read once here and reused by every later login attempt.
        mac = getMacFromHardware(this);
    }

    public void initCallback() {
        // The session token is requested only from inside the init callback, because
        // initialisation has to finish first.
        YunCeng.initExWithCallback(getResources().getString(R.string.appkey), "default", result -> {
            Log.d("this", "initExWithCallback result is: " + result);
            getDeviceTokenCallback();
        });
    }

    public void getDeviceTokenCallback() {
        YunCeng.GetSessionWithCallback(token -> {
            Log.d("this", "GetSessionWithCallback result is: " + token);
            deviceToken = token;
        });
    }

    /**
     * Null until the GetSessionWithCallback callback runs.
     */
    private String deviceToken;
    private String mac;

    /**
     * Chooses one method by API level (below 23, exactly 23, 24 and up). A branch that yields null
     * returns null without trying the other methods.
     */
    public String getMacFromHardware(Context mContext) {
        if (Build.VERSION.SDK_INT < 23) {
            //1、API 23 以前
            String macAddress = getMacDefault(mContext);
            if (macAddress != null) {
                Log.d("Utils", "android 5.0以前的方式获取mac" + macAddress);
                return macAddress;
            }
        } else if (Build.VERSION.SDK_INT < 24) {
            //2、android 6.x
            String macAddress = getMacAddress();

            if (macAddress != null) {

                Log.d("Utils", "android 6~7 的方式获取的mac" + macAddress);
                return macAddress;
            }
        } else {
            //3、android 7以后
            String macAddress = getMacFromHardware();
            if (macAddress != null) {
                Log.d("Utils", "android 7以后 的方式获取的mac" + macAddress);
                return macAddress;
            }
        }
        Log.d("Utils", "没有获取到MAC");
        return null;
    }

    /**
     * android 6.x 读取 wlan0 地址文件
     */
    private static String getMacAddress() {
        String WifiAddress = null;
        try {
            // Only the first line of the sysfs file is read; if it cannot be read, the IOException
            // is logged and null is returned.
            WifiAddress = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address"))).readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return WifiAddress;
    }

    /**
     * API 23 以前的方式 要求的是ACCESS_WIFI_STATE权限
     */
    private static String getMacDefault(Context mContext) {
        if (mContext == null) {
            return null;
        }

        String mac = null;

        // Goes through the application context rather than the activity passed in.
        WifiManager wifi = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null) {
            return mac;
        }
        WifiInfo info = null;
        // An exception here is swallowed and handled like a null WifiInfo.
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
        }

        if (info == null) {
            return null;
        }
        mac = info.getMacAddress();

        if (!TextUtils.isEmpty(mac)) {
            // The ENGLISH locale keeps the case mapping independent of the device's language.
            mac = mac.toUpperCase(Locale.ENGLISH);
        }

        return mac;
    }

    /**
     * android 7系统获取mac地址
     */
    private static String getMacFromHardware() {
        try {
            // Only the first interface named wlan0, matched ignoring case, is used. The result is
            // null if there is no such interface or it has no hardware address.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            Log.d("Utils", "all:" + all.size());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return null;
                }
                Log.d("Utils", "macBytes:" + macBytes.length + "," + nif.getName());
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // The X conversion treats a negative byte as unsigned, so -1 gives "FF" and 10
                    // gives "0A".
                    res1.append(String.format("%02X:", b));
                }

                // Removes the trailing colon: six bytes build 18 characters and leave 17.
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.get_code_iv, R.id.login_code_iv, R.id.login_tv, R.id.user_sxieyi_tv
            , R.id.user_xieyi_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            // The countdown starts before the request is sent and runs whatever the server
            // answers; the button stays disabled until the handler reaches zero.
            case R.id.get_code_iv:
                phone = loginPhoneEdt.getText().toString();
                if (Tools.isEmpty(phone)) {
                    Toast.makeText(Register_Activity.this, "电话不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                getCodeIv.setEnabled(false);
                mHander.postDelayed(runnable, 1000);
                getCode(phone);
                break;
            case R.id.login_code_iv:
                // When isChecked is true the password becomes visible; otherwise it is hidden
                // again.
                if (isChecked) {
                    loginCodeIv.setImageResource(R.mipmap.dakaimima_a);
                    loginCodeEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    loginCodeEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    loginCodeIv.setImageResource(R.mipmap.guanbimima_a);
                }
                isChecked = !isChecked;
                break;
            case R.id.login_tv:
                // Both fields are cleared first, so a check that fails leaves no stale value from
                // an earlier attempt.
                password = "";
                code = "";
                // Checks run in order: agreement box, phone, code, password, then length. Only the
                // first failure is reported.
                if (!checkBox.isChecked()) {
                    Toast.makeText(Register_Activity.this, "请勾选同意后再进行注册", Toast.LENGTH_SHORT).show();
                    return;
                }
                phone = loginPhoneEdt.getText().toString();
                if (Tools.isEmpty(phone)) {
                    Toast.makeText(Register_Activity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                code = codeEdt.getText().toString();
                if (Tools.isEmpty(code)) {
                    Toast.makeText(Register_Activity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                password = loginCodeEdt.getText().toString();
                if (Tools.isEmpty(password)) {
                    Toast.makeText(Register_Activity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The length is counted in characters: 5 is rejected and 6 passes.
                if (password.length() < 6) {
                    Toast.makeText(Register_Activity.this, "密码长度不能少于6位数", Toast.LENGTH_SHORT).show();
                    return;
                }
                login();
                break;
            case R.id.user_sxieyi_tv:
                // Both agreement links open local asset pages through WebViewActivity's "url"
                // extra.
                startActivity(new Intent(Register_Activity.this, WebViewActivity.class)
                        .putExtra("url", "file:///android_asset/比心隐私政策.html"));
                break;
            case R.id.user_xieyi_tv:
                startActivity(new Intent(Register_Activity.this, WebViewActivity.class)
                        .putExtra("url", "file:///android_asset/user_protocol.html"));

                break;
        }
    }

    private void getCode(String phone) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        httpParams.put("name", "样例科技");
        httpParams.put("key", "smsid5");
        // Signing runs after every field has been added to httpParams.
        Tools.getSign(httpParams);
        // Counts code requests in shared preferences, across sessions; it is incremented before
        // the request is sent, so failed requests are counted too.
        int phone_int = Tools.getSharedPreferencesValues(this, "phone_int", 0);
        Tools.setSharedPreferencesValues(this, "phone_int", phone_int + 1);
        OkGo.<String>post(URLs.GETCODE).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                // Only isSuccess decides whether the server message is shown through Toast or
                // through UIhelper.
                BaseBean baseResData = GsonHelper.gson.fromJson(response.body(), type);
                if (baseResData.isSuccess()) {
                    Toast.makeText(Register_Activity.this, baseResData.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    UIhelper.ToastMessage(baseResData.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Register_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back clears the stored token and r_token and blanks the common token header before
        // closing, and returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", "");
            Tools.setSharedPreferencesValues(AppContext.applicationContext, "r_token", "");
            HttpHeaders headers = new HttpHeaders();
            headers.put("token", "");
            OkGo.getInstance().addCommonHeaders(headers);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void login() {
        // A second tap while a request is pending returns here without sending anything.
        if (isLoging) {
            return;
        }
        isLoging = true;
        String model = android.os.Build.MODEL; // 手机型号
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        // The code is added only when it is non-empty.
        if (!Tools.isEmpty(code)) {
            httpParams.put("code", code);
        }

        UIhelper.showLoadingDialog(this);
        httpParams.put("password", password);
        httpParams.put("sex", sex);
        httpParams.put("model", model);
        DeviceIdFactory deviceIdFactory = DeviceIdFactory.getInstance(this);
        String deviceUuid = deviceIdFactory.getDeviceUuid();

        httpParams.put("register_name", Tools.getAppName(this));
        httpParams.put("version", Tools.getValidUA(Tools.getChannelName(this) + "米觅V" + Tools.getAppVersionName(this)));
        // The IMEI field is the RomUtil name, "+", and then ids if the DemoHelper callback has
        // delivered it, else deviceUuid.
        if (Tools.isEmpty(ids)) {
            httpParams.put("IMEI", RomUtil.getName() + "+" + deviceUuid);
        } else {
            httpParams.put("IMEI", RomUtil.getName() + "+" + ids);
        }
        // Only Longitude is checked; Latitude and District are sent as stored alongside it.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Longitude"))) {
            httpParams.put("log", Tools.getSharedPreferencesValues(AppContext.applicationContext, "Longitude"));
            httpParams.put("lat", Tools.getSharedPreferencesValues(AppContext.applicationContext, "Latitude"));
            httpParams.put("place", Tools.getSharedPreferencesValues(AppContext.applicationContext, "District"));
        }
        // Adds the device-check fields for any sex other than 1. deviceToken and mac may still be
        // null if their lookups have not finished or failed.
        if (sex != 1) {
            httpParams.put("check_device", 1);
            httpParams.put("deviceToken", deviceToken);
            httpParams.put("mac", mac);
        }
        // Blanks the stored token and overwrites the common token header, so this request does not
        // carry an earlier session's token.
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", "");
        OkGo.getInstance().addCommonHeaders(headers);
        // As in getCode, signing runs after all fields are set.
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.LOGIN).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<LoginBean>>() {
                }.getType();
                BaseBean<LoginBean> baseResData = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.stopLoadingDialog();
                isLoging = false;
                // On success the new token and the app identity headers become common headers for
                // later OkGo requests.
                if (baseResData.isSuccess()) {
                    HttpHeaders headers = new HttpHeaders();
                    headers.put("token", baseResData.getData().getToken());
                    headers.put("register_name", Tools.getValidUA(Tools.getAppName(Register_Activity.this)));
                    headers.put("version", Tools.getValidUA(Tools.getChannelName(Register_Activity.this) + Tools.getAppName(Register_Activity.this) + "V" + Tools.getAppVersionName(Register_Activity.this)));
                    OkGo.getInstance().addCommonHeaders(headers);
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    //获取当前时间
                    Date date = new Date(System.currentTimeMillis());
                    // Formatting and parsing the current time drops the milliseconds, and the
                    // result is divided by 1000 before it is compared. With l = 999 and
                    // member_time = 1000, is_member becomes "1"; with member_time = 999, it
                    // becomes "0".
                    long l = DateUtil.dateToTimeStamp(df.format(date)) / 1000;
                    if (l < baseResData.getData().getMember_time()) {
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "1");
                    } else {
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "0");
                    }
                    // is_register equal to 1 marks a new account and goes on to profile
                    // completion; any other value only shows a toast.
                    if (baseResData.getData().getIs_register() == 1) {
                        // A room id that is empty or "0" is not written, so an earlier stored
                        // value remains.
                        if (!Tools.isEmpty(baseResData.getData().getRoom_id()) && !baseResData.getData().getRoom_id().equals("0")) {
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "login_room_id", baseResData.getData().getRoom_id());
                        }
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_pay", baseResData.getData().getIs_pay());
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "ID", baseResData.getData().getID());
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_real", baseResData.getData().getIs_real());
                        // Passes token, r_token, sex and uuid to CompleteActivity; this activity
                        // is not finished here.
                        startActivity(new Intent(Register_Activity.this, CompleteActivity.class)
                                .putExtra("token", baseResData.getData().getToken())
                                .putExtra("sex", sex)
                                .putExtra("r_token", baseResData.getData().getR_token())
                                .putExtra("uuid", baseResData.getData().getUuid() + ""));
                    } else {
                        Toast.makeText(Register_Activity.this, "该账号已被注册", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Only code 0 with that exact message goes through Toast; every other failure
                    // goes through UIhelper.ToastMessage.
                    if (baseResData.getCode() == 0) {
                        if (baseResData.getMsg().equals("验证码错误")) {
                            Toast.makeText(Register_Activity.this, "验证码错误", Toast.LENGTH_SHORT).show();
                        } else {
                            UIhelper.ToastMessage(baseResData.getMsg());
                        }
                    } else {
                        UIhelper.ToastMessage(baseResData.getMsg());
                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Register_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
                // Resetting the flag lets the user submit again after a network error.
                isLoging = false;
            }
        });
    }

    @Override
    public int addContentView() {
        return R.layout.register_activity;
    }
}
