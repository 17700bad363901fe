/*
 * Shows the chat tab: it embeds RongIM's ConversationListFragment in the rong_content container
 * and lets RongIM ask this fragment for user and group names and avatars. Those lookups start OkGo
 * POST requests and return only what an earlier response left in the shared userInfo or group
 * fields; each new response is pushed into RongIM's caches. A behavior listener sends taps on
 * special target ids to the app's own system, order and help screens, and opens other private
 * chats only after the user lookup succeeds. The two title buttons show a pay prompt until the
 * stored "is_pay" preference is non-zero.
 */
package com.tm.rentpomelo.dsview.fragment.inmain;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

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
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.login.Login_Pay_Activity;
import com.tm.rentpomelo.view.activity.msg.Contacts_Activity;
import com.tm.rentpomelo.view.activity.msg.OrderMgsListActivity;
import com.tm.rentpomelo.view.activity.msg.Search_Add_Friend_Activity;
import com.tm.rentpomelo.view.activity.msg.SysListActivity;
import com.tm.rentpomelo.dsview.activity.msg.DsSys_Help_Activity;
import com.tm.rentpomelo.view.adapter.fragment.MsgAdapter;
import com.tm.rentpomelo.view.adapter.msg.ConversationListAdapterEx;
import com.tm.rentpomelo.view.popwindows.Create_Room_Popwindows;
import com.tm.rentpomelo.view.popwindows.Fragment_Msg_Add_Popwindows;
import com.tm.rentpomelo.view.popwindows.WalkPopWiondow;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.activity.Family_InfoBean;
import com.tm.rentpomelo.bean.activity.UserInfoBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Type;
import java.util.List;

public class Fragment_Msg extends BaseFragment implements Fragment_Msg_Add_Popwindows.showPopWindowsListener, RongIM.UserInfoProvider {

