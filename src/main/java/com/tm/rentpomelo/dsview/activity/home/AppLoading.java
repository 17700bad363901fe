/*
 * Runs the launch screen: it loads banner pages, asks once for agreement to the
 * personal-information statement, runs a short countdown, and caches server configuration in
 * SharedPreferences before leaving for MainActivity (logged in) or Change_Login_Activity (not
 * logged in). initData starts load(), which picks first-launch banners or the countdown timer; the
 * timer thread ends by sending message 32113 to mHander, whose handleMessage decides when to call
 * startMain(). For logged-in users, leaving waits on the refresh() callback: a non-null
 * refrebeanBaseBean or a true refreshFailed releases it, and until then mHander re-posts runnable
 * every second. Every network callback writes results into fields or SharedPreferences that other
 * steps read later, so no step waits directly on another request except this refresh gate.
 */
package com.tm.rentpomelo.dsview.activity.home;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.stx.xhb.xbanner.XBanner;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.DeviceIdFactory;
import com.tm.rentpomelo.utils.PulicVoid;
import com.tm.rentpomelo.utils.RoundProgressBar;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.login.Change_Login_Activity;
import com.tm.rentpomelo.view.activity.login.Login_Activity;
import com.tm.rentpomelo.view.popwindows.XiYiPopWindows;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.bean.AppIdBean;
import com.tm.rentpomelo.bean.activity.refrebean;
import com.tm.rentpomelo.bean.activity.VersionBean;
import com.tm.rentpomelo.bean.home.BannerBean;
import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.service.RomUtil;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AppLoading extends  BaseActivity implements View.OnClickListener {
    /**
     * Container whose visibility decides whether load() ends by calling getVersion(); it is also
     * the anchor view for the agreement popup.
     */
    @BindView(R.id.f_load_gg)
    RelativeLayout f_load_gg;
    /**
     * Banner pager filled by getBannder(); set to null in onDestroy so a late banner response
     * stops at its null check.
     */
    @BindView(R.id.recycler)
    XBanner recycler;
    /**
     * Countdown ring driven by the timer task in load(), moved by 3 every 100 ms.
     */
    @BindView(R.id.load_goto_gg)
    RoundProgressBar loadGotoGg;
    /**
     * Shown on later launches and hidden on the first launch, when the banner pages are shown
     * instead.
     */
    @BindView(R.id.img_gg)
    ImageView img_gg;
    /**
     * Banner items for the first-launch pager, never more than six.
     */
    List<ImgsBean> data;
    /**
     * Cleared in onDestroy so a countdown message arriving after destruction opens nothing.
     */
    private boolean isLoad = true;
    /**
     * Single Timer used for the countdown; once cancelled it cannot be scheduled again, so load()
     * schedules it at most once.
     */
    private Timer timer = new Timer();
    /**
     * Countdown progress from 0 up to 99, in steps of 3.
     */
    private int roundProgress = 0;
    /**
     * Mirrors the "ok" flag in the "frist" preferences, set once the user accepts the agreement
     * popup.
     */
    private boolean isChecked = false;
    /**
     * Set by refresh() on a network error so the handler stops waiting for refrebeanBaseBean.
     */
    private boolean refreshFailed = false;
    /**
     * Banner response for the login screen, handed to Change_Login_Activity as the "bean" extra
     * when present.
     */
    BannerBean changebannger;
    /**
     * Non-null once refresh() receives any parseable answer; the handler uses this as its signal
     * that the data is ready.
     */
    BaseBean<refrebean> refrebeanBaseBean;
    BaseBean<VersionBean> versionBeanBaseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Removes the window's background drawable before the layout is set, so only the layout
        // content is drawn.
        this.getWindow().getDecorView().setBackground(null);
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        // When the intent only brought an existing task forward, this instance finishes instead of
        // running the launch flow again.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    /**
     * 创建通知渠道
     */
    public static void createNotifyChannel(Context context, String channelid) {
        String channelName = "通知";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        NotificationChannel channel = new NotificationChannel(channelid, channelName, importance);
        //声音
        channel.setSound(null, null);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.setShowBadge(true);
        // 创建通知管理器
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        // load() runs for every user; only the two calls below depend on login.
        load();
        // Only logged-in users fetch the app id and the refresh data. startMain() waits for the
        // refresh data, or for refresh() to fail, before opening MainActivity.
        if (Login_Activity.isLogin(this)) {
            weiChatAppId();
            refresh();
        }
    }

    /**
     * Sends location, device id, version text and model to URLs.REFRESH and caches the account
     * flags it returns. Its result gates startMain() through refrebeanBaseBean and refreshFailed.
     */
    private void refresh() {
        HttpParams params = new HttpParams();
        // The four location keys are sent only when a longitude has been stored; latitude,
        // district and city then go out with whatever value is saved, empty included.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Longitude"))) {
            params.put("log", Tools.getSharedPreferencesValues(AppContext.applicationContext, "Longitude"));
            params.put("lat", Tools.getSharedPreferencesValues(AppContext.applicationContext, "Latitude"));
            params.put("place", Tools.getSharedPreferencesValues(AppContext.applicationContext, "District"));
            params.put("city", Tools.getSharedPreferencesValues(AppContext.applicationContext, "City"));
        }
        String imei = DeviceIdFactory.getInstance(this).getDeviceUuid();
        if (!Tools.isEmpty(imei)) {
            // The device value is sent in the form "<RomUtil.getName()>+<uuid>", and only when the
            // uuid is not empty.
            params.put("IMEI", RomUtil.getName() + "+" + imei);
        }
        params.put("version", Tools.getValidUA(Tools.getChannelName(this) + Tools.getAppName(this) + "V" + Tools.getAppVersionName(this)));
        params.put("model", Build.MODEL);
        params.put("check_skill", 1);
        OkGo.<String>post(URLs.REFRESH)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type jsonType = new TypeToken<BaseBean<refrebean>>() {
                        }.getType();
                        // The bean is stored even when isSuccess() is false, so an error answer
                        // also releases the handler's wait; only the preference writes below need
                        // success.
                        refrebeanBaseBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                        if (refrebeanBaseBean != null) {
                            if (refrebeanBaseBean.isSuccess()) {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_pay", refrebeanBaseBean.getData().getIs_pay());
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_verify", refrebeanBaseBean.getData().getIs_verify());
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "check_skill", refrebeanBaseBean.getData().getCheck_skill());
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "tips_switch", refrebeanBaseBean.getData().getTips_switch());
                                // Formats the current time to whole seconds, converts it back and
                                // divides by 1000, then compares strictly with member_time. For
                                // example, 5000 against a member_time of 6000 gives "1", while
                                // 6000 against 6000 gives "0".
                                if (DateUtil.dateToTimeStamp(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) / 1000 < refrebeanBaseBean.getData().getMember_time()) {
                                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "1");
                                } else {
                                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_member", "0");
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
                        // Lets the handler go on to MainActivity even though no refresh data
                        // arrived.
                        refreshFailed = true;
                    }
                });
    }

    /**
     * Created while the activity is constructed on the main thread, so messages sent from the
     * Timer thread are handled on the main thread. Code 12314 shows the agreement reminder, 32113
     * ends the countdown, and any other code is a poll whose "count" comes from duration.
     */
    private Handler mHander = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 12314) {
                Toast.makeText(AppLoading.this, "请同意个人信息保护声明", Toast.LENGTH_SHORT).show();
                return;
            }
            if (msg.what == 32113) {
                // After onDestroy isLoad is false, so a late end-of-countdown message does
                // nothing.
                if (isLoad) {
                    try {
                        // The timer task has usually cancelled the timer already; a second cancel
                        // has no effect.
                        timer.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // When the countdown ends for a logged-in user but refresh() has not answered
                    // yet, navigation waits. Instead it polls through runnable every second until
                    // refrebeanBaseBean is set or refresh() has failed.
                    if (refrebeanBaseBean == null && !refreshFailed && Login_Activity.isLogin(AppLoading.this)) {
                        Toast.makeText(AppLoading.this, "数据初始化中，请稍后重试", Toast.LENGTH_SHORT).show();
                        mHander.postDelayed(runnable, 1000);
                    } else {
                        startMain();
                        finish();
                    }
                }
            } else {
                // A message without a "count" entry reads 0 here and causes no action, as does
                // every poll sent after duration drops to 0.
                int count = msg.getData().getInt("count");
                if (count > 0) {
                    if (refrebeanBaseBean == null && !refreshFailed && Login_Activity.isLogin(AppLoading.this)) {
                        mHander.postDelayed(runnable, 1000);
                    } else {
                        // Zeroing duration makes any poll still queued carry count 0, so
                        // MainActivity is started only once.
                        duration = 0;
                        startMain();
                        finish();
                    }
                }
            }
        }

    };
    /**
     * Count carried by each poll message: 1 while waiting, 0 once startMain() has run.
     */
    private int duration = 1;
    /**
     * Builds a what-0 message carrying the current duration and hands it to mHander; re-posted
     * every 1000 ms while refresh() has not answered.
     */
    Runnable runnable = () -> {
        Message message = new Message();
        message.what = 0;
        Bundle bundle = new Bundle();
        bundle.putInt("count", duration);
        message.setData(bundle);
        mHander.sendMessage(message);
    };

    //获取敏感词
    private void getVersion() {
        // Clears the hidden-word values first so that a response without fanHidden leaves them
        // empty rather than keeping values from an earlier run. The rest of the method asks
        // URLs.VERSION for version data and sensitive words, then caches each field.
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "fanHidden", "");
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "eggHidden", "");

        HttpParams params = new HttpParams();
        params.put("getSensitive", 1);
        params.put("class", 10);
        OkGo.<String>post(URLs.VERSION)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type jsonType = new TypeToken<BaseBean<VersionBean>>() {
                        }.getType();
                        versionBeanBaseBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                        // Only a successful answer writes the preferences below; on failure
                        // everything stays as it was apart from the two cleared keys.
                        if (versionBeanBaseBean.isSuccess()) {
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "VersionCode", versionBeanBaseBean.getData().getVersionCode());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "VersionDetail", versionBeanBaseBean.getData().getDetail());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "VersionForce", versionBeanBaseBean.getData().getForce());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "VersionUrl", versionBeanBaseBean.getData().getUrl());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "qh_kg", versionBeanBaseBean.getData().getQh_kg());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_show_online_status", versionBeanBaseBean.getData().getIs_show_online_status());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "city_show", versionBeanBaseBean.getData().getCity_show());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "show", versionBeanBaseBean.getData().getShow());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "cityUnline", versionBeanBaseBean.getData().getCityUnline());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "join_coin_str", versionBeanBaseBean.getData().getJoin_coin_str());
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "join_coin", versionBeanBaseBean.getData().getJoin_coin());
                            // Stores the whole raw response body, not just the data part.
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "sensitiveRows", response.body());// 敏感词列表json
                            if (versionBeanBaseBean.getData().isWechat_switch()) {// 微信开关
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "has_wechat", "1");
                            } else {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "has_wechat", "0");
                            }
                            if (versionBeanBaseBean.getData().isIs_mkf()) {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 1);
                            } else {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0);
                            }
                            if (!Tools.isEmpty(versionBeanBaseBean.getData().getDomain())) {
                                //清空后台域名
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "domain", "");
                            }
                            if (!Tools.isEmpty(versionBeanBaseBean.getData().getFanHidden())) {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "fanHidden", versionBeanBaseBean.getData().getFanHidden());
                                // eggHidden is written only when fanHidden is non-empty, so
                                // otherwise it stays at the empty value set at the start.
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "eggHidden", versionBeanBaseBean.getData().getEggHidden());
                            }
                            if (!Tools.isEmpty(versionBeanBaseBean.getData().getSkill_str())) {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "startString", versionBeanBaseBean.getData().getSkill_str());
                            }
                            if (!Tools.isEmpty(versionBeanBaseBean.getData().getPrivacy())) {
                                // replaceAll treats its first argument as a regex; these literals
                                // contain no special characters, so each is replaced as plain
                                // text.
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "privacy", versionBeanBaseBean.getData().getPrivacy().replaceAll("伴心", "租柚"));
                            }
                            if (!Tools.isEmpty(versionBeanBaseBean.getData().getUser_protocol())) {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext, "user_protocol", versionBeanBaseBean.getData().getUser_protocol()
                                        .replaceAll("伴心", "租柚")
                                        .replaceAll("甲公司", "乙公司"));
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
                        UIhelper.stopLoadingDialog();
                        // Only a 404 leads to clearing the domain and restarting; any other error
                        // just closes the loading dialog.
                        if (response.getRawResponse() != null && response.getRawResponse().code() == 404) {
                            Log.v("this", response.getRawResponse().code() + "domain");
                            //清空后台域名
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "domain", "");
                            Toast.makeText(AppLoading.this, "服务器压力过大，1秒钟后重新启动切换线路", Toast.LENGTH_SHORT).show();
                            // Sleeps on a separate thread so the main thread keeps running while
                            // the toast shows, then restarts about two seconds later in total
                            // (this 1 s plus the alarm's 1 s).
                            new Thread(() -> {
                                try {
                                    Thread.sleep(1000);
                                    restarAPP();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }).start();
                        }
                    }
                });
    }

    /**
     * Schedules the app's launch intent as a one-shot alarm 1000 ms ahead, then ends the process.
     * The RTC alarm does not wake a sleeping device, so the relaunch can be delayed until it
     * wakes.
     */
    void restarAPP() {
        Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        PendingIntent restartIntent = PendingIntent.getActivity(
                getApplicationContext(), 0, intent,
                PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC,
                System.currentTimeMillis() + 1000, restartIntent); // 1秒钟后重启应用
        // Ends the process immediately; only the pending alarm brings the app back.
        System.exit(0);
    }

    /**
     * Chooses between the first-launch banner pages and the countdown on later launches, then
     * fetches version data while f_load_gg is visible. Users who are not logged in also get the
     * login-screen banner first.
     */
    private void load() {
        if (!Login_Activity.isLogin(this)) {
            getChangeBannder();
        }
        // A missing "is" key reads as true, so the very first run takes the banner branch, which
        // writes false.
        PulicVoid.isFrist = getSharedPreferences("frist", MODE_PRIVATE).getBoolean("is", true);
        isChecked = getSharedPreferences("frist", MODE_PRIVATE).getBoolean("ok", false);
        if (!PulicVoid.isFrist) {
            img_gg.setVisibility(View.VISIBLE);
            if (!isChecked) {
                showPop();
                // Returning here skips getVersion(); the flow continues only through the popup's
                // answer.
                return;
            } else {
                // Ticks every 100 ms on the Timer's own thread, starting at once.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Progress runs 0, 3, …, 96, 99, so about 33 ticks (roughly 3.3 s) pass
                        // before 99 reaches the 97.5 limit and the end message is sent.
                        if (roundProgress >= 97.5) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            loadGotoGg.setProgress(100);
                            mHander.obtainMessage(32113).sendToTarget();
                        } else {
                            // The increment runs on the UI thread, so the Timer thread may test a
                            // value one step behind.
                            runOnUiThread(() -> {
                                roundProgress += 3;
                                loadGotoGg.setProgress(roundProgress);
                                // Integer division gives the visible count: 0–29 shows 3, 30–59
                                // shows 2, 60–89 shows 1, and 90–99 shows 0.
                                loadGotoGg.setText((3 - (roundProgress / 30)) + "");
                            });
                        }
                    }
                }, 0, 100);
            }
        } else {
            getBannder();
            img_gg.setVisibility(View.GONE);
            // commit() writes at once, so the next launch already takes the countdown branch.
            getSharedPreferences("frist", MODE_PRIVATE).edit().putBoolean("is", false).commit();
            recycler.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Pages 0–4 keep the page dots; reaching index 5, the last of at most six
                    // pages, hides them and asks for agreement if it is still missing.
                    if (position < 5) {
                        recycler.setPointsIsVisible(true);
                    } else {
                        if (!isChecked) {
                            showPop();
                        }
                        recycler.setPointsIsVisible(false);
                    }
                }
            });
        }
        // A hidden container stops load() before the version request.
        if (f_load_gg.getVisibility() == View.GONE) {
            return;
        }
        getVersion();
    }

    /**
     * Shows the agreement popup. Acceptance is saved and leads to the login screen; refusal only
     * shows a reminder toast through the handler, so the popup flow stays on this screen.
     */
    void showPop() {
        // Posting to f_load_gg delays creation until the view's message queue runs it, after the
        // view is attached, so it can anchor the popup.
        f_load_gg.post(() -> {
            XiYiPopWindows xiYiPopWindows = new XiYiPopWindows(this, f_load_gg);
            xiYiPopWindows.setXieYiListener(ok -> {
                if (ok) {
                    getSharedPreferences("frist", MODE_PRIVATE).edit().putBoolean("ok", true).commit();
                    startActivity(new Intent(this, Change_Login_Activity.class));
                    finish();
                } else {
                    mHander.obtainMessage(12314).sendToTarget();
                }
            });
        });
    }

    /**
     * Fetches banner group "13" for the login screen; the parsed bean is kept even when its code
     * is not 1, after its message is shown.
     */
    private void getChangeBannder() {
        HttpParams params = new HttpParams();
        params.put("cid", "13");
        OkGo.<String>post(URLs.BANNER)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type jsonType = new TypeToken<BannerBean>() {
                        }.getType();
                        changebannger = GsonHelper.gson.fromJson(response.body(), jsonType);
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

    /**
     * Parsed app-id response, kept only as a field; the id itself is saved to preferences.
     */
    BaseBean<AppIdBean> appIdBean;

    /**
     * For logged-in users, saves the returned appid and passes it to AppContext.registToWX; any
     * other result or an error leaves both unchanged.
     */
    private void weiChatAppId() {
        HttpParams params = new HttpParams();
        OkGo.<String>post(URLs.getWechatAppId)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type jsonType = new TypeToken<BaseBean<AppIdBean>>() {
                        }.getType();
                        appIdBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                        if (appIdBean != null && appIdBean.getCode() == 1) {
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "appId", appIdBean.getData().getAppid());
                            AppContext.registToWX(appIdBean.getData().getAppid());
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
     * Fetches banner group "12" for the first-launch pages and binds up to six of them into
     * recycler, each with its own overlay image.
     */
    private void getBannder() {
        HttpParams params = new HttpParams();
        params.put("cid", "12");
        params.put("num", "12");
        OkGo.<String>post(URLs.BANNER)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type jsonType = new TypeToken<BannerBean>() {
                        }.getType();
                        BannerBean bannerBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                        if (bannerBean.getCode() == 1) {
                            data = new ArrayList<>();
                            // Caps the list at six. For example, a response of 9 items copies
                            // items 0–5, while 4 items are used as the returned list itself.
                            if (bannerBean.getData().size() < 6) {
                                data = bannerBean.getData();
                            } else {
                                for (int i = 0; i < 6; i++) {
                                    data.add(bannerBean.getData().get(i));
                                }
                            }

                            // recycler is null after onDestroy, so a response arriving later shows
                            // the toast and binds nothing.
                            if (recycler == null || data == null) {
                                Toast.makeText(AppLoading.this, "网络数据获取异常", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            recycler.setBannerData(R.layout.load_1, data);//连接布局;
                            recycler.loadImage((banner, model, view, position) -> {
                                ImageView imageView = (ImageView) view.findViewById(R.id.load_iv);
                                ImageView img_trans = (ImageView) view.findViewById(R.id.load_t_iv);
                                Glide.with(AppLoading.this)
                                        .load(((ImgsBean) model).getImg())
                                        .into(imageView);
                                // Positions 0–4 get a text overlay each; position 5, the last
                                // possible page, hides the overlay view.
                                switch (position) {
                                    case 0:
                                        img_trans.setImageResource(R.mipmap.dswenan_1);
                                        break;
                                    case 1:
                                        img_trans.setImageResource(R.mipmap.dswenan_2);
                                        break;
                                    case 2:
                                        img_trans.setImageResource(R.mipmap.wenan_3);
                                        break;
                                    case 3:
                                        img_trans.setImageResource(R.mipmap.dswenan_4);
                                        break;
                                    case 4:
                                        img_trans.setImageResource(R.mipmap.dswenan_5);
                                        break;
                                    case 5:
                                        img_trans.setVisibility(View.GONE);
                                        break;
                                }
                            });
                        } else {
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
    protected void onDestroy() {
        super.onDestroy();
        isLoad = false;
        timer.cancel();
        mHander.removeCallbacksAndMessages(null);
        recycler = null;
    }

    /**
     * Logged-out users go to Change_Login_Activity, with changebannger attached when it arrived;
     * logged-in users get MainActivity after changNum is reset to 0. The caller finishes this
     * activity afterwards.
     */
    void startMain() {
        if (!Login_Activity.isLogin(this)) {
            // The "bean" extra is added only when the login-screen banner response was parsed;
            // otherwise a plain intent is used.
            startActivity(changebannger != null ? new Intent(AppLoading.this, Change_Login_Activity.class).putExtra("bean", changebannger) :
                    new Intent(AppLoading.this, Change_Login_Activity.class));
            return;
        }
        if (refrebeanBaseBean != null) {
            MainActivity.changNum = 0;
            startActivity(new Intent(this, MainActivity.class));
        } else {
            MainActivity.changNum = 0;
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public void onClick(View v) {
        mHander.obtainMessage().sendToTarget();
    }


    @Override
    public int addContentView() {
        return R.layout.app_loading;
    }

}
