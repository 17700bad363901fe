package com.tm.rentpomelo.view.activity.home;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lahm.library.EasyProtectorLib;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.stx.xhb.xbanner.XBanner;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.AppIdBean;
import com.tm.rentpomelo.bean.NewUserBean;
import com.tm.rentpomelo.bean.SensitiveBean;
import com.tm.rentpomelo.bean.activity.VersionBean;
import com.tm.rentpomelo.bean.activity.refrebean;
import com.tm.rentpomelo.bean.home.BannerBean;
import com.tm.rentpomelo.bean.login.ImgsBean;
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
import com.tm.rentpomelo.utils.PulicVoid;
import com.tm.rentpomelo.utils.RoundProgressBar;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.login.Change_Login_Activity;
import com.tm.rentpomelo.view.activity.login.Login_Activity;
import com.tm.rentpomelo.view.popwindows.XiYiPopWindows;
import com.tm.rentpomelo.view.popwindows.XiYiPopWindowsTwo;
import com.umeng.commonsdk.UMConfigure;
import com.brabevia.a.library.YAMainActivity;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class AppLoading extends BaseActivity implements View.OnClickListener{
    private Timer timer=new Timer();
    @BindView(R.id.img_gg)
    ImageView img_gg;
    @BindView(R.id.load_goto_gg)
    RoundProgressBar loadGotoGg;
    private int roundProgress = 0;
    @BindView(R.id.f_load_gg)
    RelativeLayout f_load_gg;
    @BindView(R.id.recycler)
    XBanner recycler;
    BannerBean changebannger;
    List<ImgsBean> data;
    BaseBean<AppIdBean> appIdBean;
    BaseBean<VersionBean> versionBeanBaseBean;
    BaseBean<refrebean> refrebeanBaseBean;
    DemoHelper demoHelper;

    private String ids;

    @BindView(R.id.adsFl)
    FrameLayout adsParent;

    private boolean isChecked = false;
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 12314 is sent when the first agreement popup is declined. It shows a second popup;
            // accepting closes it and continues as an accepted agreement, and declining again
            // finishes the activity and ends the process.
            if (msg.what == 12314) {
               XiYiPopWindowsTwo xiYiPopWindows = new XiYiPopWindowsTwo(AppLoading.this, f_load_gg);
                xiYiPopWindows.setXieYiListener(new XiYiPopWindows.XieYiListener() {
                    @Override
                    public void isOK(boolean isOk) {
                        if (isOk) {
                            xiYiPopWindows.dismiss();
                            acceptAgreement();
                        } else {
                            finish();
                            System.exit(0);
                        }
                    }
                });
            } else if (msg.what == 32113) {
                try {
                    timer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //登录用户的刷新数据尚未返回时稍后再试
                if (refrebeanBaseBean == null && Login_Activity.isLogin(AppLoading.this)) {
                    Toast.makeText(AppLoading.this, "数据初始化中，请稍后重试", Toast.LENGTH_SHORT).show();
                    mHander.postDelayed(runnable, 1000);
                } else {
                    startMain();
                }
            } else {
                Bundle da = msg.getData();
                int count = da.getInt("count");
                // A message without a "count" extra reads as 0, so it does nothing here. This is
                // what happens to the message sent from onClick.
                if (count > 0) {
                    if (refrebeanBaseBean == null && Login_Activity.isLogin(AppLoading.this)) {
                        mHander.postDelayed(runnable, 1000);
                    } else {
                        // duration is zeroed before entering the app. Any retry message still
                        // queued then carries count 0 and is ignored by the count > 0 guard.
                        duration = 0;
                        startMain();
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window background is dropped before super.onCreate, before the content view is set,
        // so only the layout draws behind the splash.
        getWindow().getDecorView().setBackground(null);

        super.onCreate(savedInstanceState);
        setStatusBar();
        // When the launcher brings an existing task to the front, this splash is finished at once
        // so a second loading screen does not stack over the running one.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    /**
     * NotificationChannel exists only from API 26 on, so callers must check the SDK level first.
     * The channel is silent but shows a red light and a badge. Creating it again with the same id
     * keeps the existing channel.
     */
    public static void createNotifyChannel(Context context, String ID_CALL) {
        CharSequence name = "通知";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel mChannel = new NotificationChannel(ID_CALL, name, importance);
        mChannel.setSound(null, null);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.RED);
        mChannel.setShowBadge(true);
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.createNotificationChannel(mChannel);
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        if (Login_Activity.isLogin(this)) {

            demoHelper = new DemoHelper(new DemoHelper.AppIdsUpdater() {
                @Override
                public void OnIdsAvalid(String s) {
                    ids = s;
                }
            });
            // The ids callback can arrive after refresh() has already built its parameters. In
            // that case the request falls back to the DeviceIdFactory uuid.
            demoHelper.getDeviceIds(this);
            weiChatAppId();
            refresh();
        }
        SharedPreferences st = getSharedPreferences("frist", MODE_PRIVATE);
        PulicVoid.isFrist = st.getBoolean("is", true);
        isChecked = st.getBoolean("ok", false);
        // The "frist" prefs hold two flags: "is" (true until load() first runs) and "ok" (the
        // agreement was accepted). The popup is shown until "ok" has been stored.
        if (PulicVoid.isFrist) {
            showPop();
        } else {
            img_gg.setVisibility(View.VISIBLE);
            if (isChecked) {
                weiChatAppId();
                // getVersion(0) ends in startMain() once the config is saved. Here that happens
                // without any countdown.
                getVersion(0);
                getSensitive();//获取敏感词表
            } else {
                showPop();
            }
        }
    }

    /**
     * From Lollipop on, the layout extends under a transparent status bar with dark icons.
     * LIGHT_STATUS_BAR itself takes effect only from API 23.
     */
    private void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            //内容延伸到状态栏下方，状态栏使用深色图标
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void isFromTo() {
        Log.e("TAG", "is_mkf==:"+Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0));
        startActivity(new Intent(this, YAMainActivity.class));
    }


    //刷新多项信息
    private void refresh() {
        HttpParams params = new HttpParams();
        // Location fields are sent only when a longitude is stored. The other three keys are
        // assumed to be written together with it.
        if(!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Longitude"))){
            params.put("log", Tools.getSharedPreferencesValues(AppContext.applicationContext, "Longitude"));//经度
            params.put("lat", Tools.getSharedPreferencesValues(AppContext.applicationContext, "Latitude"));//纬度
            params.put("place",Tools.getSharedPreferencesValues(AppContext.applicationContext, "District"));//区县
            params.put("city",Tools.getSharedPreferencesValues(AppContext.applicationContext, "City"));//城市
        }
        String deviceUuid = DeviceIdFactory.getInstance(AppLoading.this).getDeviceUuid();
        // The IMEI parameter is the ROM name, a "+" and an id. The async ids value is used when
        // present, otherwise the device uuid.
        if(Tools.isEmpty(ids)) {
            Log.v("this","IMEI=="+deviceUuid);
            params.put("IMEI", RomUtil.getName() + "+" + deviceUuid);
        }else if(!Tools.isEmpty(ids)){
            params.put("IMEI", RomUtil.getName() + "+" + ids.trim());
        }
        params.put("version", Tools.getValidUA(Tools.getChannelName(AppLoading.this) + Tools.getAppName(this) + "V" + Tools.getAppVersionName(AppLoading.this)));//版本信息
        params.put("model", Build.MODEL);
        params.put("check_skill", 1);
        Tools.getSign(params);
        OkGo.<String>post(URLs.REFRESH)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<refrebean>>() {
                        }.getType();
                        refrebeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (refrebeanBaseBean != null && refrebeanBaseBean.isSuccess()) {
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_pay",
                                    refrebeanBaseBean.getData().getIs_pay());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_verify",
                                    refrebeanBaseBean.getData().getIs_verify());//当前是否实名
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "ID", refrebeanBaseBean.getData().getID());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_real", refrebeanBaseBean.getData().getIs_real());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "check_skill",
                                    refrebeanBaseBean.getData().getCheck_skill());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "tips_switch",
                                    refrebeanBaseBean.getData().getTips_switch());
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String nowTime = simpleDateFormat.format(new Date());
                            // member_time is compared in seconds against the current time divided
                            // by 1000. 0 stores "0" (none), a future time stores "1", and a past
                            // time stores "2". For example, member_time 1700000000 against a
                            // current time of 1699999999 stores "1".
                            if (refrebeanBaseBean.getData().getMember_time() == 0) {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member",
                                        "0");
                            } else {
                                if (DateUtil.dateToTimeStamp(nowTime) / 1000 < refrebeanBaseBean.getData().getMember_time()) {
                                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member",
                                            "1");
                                } else {
                                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member",
                                            "2");
                                }
                            }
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
    protected void onDestroy() {
        super.onDestroy();
        recycler = null;
    }

    private void getVersion(int typ) {
        // fanHidden is cleared before each request. It is written again only when the server sends
        // a non-empty value, so an old value never survives a response that omits it.
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "fanHidden","");
        HttpParams params = new HttpParams();
        params.put("getSensitive", 1);
        params.put("get_app_icp", 38);
        params.put("class", 10);
        Tools.getSign(params);
        OkGo.<String>post(URLs.VERSION)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<VersionBean>>() {
                        }.getType();
                        versionBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (versionBeanBaseBean.isSuccess()) {
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "app_icp", versionBeanBaseBean.getData().getApp_icp());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "VersionCode", versionBeanBaseBean.getData().getVersionCode());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "VersionDetail", versionBeanBaseBean.getData().getDetail());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "VersionForce", versionBeanBaseBean.getData().getForce());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "VersionUrl", versionBeanBaseBean.getData().getUrl());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "qh_kg", versionBeanBaseBean.getData().getQh_kg());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "privacy", versionBeanBaseBean.getData().getPrivacy());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "user_protocol", versionBeanBaseBean.getData().getUser_protocol());

                            if (versionBeanBaseBean.getData().isGame_mask()) {
                                // 值为真时执行动作
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "game_mask","1");
                            } else {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "game_mask","0");
                            }
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "reg_jump_type", versionBeanBaseBean.getData().getReg_jump_type());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_show_online_status", versionBeanBaseBean.getData().getIs_show_online_status());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "city_show", versionBeanBaseBean.getData().getCity_show());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "show", versionBeanBaseBean.getData().getShow());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "reg_show", versionBeanBaseBean.getData().isReg_show()?"1":"0");
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "cityUnline", versionBeanBaseBean.getData().getCityUnline());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "join_coin_str", versionBeanBaseBean.getData().getJoin_coin_str());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "join_coin_str2", versionBeanBaseBean.getData().getJoin_coin_str2());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "join_coin", versionBeanBaseBean.getData().getJoin_coin());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "task_total", versionBeanBaseBean.getData().getTask_total());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "unlock_money", versionBeanBaseBean.getData().getUnlock_money());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "unlock_money_line", versionBeanBaseBean.getData().getUnlock_money_line());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "Beauty", versionBeanBaseBean.getData().getBeauty());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "open_auto_check", versionBeanBaseBean.getData().getOpen_auto_check());
                            if (versionBeanBaseBean.getData().isWechat_switch()) {
                                // 值为真时执行动作
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "has_wechat","1");
                            } else {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "has_wechat","0");
                            }
                            // The generated local user list is built only when is_mkf is false. In
                            // any other case newUserBeanList keeps whatever it held before.
                            if (versionBeanBaseBean.getData().isIs_mkf()) {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_mkf",1);
                            }else{
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_mkf",0);
                                Resources resource = getResources();
                                String []ids_name = resource.getStringArray(R.array.id_list);
                                String []name_name = resource.getStringArray(R.array.name_list);
                                String []head_name = resource.getStringArray(R.array.head_img);
                                String []msgs ;
                                newUserBeanList = new ArrayList<>();
                                Random  random = new Random();
                                for(int i = 0;i< ids_name.length;i++){
                                    NewUserBean newUserBean = new NewUserBean();
                                    newUserBean.setId(ids_name[i]);
                                    // like_num is a random count from 0 to 19, stored as a string.
                                    newUserBean.setLike_num(random.nextInt(20)+"");
                                    List<NewUserBean.UserMsg> userMsgList = new ArrayList<>();
                                    // Users are grouped by tens: indices 0–9 read content_1, 10–19
                                    // read content_2, and so on through content_6.
                                    if(i<10){
                                        msgs = resource.getStringArray(R.array.content_1);
                                    }else if(i<20){
                                        msgs = resource.getStringArray(R.array.content_2);
                                    }else if(i<30){
                                        msgs = resource.getStringArray(R.array.content_3);
                                    }else if(i<40){
                                        msgs = resource.getStringArray(R.array.content_4);
                                    }else if(i<50){
                                        msgs = resource.getStringArray(R.array.content_5);
                                    }else if(i<60){
                                        msgs = resource.getStringArray(R.array.content_6);
                                    }else{
                                        msgs = new String[]{};
                                    }
                                    // listSize is a random number from 1 to 3 and is stored next
                                    // to the list. The list itself always gets exactly three
                                    // messages.
                                    int listSize = random.nextInt(3)+1;
                                    for(int j = 0;j<3;j++) {
                                        NewUserBean.UserMsg userMsg = new NewUserBean.UserMsg();
                                        userMsg.setId("");
                                        Log.v("this", "i==========="+i);
                                        // Each user takes three consecutive entries from its
                                        // group's array, starting at (i % 10) * 3. For example, i
                                        // = 13 reads content_2 entries 9, 10 and 11. Each content
                                        // array therefore needs at least 30 entries.
                                        int msgs2 = i % 10;
                                        Log.v("this", "msgs2==============" + msgs2);
                                        if(msgs2 >0) {
                                            userMsg.setMsg(msgs[msgs2 * 3 + j]);
                                        }else{
                                            userMsg.setMsg(msgs[j]);
                                        }
                                        // The head image and name are drawn at random for each
                                        // message, so the same user can show different senders.
                                        userMsg.setHead(head_name[random.nextInt(head_name.length)]);
                                        userMsg.setName(name_name[random.nextInt(name_name.length)]);
                                        userMsgList.add(userMsg);
                                    }
                                    newUserBean.setMsg_listSize(listSize+"");
                                    newUserBean.setMsg_list(userMsgList);
                                    newUserBeanList.add(newUserBean);
                                }
                            }
                            // Any non-empty domain from the server is stored as sent, and an
                            // empty one clears the setting.
                            if (!Tools.isEmpty(versionBeanBaseBean.getData().getDomain())) {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "domain",
                                        versionBeanBaseBean.getData().getDomain());
                            } else {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "domain",
                                        "");
                            }
                            if(!Tools.isEmpty(versionBeanBaseBean.getData().getFanHidden())) {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "fanHidden",
                                        versionBeanBaseBean.getData().getFanHidden());
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "eggHidden",
                                        versionBeanBaseBean.getData().getEggHidden());
                            }

                            if(!Tools.isEmpty(versionBeanBaseBean.getData().getSkill_str())) {

                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "startString",
                                        versionBeanBaseBean.getData().getSkill_str());
                            }

                            // typ 1 (from load()) routes here: to YAMainActivity when is_mkf is 0,
                            // otherwise to the login screen, also marking the agreement as
                            // accepted. Other values go through startMain().
                            if (typ == 1) {// typ为1时在这里跳转，否则进入startMain
                                int is_mkf = Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0);
                                if (is_mkf == 0) {
                                    isFromTo();
                                } else {
                                    SharedPreferences st = getSharedPreferences("frist", MODE_PRIVATE);
                                    st.edit().putBoolean("ok", true).commit();
                                    Intent intent = new Intent(AppLoading.this, Change_Login_Activity.class);
                                    startActivity(intent);
                                }
                            } else {
                                startMain();
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e("haha", "错误====" + response.message());
                        if (response.getRawResponse() != null) {
                            Log.e("haha", "错误====" + response.getRawResponse().code());
                        }
                        // The loading dialog is stopped on any error, so the splash is never left
                        // behind a spinner.
                        UIhelper.stopLoadingDialog();
                        // A 404 clears the stored domain, so later requests use the default base
                        // again. The background thread waits a second, then restarts the app.
                        if (response.getRawResponse() != null && response.getRawResponse().code() == 404) {
                            Log.v("this", response.getRawResponse().code() + "domain");
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "domain",
                                    "");
                            Toast.makeText(AppLoading.this, "服务器压力过大，1秒钟后重新启动切换线路", Toast.LENGTH_SHORT).show();
                            Thread la = new Thread(() -> {
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                restarAPP();
                            });
                            la.start();
                        }
                    }
                });
    }

    /**
     * The launch intent is scheduled with the alarm manager for one second from now, then the
     * process is ended. The app therefore starts again in a fresh process. FLAG_ONE_SHOT lets that
     * pending intent fire only once.
     */
    void restarAPP() {
        Intent mStartActivity = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity,
                PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, mPendingIntent);
        System.exit(0);
    }

    /**
     * This runs only after the agreement was accepted in showPop(). On first launch it clears the
     * "is" flag before anything else, so the next start takes the non-first path.
     */
    private void load() {
        if (Login_Activity.isLogin(AppLoading.this)) {
            getChangeBannder();
        }
        SharedPreferences st = getSharedPreferences("frist", MODE_PRIVATE);
        PulicVoid.isFrist = st.getBoolean("is", true);
        isChecked = st.getBoolean("ok", false);
        if (PulicVoid.isFrist) {//首次启动
            SharedPreferences.Editor edit = st.edit();
            edit.putBoolean("is", false).commit();
            // On first launch "ok" has just been committed by showPop(), so this branch normally
            // runs and getVersion(1) does the navigation.
            if (isChecked) {
                weiChatAppId();
                getVersion(1);
                getSensitive();
            }
        } else {
            img_gg.setVisibility(View.VISIBLE);
            if (isChecked) {
                weiChatAppId();
                getVersion(1);
                getSensitive();//获取敏感词表

            } else {
                // This path runs the visible 3-second countdown while the config and app id load
                // in parallel. Navigation then comes from message 32113 or getVersion(0),
                // whichever arrives first.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The timer ticks every 100 ms and each tick adds 3, so roundProgress runs
                        // 0, 3, …, 96, 99. The first value at or above 97.5 is 99, reached after
                        // 33 ticks (about 3.3 s). The next tick then finishes the countdown.
                        if (roundProgress >= 97.5) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            //进度更新完成调用
                            loadGotoGg.setProgress(100);
                            // Message 32113 ends the countdown. The handler cancels the timer and
                            // either enters the app or starts the one-second readiness retry.
                            mHander.obtainMessage(32113).sendToTarget();
                        } else {
                            //更新加载进度
                            AppLoading.this.runOnUiThread(() -> {
                                // roundProgress is only changed on the UI thread, but the check
                                // above reads it from the timer thread. The loop therefore stops
                                // one tick after the UI update lands.
                                roundProgress = roundProgress + 3;
                                loadGotoGg.setProgress(roundProgress);
                                // The countdown label is 3 - roundProgress / 50 in integer math.
                                // Values 0–49 show "3", 50–98 show "2", and the final 99 shows
                                // "1".
                                loadGotoGg.setText(3 - (roundProgress / 50) + "");
                            });
                        }
                    }
                }, 0, 100);
                getVersion(0);
                weiChatAppId();
            }
        }
    }

    void showPop() {
        f_load_gg.post(() -> {
            XiYiPopWindows xiYiPopWindows = new XiYiPopWindows(AppLoading.this, f_load_gg);
            xiYiPopWindows.setXieYiListener(isOk -> {
                if (isOk) {
                    acceptAgreement();

                } else {
                    mHander.obtainMessage(12314).sendToTarget();
                }
            });
        });

    }

    private void acceptAgreement() {
        // OAID_int counts how many times the agreement has been accepted on this
        // install.
        Tools.setSharedPreferencesValues(AppLoading.this, "OAID_int", Tools.getSharedPreferencesValues(AppLoading.this, "OAID_int", 0) + 1);
        SharedPreferences st = getSharedPreferences("frist", MODE_PRIVATE);
        st.edit().putBoolean("ok", true).commit();
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "fanHidden","");
        Tools.setSharedPreferencesValues(AppContext.applicationContext,"isFrist",1);
        // Analytics, the chatroom and RongIM are initialised only after the user
        // accepts. Declining leaves all of these SDKs uninitialised.
        UMConfigure.init(AppContext.applicationContext, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);
        AppContext.initIm();
        // The common headers are added before load(), so every request it starts
        // carries the token (if stored), the app name, version code and version
        // string.
        HttpHeaders headers = new HttpHeaders();
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppLoading.this, "token"))) {
            headers.put("token", Tools.getSharedPreferencesValues(AppLoading.this, "token"));
        }
        headers.put("register-name", Tools.getValidUA(Tools.getAppName(AppLoading.this)));
        headers.put("version-code", Tools.getValidUA(Tools.getAppVersionCode(AppLoading.this)+""));//版本号
        headers.put("version", Tools.getValidUA(Tools.getChannelName(AppLoading.this) + Tools.getAppName(AppLoading.this) + "V" + Tools.getAppVersionName(AppLoading.this)));//版本信息
        // addCommonHeaders adds to OkGo's global headers, so they apply to all later
        // requests in the process.
        OkGo.getInstance().addCommonHeaders(headers);
        load();
    }

    /**
     * This variant only records the acceptance. It does not start the SDKs or call load().
     */
    void showPop2() {
        f_load_gg.post(() -> {
            XiYiPopWindows xiYiPopWindows = new XiYiPopWindows(AppLoading.this, f_load_gg);
            xiYiPopWindows.setXieYiListener(isOk -> {
                if (isOk) {
                    SharedPreferences st = getSharedPreferences("frist", MODE_PRIVATE);
                    st.edit().putBoolean("ok", true).commit();
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "fanHidden","");
                    Tools.setSharedPreferencesValues(AppContext.applicationContext,"isFrist",1);
                } else {
                    mHander.obtainMessage(12314).sendToTarget();
                }
            });
        });

    }

    private void getChangeBannder() {
        HttpParams params = new HttpParams();
        // Category "13" is fetched only for its response code. A non-1 code shows the server
        // message, and the banner data is kept in changebannger without being displayed.
        params.put("cid", "13");
        Tools.getSign(params);
        OkGo.<String>post(URLs.BANNER)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BannerBean>() {
                        }.getType();
                        changebannger = GsonHelper.gson.fromJson(response.body(), type);
                        if (changebannger != null && changebannger.getCode() != 1) {
                            UIhelper.ToastMessage(changebannger.getMsg());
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

    private void weiChatAppId() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.getWechatAppId)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<AppIdBean>>() {
                        }.getType();
                        appIdBean = GsonHelper.gson.fromJson(response.body(), type);
                        // Both the code and the parsed bean are checked before getData() is read.
                        // The success path registers the returned app id with WeChat.
                        if (appIdBean != null && appIdBean.getCode() == 1) {
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "appId", appIdBean.getData().getAppid());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "appId", appIdBean.getData().getAppid());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "payOne", appIdBean.getData().getOne());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "payTwo", appIdBean.getData().getTwo());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "payThree", appIdBean.getData().getThree());
                            AppContext.registToWX(appIdBean.getData().getAppid());
                        } else {
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "appId", "");
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "payOne", "0");
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "payTwo", "1");
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "payThree", "1");
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "payFour", "0");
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

    private void getSensitive() {
        HttpParams params = new HttpParams();
        // An update_time of 0 asks the server for the full word table. Later calls send the stored
        // time so only changes are returned.
        if(Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "update_time"))){
            params.put("update_time",0);//本地敏感词表的更新时间
        }else {
            params.put("update_time", Tools.getSharedPreferencesValues(AppContext.applicationContext, "update_time"));//本地敏感词表的更新时间
        }
        Tools.getSign(params);
        OkGo.<String>post(URLs.getSensitive)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<SensitiveBean>>() {
                        }.getType();
                        BaseBean<SensitiveBean> sensitiveBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (sensitiveBeanBaseBean != null && sensitiveBeanBaseBean.getCode() == 1) {
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "update_time", sensitiveBeanBaseBean.getData().getUpdate_time());
                            // The raw response is saved only when it has rows. An empty
                            // incremental reply advances update_time but keeps the previously
                            // stored table.
                            if( sensitiveBeanBaseBean.getData().getRows().size()>0){
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "Sensitive", response.body());
                            }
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


    private void getBannder() {
        HttpParams params = new HttpParams();
        params.put("cid", "12");
        params.put("num", "12");
        Tools.getSign(params);
        OkGo.<String>post(URLs.BANNER)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BannerBean>() {
                        }.getType();
                        BannerBean bannerBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bannerBeanBaseBean.getCode() == 1) {
                            data = new ArrayList<>();
                            // At most six banners are kept. Fewer than six are used as returned;
                            // otherwise the first six are copied.
                            if (bannerBeanBaseBean.getData().size() < 6) {
                                data = bannerBeanBaseBean.getData();
                            } else {
                                for (int i = 0; i < 6; i++) {
                                    data.add(bannerBeanBaseBean.getData().get(i));
                                }
                            }
                            // onDestroy nulls recycler, so a response arriving after the activity
                            // is gone shows a toast instead of touching the banner.
                            if (recycler == null || data == null) {
                                Toast.makeText(AppLoading.this, "网络数据获取异常", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            recycler.setBannerData(R.layout.load_1, data);
                            recycler.loadImage((banner, item, view, position) -> {
                                ImageView imageView = view.findViewById(R.id.load_iv);
                                ImageView textView = view.findViewById(R.id.load_t_iv);
                                Glide.with(AppLoading.this)
                                        .load(((ImgsBean) item).getImg())
                                        .into(imageView);
                                // Positions 0–4 get a fixed caption image. Position 5 hides the
                                // caption, which matches the six-item cap above.
                                switch (position) {
                                    case 0:
                                        textView.setImageResource(R.mipmap.wenan_1);
                                        break;
                                    case 1:

                                        textView.setImageResource(R.mipmap.wenan_2);
                                        break;
                                    case 2:

                                        textView.setImageResource(R.mipmap.wenan_3);
                                        break;
                                    case 3:

                                        textView.setImageResource(R.mipmap.wenan_4);
                                        break;
                                    case 4:
                                        textView.setImageResource(R.mipmap.wenan_5);
                                        break;
                                    case 5:
                                        textView.setVisibility(View.GONE);
                                        break;
                                    default:
                                        break;
                                }
                            });
                        } else {
                            UIhelper.ToastMessage(bannerBeanBaseBean.getMsg());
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


    //重新检查数据是否就绪
    private int duration = 1;
    /**
     * Each run posts a what=0 message carrying duration as "count". While duration is 1, the
     * handler keeps re-checking whether refresh data has arrived.
     */
    Runnable runnable = () -> {
        Message message = new Message();
        message.what = 0;
        Bundle bundle = new Bundle();
        bundle.putInt("count", duration);
        message.setData(bundle);
        mHander.sendMessage(message);
    };

    /**
     * When is_mkf is 0, startMain always goes to YAMainActivity. Otherwise it checks for an
     * emulator first and ends the process if one is detected.
     */
    void startMain() {
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
            isFromTo();
        } else {
            if(EasyProtectorLib.checkIsRunningInEmulator(this,(s) -> {
                Log.v("this","emulatorInfo=="+s);
            })){
                Toast.makeText(AppLoading.this,"请不要使用模拟器",Toast.LENGTH_SHORT).show();
                finish();
                System.exit(0);
            }
            // Users who are not logged in go to the login screen and this activity stays open.
            // Logged-in users open MainActivity with changNum reset to 0, and the splash finishes.
            if (!Login_Activity.isLogin(this)) {
                Intent intent = new Intent(AppLoading.this, Change_Login_Activity.class);
                startActivity(intent);
            } else {
                if (refrebeanBaseBean != null) {
                    MainActivity.changNum = 0;
                    Intent intent = Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0 ? new Intent(AppLoading.this, MainActivity.class) : new Intent(this, MainActivity.class);
                    startActivity(intent);
                } else {
                    MainActivity.changNum = 0;
                    Intent intent = Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0 ? new Intent(AppLoading.this, MainActivity.class) : new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // This sends an empty what=0 message. With no "count" in its data, the handler's count > 0
        // check skips it.
        mHander.obtainMessage().sendToTarget();
    }

    @Override
    public int addContentView() {
        return R.layout.app_loading;
    }
    /**
     * This is static, so the generated list outlives the activity and is shared with other
     * screens.
     */
    public static List<NewUserBean> newUserBeanList = new ArrayList<>();

}