    /**
     * Holds the last parsed USERINFO response from getUserInfo; it is written from the request
     * callback.
     */
    private BaseBean<UserInfoBean> userInfoBean;
    /**
     * Set in onAttach and used for every intent, preference read and popup here, so those calls
     * need the fragment to be attached.
     */
    Activity activity;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_right_iv)
    ImageView activityTitleRightIv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.msg_fragment_layout)
    LinearLayout msg_fragment_layout;
    @BindView(R.id.rong_content)
    FrameLayout rongContent;
    @BindView(R.id.text_msg_rv)
    RecyclerView text_msg_rv;


    MsgAdapter adapter;

    /**
     * Created once in initAllMembersView and reused by onResume to reapply the list URI.
     */
    private ConversationListFragment fragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context type throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    public static Fragment_Msg newInstance(String form) {
        Fragment_Msg fragment = new Fragment_Msg();// 活动Activity 和 Fragment 之间参数通信
        Bundle args = new Bundle();
        // The argument is stored under the key "from" even though the parameter is named form.
        args.putString("from",form);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getContentViewId() {
        return R.layout.fragment_msg;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh when the fragment is no longer attached, since the code below needs
        // activity.
        if(isAdded()){
            // Acts as a one-shot flag: a non-empty "login" value is cleared at once, so the list
            // URI is rebuilt and the UI restored only on the first resume after it was set.
            if(!Tools.isEmpty(Tools.getSharedPreferencesValues(activity,"login"))){
                Tools.setSharedPreferencesValues(activity,"login","");
                    Uri uri = Uri.parse("rong://" + activity.getApplicationInfo().packageName).buildUpon()
                            .appendPath("conversationlist")
                            .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//设置私聊会话非聚合显示
                            .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话非聚合显示
                            .appendQueryParameter(Conversation.ConversationType.CUSTOMER_SERVICE.getName(),"false")
                            .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                            .build();
                    // Uses the fragment created in initAllMembersView, so that method must have
                    // run before this resume.
                    fragment.setUri(uri);
                    try {
                        // Any exception from restoring the list UI is caught and dropped, so the
                        // resume finishes either way.
                        fragment.onRestoreUI();
                    } catch (Exception e) { }

            }
        }

    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Builds the conversation list with the custom adapter and the same non-aggregated URI
        // that onResume reapplies, then adds it to rong_content.
        fragment = new ConversationListFragment();
        ConversationListAdapterEx adapterEx = new ConversationListAdapterEx(activity);
        fragment.setAdapter(adapterEx);
        // Each of the four conversation types is given the value "false", which the inline
        // comments describe as listing its conversations one by one instead of grouped.
        Uri uri = Uri.parse("rong://" + activity.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.CUSTOMER_SERVICE.getName(),"false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        fragment.setUri(uri);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.rong_content,fragment);
        transaction.commit();
        //设置用户信息提供者。
        RongIM.setUserInfoProvider(this, true);
        //开启消息信息的携带
        RongIM.getInstance().setMessageAttachedUserInfo(true);

        // The local recycler stays hidden; the RongIM list in rong_content is what shows.
        text_msg_rv.setVisibility(View.GONE);
        text_msg_rv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new MsgAdapter();

        //置顶系统消息
        RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, "system",true, null);

        // Routes list taps through MyConversationListBehaviorListener before RongIM's own
        // handling.
        RongIM.setConversationListBehaviorListener(new MyConversationListBehaviorListener());

        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String groupId) {
                // Posts the group id to URLs.GRUOPINFO; a code of 1 builds a Group from the
                // returned name and image and refreshes RongIM's group cache, and any other code
                // shows the server's message as a toast.
                HttpParams params = new HttpParams();
                params.put("id", groupId);
                ((PostRequest)OkGo.post(URLs.GRUOPINFO)
                        .params(params))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Type type = new TypeToken<Family_InfoBean>() {}.getType();
                                cateBean = GsonHelper.gson.fromJson(response.body(),type);
                                if(cateBean.getCode()==1){
                                    group = new Group(groupId, cateBean.getData().getGroup().getGroup_name(), Uri.parse(cateBean.getData().getGroup().getImg()));
                                    RongIM.getInstance().refreshGroupInfoCache(group);
                                }else {
                                    UIhelper.ToastMessage(cateBean.getMsg());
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
                // The request above is asynchronous, so this returns the group an earlier
                // response stored only when it belongs to this groupId, otherwise null; the fresh
                // result reaches RongIM through refreshGroupInfoCache.
                if(group != null && groupId.equals(group.getId())){
                    return group;
                }else {
                    return null;
                }

            }
        }, true);
    }

    /**
     * cateBean and group are shared by every group lookup, so a later response overwrites an
     * earlier one; the id check in getGroupInfo keeps a stored group from being returned for a
     * different id.
     */
    Family_InfoBean cateBean;
     Group group;

    /**
     * Shared by both branches of getUserInfo; the last response to arrive wins, and the closing id
     * check guards against returning another user's info.
     */
    private UserInfo userInfo;


    @OnClick({R.id.activity_title_include_right_iv, R.id.activity_title_right_iv})
    public void onViewClicked(View view) {
        // Both buttons check "is_pay" (default 0): at 0 a WalkPopWiondow opens and choosing option
        // 2 starts Login_Pay_Activity; any other value opens contacts for one button and friend
        // search for the other.
        switch (view.getId()) {
            case R.id.activity_title_include_right_iv:
                if(Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay",0)==0){
                    new WalkPopWiondow(activity,msg_fragment_layout).setTg_listener(new WalkPopWiondow.Tg_Listener() {
                        @Override
                        public void Onclick(int num) {
                            if(num==2){
                                startActivity(new Intent(activity,Login_Pay_Activity.class));
                            }
                        }
                    });
                }else {
                    activity.startActivity(new Intent(activity,Contacts_Activity.class));
                }
                 break;
            case R.id.activity_title_right_iv://添加好友
                if(Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay",0)==0){
                    new WalkPopWiondow(activity,msg_fragment_layout).setTg_listener(new WalkPopWiondow.Tg_Listener() {
                        @Override
                        public void Onclick(int num) {
                            if(num==2){
                                startActivity(new Intent(activity,Login_Pay_Activity.class));
                            }
                        }
                    });
                }else {
                    startActivity(new Intent(activity,Search_Add_Friend_Activity.class));
                }
                break;
        }
    }


    @Override
    public void Onclick(int type, int pos) {
        // Only type 1 is handled, where pos 1 picks the room prompt text and any other pos picks
        // the family-group prompt, both shown in Create_Room_Popwindows; other types do nothing.
        if(type==1){
            //创建群
            if(pos==1){
                new Create_Room_Popwindows(activity,msg_fragment_layout,"购买爵位才能创建房间!");
            }else {
                new Create_Room_Popwindows(activity,msg_fragment_layout,"购买爵位才能创建家族群!");
            }
        }
    }
    /**
     * Scans the running services for one whose class name equals className exactly, returning
     * false when the list is empty or nothing matches.
     */
    public static boolean isServiceExisted(Context context, String className) {
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);

        if (!(serviceList.size()>0)) {
            return false;
        }

        for (int i=0; i<serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className) == true) {
                return true;
            }
        }
        return false;
    }
    /**
     * Looks up a user on URLs.USERINFO and, on success, opens a private RongIM chat with the
     * returned user id and nickname, passing the user's status in the bundle under "Status"; on
     * failure or error nothing opens.
     */
    public void getOhterUserInfo(String id){
        HttpParams params = new HttpParams();

        params.put("id",id);

        ((PostRequest) OkGo.post(URLs.USERINFO)
                .params(params)
        ).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<UserInfoBean>>(){}.getType();
                BaseBean<UserInfoBean> bean = GsonHelper.gson.fromJson(response.body(),type);
                if(bean.isSuccess()){

                    Bundle bundle = new Bundle();
                    bundle.putInt("Status",bean.getData().getStatus());
                    RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, bean.getData().getUser_id(), bean.getData().getNick_name(),bundle);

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
    public UserInfo getUserInfo(String id) {
        // Ids containing "admin" or "sys" are looked up on URLs.SYSINFO and all others on
        // URLs.USERINFO; for example "sysOrder" contains "sys", so it goes to SYSINFO, while
        // "u123" goes to USERINFO.
        if(id.contains("admin") || id.contains("sys")){
            HttpParams params = new HttpParams();
            params.put("id",id);
            ((PostRequest)OkGo.post(URLs.SYSINFO).params(params)).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Type type = new TypeToken<BaseBean<UserInfoBean>>(){}.getType();
                    BaseBean<UserInfoBean> bean = GsonHelper.gson.fromJson(response.body(),type);
                    if(bean.isSuccess()){
                        // The UserInfo keeps the requested id rather than any id from the
                        // response, so the cache entry matches what RongIM asked for.
                        userInfo = new UserInfo(id, bean.getData().getNick_name(), Uri.parse(bean.getData().getHeader_img()));
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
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
        }else {
            //根据 userId 去服务器上获取用户信息, 获取到后通过 refreshUserInfoCache 更新。
            HttpParams params = new HttpParams();

            params.put("id",id);

            ((PostRequest) OkGo.post(URLs.USERINFO)
                    .params(params)
            ).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Type type = new TypeToken<BaseBean<UserInfoBean>>(){}.getType();
                    userInfoBean = GsonHelper.gson.fromJson(response.body(),type);
                    if(userInfoBean.isSuccess()){
                        userInfo = new UserInfo(id, userInfoBean.getData().getNick_name(), Uri.parse(userInfoBean.getData().getHeader_img()));
                        RongIM.getInstance().refreshUserInfoCache(userInfo);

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
        // Same asynchronous pattern as the group provider: the first call for an id usually
        // returns null unless an earlier response stored info for this same id, and the real
        // value arrives later via refreshUserInfoCache.
        if(userInfo != null && id.equals(userInfo.getUserId())){
            return userInfo;
        }else {
            return null;
        }
    }

    /**
     * Both handlers test target ids in one order: an exact "sysOrder" goes to the order list, then
     * any id containing "system" goes to SysListActivity, then one containing "sysCustomer" goes
     * to the help screen. Each of these clears the unread count first, and returning true marks
     * the tap as handled.
     */
    public class MyConversationListBehaviorListener implements RongIM.ConversationListBehaviorListener{

        @Override
        public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
            if(s.equals("sysOrder")){
                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, s, null);
                activity.startActivity(new Intent(activity, OrderMgsListActivity.class));
                return true;
            }else if(s.contains("system")){//系统消息
                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, s, null);
                activity.startActivity(new Intent(activity, SysListActivity.class).putExtra("id",s));
                return true;
            }else if(s.contains("sysCustomer")){//系统消息
                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, s, null);
                activity.startActivity(new Intent(activity, DsSys_Help_Activity.class).putExtra("id",s));
                return true;
            }
            return false;
        }

        @Override
        public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
            return false;
        }

        @Override
        public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
            return false;
        }

        @Override
        public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
            if(uiConversation.getConversationTargetId().equals("sysOrder")){
                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, uiConversation.getConversationTargetId(), null);
                activity.startActivity(new Intent(activity, OrderMgsListActivity.class));
                return true;
            }else if(uiConversation.getConversationTargetId().contains("system")){//系统消息
                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, uiConversation.getConversationTargetId(), null);
                activity.startActivity(new Intent(activity, SysListActivity.class).putExtra("id",uiConversation.getConversationTargetId()));
                return true;
            }else if(uiConversation.getConversationTargetId().contains("sysCustomer")){//系统消息
                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, uiConversation.getConversationTargetId(), null);
                activity.startActivity(new Intent(activity, DsSys_Help_Activity.class).putExtra("id",uiConversation.getConversationTargetId()));
                return true;
            }else if(uiConversation.getConversationType() == Conversation.ConversationType.PRIVATE){
                if(!uiConversation.getConversationTargetId().contains("admin")){
                    getOhterUserInfo(uiConversation.getConversationTargetId());
                    return true;
                }
            }
            return false;
        }
    }
}
