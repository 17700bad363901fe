/*
 * Provides the common screen setup: each setContentView overload binds ButterKnife views,
 * registers with EventBus, adds the activity to AppManager and optionally starts ImmersionBar, and
 * onDestroy undoes each of these. When DataInterface.isAdd() is true, the activity installs its
 * own RongIM receive listener in onCreate and onResume. The static listenerOwner records that
 * listener so only the owning activity clears it. Incoming messages go from that listener to the
 * Handler as what codes 158 or 159, which may update preferences or post EventBus events. They
 * then show a PopUtil banner through showPop, whose tap routes to order, main, family or
 * room-check screens. EventBus subscribers open popups, and a price-config request opens the
 * certification dialog.
 */
package com.tm.rentpomelo.common.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.bean.GetReadBean;
import com.tm.rentpomelo.bean.Gift_PushBean;
import com.tm.rentpomelo.bean.RedMsgBean;
import com.tm.rentpomelo.bean.activity.BoxBean;
import com.tm.rentpomelo.bean.activity.ConversationCheckBean;
import com.tm.rentpomelo.bean.activity.MegTextBean;
import com.tm.rentpomelo.bean.activity.OrderMsgsBean;
import com.tm.rentpomelo.chatmessage.InviteMessage;
import com.tm.rentpomelo.chatroom.utils.DataInterface;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.utils.AppManager;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.PopUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.login.Change_Sex_Activity;
import com.tm.rentpomelo.view.activity.login.GirlTrueActivity;
import com.tm.rentpomelo.view.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.view.activity.msg.Family_Msg_Activity;
import com.tm.rentpomelo.view.activity.msg.OrderMgsListActivity;
import com.tm.rentpomelo.view.popwindows.GiftPopUtil;
import com.tm.rentpomelo.view.popwindows.Micriopone_Password_Popwindows;
import com.tm.rentpomelo.view.popwindows.Pack_PopWindows;
import com.tm.rentpomelo.view.popwindows.RedState_Popwindows;
import com.tm.rentpomelo.view.popwindows.TrueRePopWiondow;
import com.tm.rentpomelo.view.yproject.dialog.DialogUtils;
import com.tm.rentpomelo.view.yproject.dialog.OpenEliteCertificationDialog;
import com.tm.rentpomelo.view.yproject.ent.PriceConfigBean;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类
 * 1.所有继承BaseActivity的子类都将在加载view完成后自动注入View、Event
 * 2.注册了EventBus的类，只需要在类上面加上onEventRefresh即可订阅，实际上这里是给它统一订阅了
 * 3.默认开启沉浸式状态栏，可以修改是否开启
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * 沉浸式管理
     */
    protected ImmersionBar mImmersionBar;

    /**
     * Static, so all BaseActivity instances share it; it records which activity's listener was
     * last given to RongIM, letting onDestroy tell whether the installed listener is its own.
     */
    private static RongIMClient.OnReceiveMessageListener listenerOwner;

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the shared loading dialog so one started by a request on this screen is not left
        // showing after the screen is hidden.
        UIhelper.stopLoadingDialog();
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reinstalling on every resume makes the foreground activity's listener the active one
        // again after returning from another screen that replaced it.
        if (DataInterface.isAdd()){
            RongIM.setOnReceiveMessageListener(onReceiveMessageListener);
            listenerOwner = onReceiveMessageListener;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView runs initConfig through the overrides below, so views are bound and
        // EventBus is registered before initData runs.
        setContentView(addContentView());
        initData();
        if (DataInterface.isAdd()){
            RongIM.setOnReceiveMessageListener(onReceiveMessageListener);
            listenerOwner = onReceiveMessageListener;
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload calls initConfig, so set the content view only once per instance; a second
        // call registers with EventBus again, which EventBus rejects for an already registered
        // subscriber.
        initConfig();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initConfig();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initConfig();
    }


    private void initConfig() {

        // Runs after super.setContentView so the layout exists and ButterKnife can find the
        // annotated views.
        ButterKnife.bind(this);
        /* 注册EventBus */
        EventBus.getDefault().register(this);
        AppManager.getAppManager().addActivity(this);
        if (isImmerseBar()) {
            // Only created when isImmerseBar returns true; with it off, mImmersionBar stays null
            // and the null checks below skip it.
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }

    }

    /**
     * Switches the status bar to dark icons; does nothing when immersion was turned off by
     * isImmerseBar.
     */
    public void darkImmerseFontColor() {
        if (mImmersionBar!=null){
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears only when the installed listener is this activity's. Example: A installs, then B
        // installs so the owner is B; when A is destroyed the check fails and B keeps receiving
        // messages.
        if (listenerOwner == onReceiveMessageListener){
            RongIM.setOnReceiveMessageListener(null);
            listenerOwner = null;
        }
        // Dismisses any message banner so it does not outlive this activity's window.
        if (util!=null){
            util.setdismiss();
        }
        if (mImmersionBar!=null){
            mImmersionBar.destroy();
        }
        AppManager.getAppManager().removeActivity(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 忽略屏幕方向的修改请求
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard on pause so it does not stay open over the next screen.
        hideSoftInput();
        MobclickAgent.onPause(this);
    }

    protected void hideSoftInput() {
        // getCurrentFocus is null when no view has focus; there is then no window token and
        // nothing to hide.
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Flag 0 requests an explicit show of the keyboard for the given view.
     */
    protected void showSoftInput(View v) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(v, 0);
    }
    /**
     * 返回当前页面的布局id，在onCreate中据此进行setContentView
     *
     * @return 布局id
     */
    public abstract int addContentView();

    /**
     * 实现初始化需要处理的数据传递、UI初始化图片加载、全局变量，子类必须实现
     */
    public abstract void initData();


    /**
     * 判断是否开启沉浸式状态栏，默认开启
     */
    public boolean isImmerseBar(){
        // Subclasses return false to skip ImmersionBar setup in initConfig.
        return true;
    }

    /**
     * 真人认证未通过时弹出认证提示
     *
     * @param message 事件内容
     */
    @Subscribe
    public void onEventRefresh(String message) {
        // Only the exact text matches; other String events reach this subscriber and are ignored.
        // With no thread mode given, it runs on the posting thread.
        if (message.equals("真人认证未通过")) {
            // The first child of the content frame is the screen's root layout, used as the
            // popup's anchor.
            ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
            View view= viewGroup.getChildAt(0);
            TrueRePopWiondow trueRePopWiondow = new TrueRePopWiondow(getApplicationContext(), view, 1, "报名");
            trueRePopWiondow.setTg_listener(new TrueRePopWiondow.Tg_Listener() {
                @Override
                public void Onclick(int index) {
                    // A stored "open_auto_check" of "1" opens GirlTrueActivity; any other stored
                    // value opens TwoTrueActivity.
                    if (Tools.getSharedPreferencesValues(getApplicationContext(), "open_auto_check").equals("1")) {
                        Intent intent1 = new Intent(getApplicationContext(), GirlTrueActivity.class);
                        startActivity(intent1);
                    } else {
                        Intent intent1 = new Intent(getApplicationContext(), TwoTrueActivity.class);
                        startActivity(intent1);
                    }
                }
            });
        }
    }


    /**
     * Holds the most recently created red packet state popup.
     */
    RedState_Popwindows redState_popwindows;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BoxBean boxBean) {
        // Role type 4 is passed straight through to Pack_PopWindows.
        showPack(boxBean,4);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseBean<GetReadBean> boxBean) {
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        View view= viewGroup.getChildAt(0);
        // On success the popup gets the returned amount; otherwise it gets the string "-1".
        if (boxBean.isSuccess()) {
            redState_popwindows = new RedState_Popwindows(getApplicationContext(), view,boxBean.getData().getAmount());
        } else {
            redState_popwindows = new RedState_Popwindows(getApplicationContext(), view,"-1");
        }
    }

    public void showPack(BoxBean boxBean,int role_type) {
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        View view= viewGroup.getChildAt(0);
        // The popup is created and not stored, so this activity cannot dismiss it later.
        new Pack_PopWindows(this, view,boxBean,role_type);
    }

    /**
        此为弹窗消息通知的
     **/
        PopUtil util;
        View view;
        /**
         * Created without a Looper, so it handles messages on the thread that built the activity,
         * moving listener callbacks onto that thread before popups are shown.
         */
        public Handler handlers = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Stays empty when a "system" target carries non-TextMessage content, so the
                // banner then shows empty text.
                String showMsg = "";
                switch (msg.what) {
                    case 158:
                        io.rong.imlib.model.Message message = (io.rong.imlib.model.Message) msg.obj;
                        if (message.getTargetId().equals("sysOrder")) {
                            showMsg="你接收到一条抢单消息!";
                        } else if (message.getTargetId().contains("system")) {
                            if (message.getContent() instanceof TextMessage) {
                                TextMessage textMessage = (TextMessage) message.getContent();
                                showMsg = textMessage.getContent();
                                if (textMessage.getExtra() != null) {
                                    // Branches are checked in order and the first match wins; an
                                    // extra holding both "invite_sign" and "redPacket" only takes
                                    // the invite branch. That branch stores a showOrder preference
                                    // and posts "showOrder".
                                    if (textMessage.getExtra().contains("invite_sign") || textMessage.getExtra().contains("invite_refuse") || textMessage.getExtra().contains("invite_agree")) {
                                        Tools.setSharedPreferencesValues(AppContext.applicationContext,"showOrder","showOrder");
                                        EventBus.getDefault().post("showOrder");
                                    } else if (textMessage.getExtra().contains("redPacket")) {
                                        // The whole extra JSON is parsed as RedMsgBean, tagged
                                        // with red type 1 and posted for subscribers.
                                        Type type = new TypeToken<RedMsgBean>() {
                                        }.getType();
                                        RedMsgBean bean = GsonHelper.gson.fromJson(textMessage.getExtra(), type);
                                        bean.setRedType(1);
                                        EventBus.getDefault().post(bean);
                                    } else if (textMessage.getExtra().contains("\"type\":\"join\"")) {
                                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_pay", 1);
                                    }else if (textMessage.getExtra().contains("\"type\":\"real_check\"")) {
                                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_real", 0);
                                    }
                                }
                            }
                        }
                        // When a banner is already showing, the new message gets no banner;
                        // otherwise any old popup is dismissed and a new one shown.
                        if (util != null) {
                            if (!util.isShow()) {
                                util.setdismiss();
                                showPop(showMsg, message);
                            }
                        } else {
                            showPop(showMsg, message);
                        }
                        break;
                    case 159:
                        message = (io.rong.imlib.model.Message) msg.obj;
                        showMsg = "你收到一条消息";
                        // With an existing hidden banner, every non-private conversation shows the
                        // generic text. With no banner yet, only PRIVATE conversations show one,
                        // so a first group message gets no banner.
                        if (util != null) {
                            if (!util.isShow()) {
                                util.setdismiss();
                                if (message.getConversationType() != Conversation.ConversationType.PRIVATE) {
                                    showPop(showMsg, message);
                                } else {
                                    // Private InviteMessage content gets the invitation text;
                                    // other private content gets the generic text.
                                    if (message.getContent() instanceof InviteMessage) {
                                        showMsg = "你收到一条邀约消息";
                                        showPop(showMsg, message);
                                    } else {
                                        showMsg = "你收到一条消息";
                                        showPop(showMsg, message);
                                    }
                                }
                            }
                        } else {
                            if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                                if (message.getContent() instanceof InviteMessage) {
                                    showMsg = "你收到一条邀约消息";
                                    showPop(showMsg, message);
                                } else {
                                    showMsg = "你收到一条消息";
                                    showPop(showMsg, message);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        /**
         * Routes "sysOrder" and any target containing "system" to code 158 and all other targets
         * to 159, passing the Rong message as obj. Returns false in every case.
         */
        public RongIMClient.OnReceiveMessageListener onReceiveMessageListener = new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(io.rong.imlib.model.Message message, int i) {
                if (message.getTargetId().equals("sysOrder")) {
                    handlers.obtainMessage(158, message).sendToTarget();
                } else if (message.getTargetId().contains("system")) {
                    handlers.obtainMessage(158, message).sendToTarget();
                } else {
                    handlers.obtainMessage(159, message).sendToTarget();
                }
                return false;
            }
        };

    /**
     * Builds and shows the banner for a received message; tapping it opens the screen matching the
     * message's target and type.
     */
    void showPop(String showMsg, final io.rong.imlib.model.Message message) {
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
       final View view= viewGroup.getChildAt(0);
        // No content child yet means nothing to post to, so no banner is shown.
        if (view == null) {
            return ;
        }
        // Posting defers the work to the UI thread. The lifecycle checks run inside because the
        // activity may be destroyed or finishing by the time this runs.
        view.post(()->{
            if (this.isDestroyed()){
                return;
            }
            if (this.isFinishing()){
                return;
            }
            if (util != null && util.isShow()) {
                util.setdismiss();
            }
            // The banner is attached to AppManager's current activity, which may differ from this
            // one, so that activity must also still be alive.
            if (AppManager.getAppManager().currentActivity().isDestroyed()) {
                return;
            }
            // MicrophoneActivity compares by fully qualified class name and passes true to
            // PopUtil; every other screen passes false.
            if (!this.getClass().getName().equals("com.tm.rentpomelo.view.activity.home.MicrophoneActivity")) {
                util = new PopUtil(AppManager.getAppManager().currentActivity(), showMsg, false);
            } else {
                util = new PopUtil(AppManager.getAppManager().currentActivity(), showMsg, true);
            }
            util.setPopOnclickListener(() -> {
                util.setdismiss();

                // For "sysOrder", the extra is read as MegTextBean and the content as
                // OrderMsgsBean. Type "fast" clears the unread mark and opens the order list. Any
                // other type checks the order's room, resets MainActivity.changNum to 0 and opens
                // MainActivity with "add".
                if (message.getTargetId().equals("sysOrder")) {
                    TextMessage textMessage = (TextMessage) message.getContent();
                    Type type = new TypeToken<MegTextBean>() {
                    }.getType();
                    MegTextBean megTextBean = GsonHelper.gson.fromJson(textMessage.getExtra(), type);
                    Type type1 = new TypeToken<OrderMsgsBean>() {
                    }.getType();
                    OrderMsgsBean bean = GsonHelper.gson.fromJson(textMessage.getContent(), type1);
                    if (megTextBean == null) {
                        return;
                    }
                    if (megTextBean.getType().equals("fast")) {
                        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE,
                                message.getTargetId(), null);
                        startActivity(new Intent(this, OrderMgsListActivity.class));
                    } else {
                        getRoomCheck(bean.getRoom().getRoom_id());
                        MainActivity.changNum = 0;
                        startActivity(new Intent(this, MainActivity.class).putExtra("add", "add"));
                    }
                }else if (message.getTargetId().contains("system")){
                    // For "system" targets only a TextMessage is handled, and its unread status is
                    // cleared before the type is read from the extra.
                    if (message.getContent() instanceof TextMessage) {
                        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE,
                                message.getTargetId(), null);
                        TextMessage textMessage = (TextMessage) message.getContent();
                        Type type = new TypeToken<MegTextBean>() {
                        }.getType();
                        MegTextBean megTextBean = GsonHelper.gson.fromJson(textMessage.getExtra(), type);
                        if (megTextBean == null) {
                            return;
                        }
                        // "createRoom" checks the room id in data, "apply" opens family messages
                        // for the group id in data, "guard" returns to MainActivity, and "band"
                        // toasts the content and opens Change_Sex_Activity. Other types only clear
                        // unread status.
                        if (megTextBean.getType().equals("createRoom")) {
                            getRoomCheck(megTextBean.getData());

                        }else if(megTextBean.getType().equals("apply")){
                            startActivity(new Intent(this, Family_Msg_Activity.class).putExtra("groupid",megTextBean.getData()));
                        } else if(megTextBean.getType().equals("guard")){
                            MainActivity.changNum = 0;
                            startActivity(new Intent(this, MainActivity.class).putExtra("add","add"));
                        }else if(megTextBean.getType().equals("band")){
                            Toast.makeText(this,""+textMessage.getContent(),Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(this, Change_Sex_Activity.class));
                        }
                    }

                } else {
                    // For ordinary conversations the tap returns to MainActivity only while
                    // checkboolean is true.
                    if (checkboolean) {
                        MainActivity.changNum = 0;
                        startActivity(new Intent(this, MainActivity.class).putExtra("add",
                                "add"));
                    }
                }
            });
        });

    }

    /**
     * Public and true by default; set it to false to keep banner taps on ordinary messages from
     * navigating.
     */
    public boolean checkboolean = true;

    /**
     * 此为礼物消息的弹窗显示
     * @param gift_pushBean
     */
    public void showGiftPop(Gift_PushBean gift_pushBean) {
        GiftPopUtil popUtil;
        // Same MicrophoneActivity name check as showPop, selecting the last GiftPopUtil argument.
        if (!this.getClass().getName().equals("com.tm.rentpomelo.view.activity.home.MicrophoneActivity")) {
            popUtil = new GiftPopUtil(AppManager.getAppManager().currentActivity(), gift_pushBean,false);
        }else{
            popUtil = new GiftPopUtil(AppManager.getAppManager().currentActivity(), gift_pushBean,true);
        }
        popUtil.setPopOnclickListener(new GiftPopUtil.PopOnclickListener() {
            @Override
            public void Onclik() {
                // Tapping the gift popup finishes this activity unless it is MicrophoneActivity.
                if (!BaseActivity.this.getClass().getName().equals("com.tm.rentpomelo.view.activity.home.MicrophoneActivity")){
                    finish();
                }
            }
        });
    }

    /**
     * Posts room_id to ROOMCHECK. Only when the response data has is_lock 1 and power 4 is a
     * password popup shown; other responses show nothing.
     */
    private void getRoomCheck(String room_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("room_id", room_id);
        OkGo.<String>post(URLs.ROOMCHECK).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<ConversationCheckBean>>() {
                }.getType();
                BaseBean<ConversationCheckBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean != null && bean.getData() != null && bean.getData().getIs_lock()==1&&bean.getData().getPower()==4){
                    ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
                    View view= viewGroup.getChildAt(0);
                    Micriopone_Password_Popwindows micriopone_password_popwindows=new Micriopone_Password_Popwindows(BaseActivity.this,view);
                    micriopone_password_popwindows.setPasswordListener(new Micriopone_Password_Popwindows.PasswordListener() {
                        @Override
                        public void Onclick(String psd) {
                            // Compares the typed text with the password from the same response. A
                            // match dismisses the popup; a mismatch shows a toast and leaves it
                            // open.
                            if (psd.equals(bean.getData().getPassword())){
                                micriopone_password_popwindows.dismiss();
                            }else {
                                Toast.makeText(BaseActivity.this,"密码错误",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Scans running services for one whose class name equals className exactly. Newer Android
     * versions report only the calling app's own services here.
     */
    public boolean isServiceExisted(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        // An empty list returns false before the loop.
        if (serviceList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className) == true) {
                return true;
            }
        }
        return false;
    }


    public void goToCertification(Activity act) {
        // Starts the price request; the certification dialog opens later from its callback.
        getPriceConfig(act);
    }

    /**
     * 获取认证金额
     */
    public void getPriceConfig(Activity act) {
        HttpParams params = new HttpParams();
        params.put("key", "increase_join_mimi_v2");  //认证key
        // Called after the key is added so it receives the complete parameter set.
        Tools.getSign(params);
        OkGo.<String>post(URLs.Price_Config)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Any exception while parsing or showing the dialog is swallowed, and
                        // finally stops the loading dialog either way.
                        try {
                            PriceConfigBean bean = new Gson().fromJson(response.body(), PriceConfigBean.class);
                            // Only code 1 opens the dialog with the returned id and config; any
                            // other code just ends the loading state.
                            if (bean != null && bean.getCode() == 1) {
                                DialogUtils.getInstance().showOpenEliteCertificationDialog(act, bean.getData().getId(), bean.getData().getConfig(), new OpenEliteCertificationDialog.SelectDialogListener() {
                                    @Override
                                    public void onSavelClick(int select) {
                                    }
                                });
                            }
                        } catch (Exception e) {
                        } finally {
                            UIhelper.stopLoadingDialog();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opens when the request starts and is closed in
                        // onSuccess's finally block or in onError, so each outcome closes it.
                        UIhelper.showLoadingDialog(act);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
}
