/*
 * Application-wide setup plus static helpers that all work from the static applicationContext
 * inherited from the base class. onCreate starts ARouter and, when a token is stored, makes it a
 * common OkGo header so later requests carry it. initIm brings up the chatroom kit and RongIM,
 * then registers the app's conversation and message templates. registToWX registers an id with
 * WeChat, and initLocation writes the best last-known fix and its geocoded city and district to
 * shared preferences. getCurProcessName and getAppMetaData read system data for a given context
 * and fall back to null and an empty string.
 */
package com.tm.rentpomelo.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brabevia.a.library.base.YABaseApplication;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tm.rentpomelo.chatmessage.GiftMessage;
import com.tm.rentpomelo.chatmessage.InviteMessage;
import com.tm.rentpomelo.chatmessage.provider.GiftMessageProvider;
import com.tm.rentpomelo.chatmessage.provider.InviteMessageProvider;
import com.tm.rentpomelo.chatmessage.provider.RedPackedMessage;
import com.tm.rentpomelo.chatmessage.provider.RedPackedMessageProvider;
import com.tm.rentpomelo.chatmessage.provider.RedVIPMessage;
import com.tm.rentpomelo.chatmessage.provider.RedVIPMessageProvider;
import com.tm.rentpomelo.chatmessage.provider.TextMessageProvider;
import com.tm.rentpomelo.chatroom.ChatroomKit;
import com.tm.rentpomelo.chatroom.utils.DataInterface;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.conversationprovider.MyCustomerServiceConversationProvider;
import com.tm.rentpomelo.view.conversationprovider.MyPrivateConversationProvider;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * The app's Application: sets up the router and the signed-in user's token header, and holds the app-wide helpers
 * (WeChat registration, process name, manifest meta-data, last known location).
 */
public class AppContext extends YABaseApplication {
    /** WeChat app id used when the server has not given one ("appId" preference). */
    public static final String APP_ID = "";

    /**
     * The base class's application instance cast to this type; the cast holds only while this
     * class is the running Application.
     */
    public static AppContext getInstance() {
        return (AppContext) YABaseApplication.getInstance();
    }

    /**
     * The inherited static context that the static helpers below also use.
     */
    public static Context getContext() {
        return applicationContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The router is set up here, before any screen can navigate through it.
        ARouter.init(this);
        // A signed-in user's requests carry the stored token from the start, as after a log-in.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(this, "token"))) {
            // Once added to OkGo's common headers, the token goes on every later OkGo request of
            // the process; with no stored token nothing is added.
            HttpHeaders headers = new HttpHeaders();
            headers.put("token", Tools.getSharedPreferencesValues(this, "token"));
            OkGo.getInstance().addCommonHeaders(headers);
        }
    }

    /** The chatroom and RongIM with the app's conversation providers and message templates: on the first "agree" and on each signed-in start. */
    public static void initIm() {
        // Both SDKs are initialised first, since the RongIM.getInstance calls below act on the
        // initialised client.
        ChatroomKit.init(AppContext.applicationContext, DataInterface.appKey);
        RongIM.init(AppContext.applicationContext, URLs.Rong_AppKey);
        // Read receipts are limited to these three conversation types.
        Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE,//设置消息回执的类型
                Conversation.ConversationType.GROUP, Conversation.ConversationType.DISCUSSION,};
        RongIM.getInstance().setReadReceiptConversationTypeList(conversationTypes);
        RongIM.getInstance().registerConversationTemplate(new MyCustomerServiceConversationProvider());
        RongIM.getInstance().registerConversationTemplate(new MyPrivateConversationProvider());
        // Each custom message class is registered as a type so it can be decoded, and is paired
        // with a provider that renders it; RedPackedMessage and RedVIPMessage register both types
        // before both providers.
        RongIM.registerMessageType(GiftMessage.class);//注册自定义消息
        RongIM.getInstance().registerMessageTemplate(new GiftMessageProvider());
        RongIM.registerMessageType(InviteMessage.class);//注册自定义消息
        RongIM.getInstance().registerMessageTemplate(new InviteMessageProvider());
        RongIM.registerMessageType(RedPackedMessage.class);//注册自定义消息
        RongIM.registerMessageType(RedVIPMessage.class);//注册自定义消息
        RongIM.getInstance().registerMessageTemplate(new RedPackedMessageProvider());//注册自定义消息模板
        RongIM.getInstance().registerMessageTemplate(new RedVIPMessageProvider());//注册自定义消息模板
        RongIM.getInstance().registerMessageTemplate(new TextMessageProvider());//注册自定义消息模板
    }

    public static void registToWX(String appId) {
        // checkSignature is true, so the WeChat SDK checks the WeChat app's signature; the same id
        // goes to createWXAPI and to registerApp.
        IWXAPI api = WXAPIFactory.createWXAPI(applicationContext, appId, true);
        api.registerApp(appId);
    }

    public static String getCurProcessName(Context context) {
        // Matches this process's pid against the running processes; null when the system returns
        // no list or no entry matches.
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }

    public static String getAppMetaData(Context context, String key) {
        try {
            // GET_META_DATA is needed here, or info.metaData stays null. Any value type is turned
            // into text, e.g. an integer entry 7 gives "7". A missing key, no meta-data or an
            // unknown package all give "".
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Stores the last known position ("Longitude", "Latitude", "City", "District") that refresh
     * requests send. The callers check the location permission first.
     */
    @SuppressLint("MissingPermission")
    public static void initLocation() {
        LocationManager manager = (LocationManager) applicationContext.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // Only enabled providers are asked; of their last fixes the one with the smallest accuracy
        // radius wins, e.g. 15 m from gps over 60 m from network.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getAccuracy() < location.getAccuracy())) {
                location = last;
            }
        }
        // With no fix from any provider nothing is written, so earlier stored values stay.
        if (location == null) {
            return;
        }
        // Coordinates are stored as text, and before geocoding, so they are kept even when the
        // lookup below fails.
        Tools.setSharedPreferencesValues(applicationContext, "Longitude", location.getLongitude() + "");
        Tools.setSharedPreferencesValues(applicationContext, "Latitude", location.getLatitude() + "");
        try {
            // Asks for one address. The Geocoder can throw, for example with no network; that is
            // caught after the coordinates are saved and leaves City and District as before.
            // getLocality and getSubLocality may return null, which is passed on as is.
            List<Address> addresses = new Geocoder(applicationContext).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Tools.setSharedPreferencesValues(applicationContext, "City", addresses.get(0).getLocality());
                Tools.setSharedPreferencesValues(applicationContext, "District", addresses.get(0).getSubLocality());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The adapters ask the screen that holds them for the certification price dialog. */
    public void goToCertification(Activity act) {
        // Any other activity type makes this a no-op.
        if (act instanceof BaseActivity) {
            ((BaseActivity) act).goToCertification(act);
        }
    }
}
