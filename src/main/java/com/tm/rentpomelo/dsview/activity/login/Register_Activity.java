/*
 * Registers a user by phone number: it collects phone, an optional verification code and a
 * password, then posts them with device and location details to the login endpoint. Setup in
 * initData reads the "sex" extra, which decides whether the code field is shown and whether device
 * checks are sent. Setup also shows a banner image, starts the YunCeng session that fills
 * deviceToken, and reads the MAC address. A Handler and a Runnable share the count field to run
 * the resend countdown after a code request. On success, a new registration moves on to
 * CompleteActivity and the new token becomes a common OkGo header.
 */
package com.tm.rentpomelo.dsview.activity.login;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.security.yunceng.android.sdk.YunCeng;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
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
import com.tm.rentpomelo.bean.home.BannerBean;
import com.tm.rentpomelo.bean.login.LoginBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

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
    @BindView(R.id.login_layout)
    RelativeLayout loginLayout;
    @BindView(R.id.change_sex_iv)
    ImageView change_sex_iv;
    @BindView(R.id.code_layout)
    RelativeLayout code_layout;
    private String phone;
    private String code;
    private String password;
    /**
     * Defaults to 1 when the launching intent has no "sex" extra. A value of 1 hides the code
     * field, makes the code optional and leaves the device-check parameters out of the login
     * request.
     */
    private int sex=1;
    /**
     * True while the password is hidden, so the next tap on the eye icon makes it visible.
     */
    private boolean isChecked = true;
    /**
     * Seconds left in the resend countdown. The Runnable decrements it and the Handler resets it
     * to 60 when the countdown reaches zero.
     */
    private int count = 60;
    BannerBean bannerBean;

    @Override
    public void initData() {
        darkImmerseFontColor();
        // Reads the extra only when present, so a caller that passes nothing keeps the default of
        // 1.
        if (getIntent().hasExtra("sex")) {
            sex =getIntent().getIntExtra("sex",1);
        }
        if (sex==1){
            code_layout.setVisibility(View.GONE);
        }
        // A banner passed in by the caller avoids a second network request. Otherwise getBannder
        // fetches it.
        if (getIntent().hasExtra("banner")) {
            bannerBean= (BannerBean) getIntent().getSerializableExtra("banner");
            // Posting to the image view defers the Glide load until the view is attached. The
            // fourth entry (index 3) is shown only when the list has more than three items.
            change_sex_iv.post(new Runnable() {
                @Override
                public void run() {
                    if (bannerBean.getCode()==1){
                        if (bannerBean.getData().size()>3)
                        Glide.with(Register_Activity.this).load(bannerBean.getData().get(3).getImg()).into(change_sex_iv);
                    }
                }
            });

        }else {
            getBannder();
        }
        // The YunCeng session result arrives later through a callback, so deviceToken stays null
        // until then. A login submitted earlier sends a null token.
        initCallback();
        mac = getMacFromHardware(Register_Activity.this);
    }

    /**
     * Starts the YunCeng SDK with the app key resource and, once initialisation reports back,
     * chains straight into the session request so the order is init then session.
     */
    public void initCallback() {
        YunCeng.initExWithCallback(getResources().getString(R.string.appkey), "default", result -> {
            Log.d("this", "initExWithCallback result is: " + result);
            getDeviceTokenCallback();
        });
    }

    public void getDeviceTokenCallback() {
        YunCeng.GetSessionWithCallback(result -> {
            Log.d("this", "GetSessionWithCallback result is: " + result);
            deviceToken = result;
        });
    }

    /**
     * Picks one lookup by API level, with no fallback to the other two. Below 23 it asks
     * WifiManager, at 23 it reads the wlan0 sysfs file, and from 24 it walks NetworkInterface. Any
     * lookup that yields null makes this method return null.
     */
    public String getMacFromHardware(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            String macDefault = getMacDefault(context);
            if (macDefault != null) {
                Log.d("Utils", "android 5.0以前的方式获取mac" + macDefault);
                return macDefault;
            }
        } else {
            if (Build.VERSION.SDK_INT < 24) {
                String macAddress = getMacAddress();
                if (macAddress != null) {
                    Log.d("Utils", "android 6~7 的方式获取的mac" + macAddress);
                    return macAddress;
                }

            } else {
                String macFromHardware = getMacFromHardware();
                if (macFromHardware != null) {
                    Log.d("Utils", "android 7以后 的方式获取的mac" + macFromHardware);
                    return macFromHardware;
                }
            }
        }

        Log.d("Utils", "没有获取到MAC");
        return null;
    }
    /**
     * Returns the first line of the wlan0 address file as is, with no case change. It returns null
     * when the file cannot be read.
     */
    private static String getMacAddress() {
        String macSerial;
        try {
            macSerial = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address"))).readLine();
        } catch (IOException ex) {
            ex.printStackTrace();
            macSerial = null;
        }
        return macSerial;
    }

    /**
     * A null context, a missing WifiManager or an exception from getConnectionInfo each give null.
     * A non-empty address is upper-cased with the English locale so its letters are A–F.
     */
    private static String getMacDefault(Context context) {
        String mac = "";
        if (context == null) {
            return null;
        }

        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(WIFI_SERVICE);
        if (wifi == null) {
            return null;
        }
        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
        }
        if (info == null) {
            return null;
        }
        mac = info.getMacAddress();
        // An empty or null address skips upper-casing and is returned unchanged.
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        return mac;
    }

    /**
     * 7.0以上获取mac地址
     */
    private static String getMacFromHardware() {
        // Only the interface named wlan0 (any case) is used. If none exists, the loop ends and the
        // method returns null.
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            Log.d("Utils", "all:" + all.size());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                // A wlan0 with no hardware address ends the search at once with null, without
                // looking at other interfaces.
                if (macBytes == null) {
                    return null;
                }
                Log.d("Utils", "macBytes:" + macBytes.length + "," + nif.getName());
                StringBuilder res1 = new StringBuilder();
                // Each byte becomes two upper-case hex digits and a colon, so bytes 0x02,0x00
                // build "02:00:", and the trailing colon is trimmed below to give "02:00".
                for (byte b : macBytes) {
                    res1.append(String.format("%02X:", b));

                }
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }


    /**
     * Fetches the banner list for category "13" and loads the image at index 3 into change_sex_iv.
     * A non-success code shows the server message instead, and a network error only runs the
     * default handling.
     */
    private void getBannder() {
        HttpParams params = new HttpParams();
        params.put("cid", "13");
        OkGo.<String>post(URLs.BANNER).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BannerBean>() {
                }.getType();
                bannerBean = GsonHelper.gson.fromJson(response.body(), type);
                // A code of 1 means success, but the image still needs more than three entries, so
                // a short list leaves the view unchanged without a message.
                if (bannerBean.getCode()==1){
                    if (bannerBean.getData().size()>3)
                        Glide.with(Register_Activity.this).load(bannerBean.getData().get(3).getImg()).into(change_sex_iv);
                }else {
                    UIhelper.ToastMessage(bannerBean.getMsg());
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

    @Override
    public int addContentView() {
        return R.layout.register_activity;
    }
    /**
     * Filled asynchronously by getDeviceTokenCallback and sent with login only when sex is not 1.
     */
    private String deviceToken ;
    /**
     * Set once in initData and may be null on devices where no lookup succeeds.
     */
    private String mac;

    @OnClick({R.id.get_code_iv, R.id.login_code_iv, R.id.user_xieyi_tv, R.id.user_sxieyi_tv, R.id.login_tv})
    public void onViewClicked(View view) {
        // One handler serves all five bound views and dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.get_code_iv:
                phone = loginPhoneEdt.getText().toString();
                if (Tools.isEmpty(phone)) {
                    Toast.makeText(this, "电话不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The button is disabled and the countdown starts before the code request returns,
                // so a failed request still locks the button until the countdown ends.
                getCodeIv.setEnabled(false);
                mHander.postDelayed(runnable, 1000);
                getCode(phone);
                break;
            case R.id.login_code_iv:
                // Alternates the password field between the visible-password input type and the
                // type set in the else branch, swapping the eye icon to match.
                if (isChecked) {
                    loginCodeIv.setImageResource(R.mipmap.rpdakaimima);
                    loginCodeEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    loginCodeEdt.setInputType(129);
                    loginCodeIv.setImageResource(R.mipmap.rpguanbimima);
                }
                isChecked = !isChecked;
                break;
            case R.id.user_xieyi_tv:
                // Opens the agreement page only when its stored value is non-empty; otherwise the
                // tap does nothing.
                if (!Tools.isEmpty(Tools.getSharedPreferencesValues(this,"user_protocol"))){
                    startActivity(new Intent(this,WebViewActivity.class).putExtra("user_protocol", Tools.getSharedPreferencesValues(this,"user_protocol")));
                }
                break;
            case R.id.user_sxieyi_tv:
                if (!Tools.isEmpty(Tools.getSharedPreferencesValues(this,"privacy"))){
                    startActivity(new Intent(this,WebViewActivity.class).putExtra("privacy", Tools.getSharedPreferencesValues(this,"privacy")));
                }
                break;
            case R.id.login_tv:
                //登陆
                password = "";
                code = "";
                phone = loginPhoneEdt.getText().toString();
                if (Tools.isEmpty(phone)) {
                    Toast.makeText(this, "电话不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                code = codeEdt.getText().toString();
                // The code is required only when sex is 2, matching initData, which hides the code
                // field for sex 1.
                if (Tools.isEmpty(code)&&sex==2) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                password = loginCodeEdt.getText().toString();
                if (Tools.isEmpty(password)) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                login();
                break;
        }
    }

    /**
     * Shows a loading dialog in onStart and closes it on success or error. The server message is
     * shown either way.
     */
    private void getCode(String phone) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        OkGo.<String>post(URLs.GETCODE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    Toast.makeText(Register_Activity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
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
        // Back clears the stored token and r_token and blanks the common "token" header, so later
        // OkGo requests carry no session, then closes the screen.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            Tools.setSharedPreferencesValues(AppContext.applicationContext,"token","");
            Tools.setSharedPreferencesValues(AppContext.applicationContext,"r_token","");
            HttpHeaders headers = new HttpHeaders();
            headers.put("token", "");
            OkGo.getInstance().addCommonHeaders(headers);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Builds the register request from the validated fields. The code is sent only when non-empty,
     * and IMEI only when the device id factory returns one. Location is sent only when a longitude
     * was stored earlier.
     */
    private void login() {
        UIhelper.showLoadingDialog(Register_Activity.this);
        String model = Build.MODEL;
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        if (!Tools.isEmpty(code)){
            params.put("code", code);

        }
        params.put("password", password);
        params.put("sex", sex);
        params.put("model", model);
        String IMEI = DeviceIdFactory.getInstance(Register_Activity.this).getDeviceUuid();
        params.put("register_name", Tools.getAppName(this));
        params.put("version", Tools.getValidUA(Tools.getChannelName(this)+Tools.getAppName(this)+"V" + Tools.getAppVersionName (this)));
        if (!Tools.isEmpty(IMEI)) {
            params.put("IMEI", IMEI);
        }
        // The presence of "Longitude" alone decides whether latitude and district are sent too,
        // even if those values are empty.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Longitude"))) {
            params.put("log", Tools.getSharedPreferencesValues(AppContext.applicationContext, "Longitude"));
            params.put("lat", Tools.getSharedPreferencesValues(AppContext.applicationContext, "Latitude"));
            params.put("place", Tools.getSharedPreferencesValues(AppContext.applicationContext, "District"));
        }
        // Device checks ride along only for sex other than 1: the flag 1, the YunCeng token and
        // the MAC, any of which may be null.
        if (sex!=1){
            params.put("check_device",1);
            params.put("deviceToken",deviceToken);
            params.put("mac",mac);
        }
        OkGo.<String>post(URLs.LOGIN).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<LoginBean>>() {
                }.getType();
                BaseBean<LoginBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.stopLoadingDialog();
                // On success the new token and client identity replace the common headers, so
                // every later OkGo request is authenticated.
                if (baseBean.isSuccess()) {
                    HttpHeaders headers = new HttpHeaders();
                    headers.put("token", baseBean.getData().getToken());
                    headers.put("register_name", Tools.getValidUA(Tools.getAppName(Register_Activity.this)));
                    headers.put("version", Tools.getValidUA(Tools.getChannelName(Register_Activity.this)+Tools.getAppName(Register_Activity.this)+"V" + Tools.getAppVersionName (Register_Activity.this)));
                    OkGo.getInstance().addCommonHeaders(headers);
                    // is_register of 1 means a new account. The room id is stored only when it is
                    // present and not "0".
                    if (baseBean.getData().getIs_register() == 1) {//注册
                        if (!Tools.isEmpty(baseBean.getData().getRoom_id())&&!baseBean.getData().getRoom_id().equals("0"))
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "login_room_id", baseBean.getData().getRoom_id());
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_pay", baseBean.getData().getIs_pay());
                        // uuid is turned into a string by appending "", so a numeric or null value
                        // reaches CompleteActivity as text.
                        startActivity(new Intent(Register_Activity.this, CompleteActivity.class).putExtra("token", baseBean.getData().getToken()).putExtra("sex", sex).putExtra("r_token", baseBean.getData().getR_token()).putExtra("uuid", baseBean.getData().getUuid() + ""));
                    } else {
                        // An existing account that the server logged in is reported as already
                        // registered, and the screen stays open.
                        if (baseBean.getMsg().equals("登陆成功")) {
                            Toast.makeText(Register_Activity.this, "该账号已被注册", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Code 2002 shows nothing.
                    if (baseBean.getCode() == 2002) {

                    } else {
                        if (baseBean.getCode() == 0) {
                            // For sex 1 the code field is hidden, so a wrong-code reply from the
                            // server is shown as already registered instead of the raw message.
                            if (baseBean.getMsg().equals("验证码错误")&&sex==1){
                                Toast.makeText(Register_Activity.this, "该账号已被注册", Toast.LENGTH_SHORT).show();
                            }else {
                                UIhelper.ToastMessage(baseBean.getMsg());
                            }

                        } else {
                            UIhelper.ToastMessage(baseBean.getMsg());
                        }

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
            }
        });
    }

    /**
     * Drives the resend label one step per message. A non-zero count shows the seconds and
     * schedules the Runnable again one second later. Zero re-enables the button and resets the
     * shared counter.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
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
                default:
                    break;
            }
        }
    };

    /**
     * Sends the current count and then decrements the field. The first tick shows 60, and the
     * label turns to resend after the message carrying 0, about 61 seconds after the tap.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 0;
            Bundle bundle = new Bundle();
            bundle.putInt("count", count--);
            msg.setData(bundle);
            mHander.sendMessage(msg);
        }
    };

}
