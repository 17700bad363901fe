/*
 * Shows the message history of one RongIM private conversation, whose target id comes from the
 * intent's id extra, and opens other screens when a message is tapped. initData starts two
 * independent posts. getUser fetches info for that id from URLs.SYSINFO and, on success, loads up
 * to 20 history messages and hands them to SysListAdapter oldest first, together with the fetched
 * header image. getUserInfo stores the current user's profile in userInfoBaseBean. ItemListener,
 * called back by the adapter, reads a type from each text message's extra JSON and picks a target
 * screen; its real-name branch acts only once getUserInfo's response has arrived.
 */
package com.tm.rentpomelo.view.activity.msg;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.MegTextBean;
import com.tm.rentpomelo.bean.activity.UserInfoBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Cp_ListActivity;
import com.tm.rentpomelo.view.activity.login.GirlTrueActivity;
import com.tm.rentpomelo.view.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.view.activity.user.HasPutaway_Activity;
import com.tm.rentpomelo.view.activity.user.Invite_Activity;
import com.tm.rentpomelo.view.adapter.activity.SysListAdapter;
import com.tm.rentpomelo.view.fragment.main.usermanagement.NoPayOrderFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SysListActivity extends BaseActivity implements SysListAdapter.OrderListListener {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.order_list_layout)
    LinearLayout order_list_layout;
    @BindView(R.id.order_msg_rv)
    RecyclerView orderMsgRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    SysListAdapter listAdapter;

    /**
     * Intent id extra, used both as the SYSINFO id parameter and as the conversation target id;
     * null when the extra is absent.
     */
    String id;

    /**
     * Parsed SYSINFO response; its header image goes to the adapter with the messages.
     */
    BaseBean<UserInfoBean> userInfoBean;
    UserInfo userInfo;

    @Override
    public void initData() {
        activityTitleIncludeCenterTv = findViewById(R.id.activity_title_include_center_tv);
        orderMsgRv = findViewById(R.id.order_msg_rv);
        // The back arrow's listener is also set here by method reference, routing to
        // onViewClicked.
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(this::onViewClicked);
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("官方通知");
        orderMsgRv.setLayoutManager(new MyLinearLayoutManager(this));
        listAdapter = new SysListAdapter();
        orderMsgRv.setAdapter(listAdapter);
        listAdapter.setOrderListListener(this);
        id = getIntent().getStringExtra("id");
        // The two requests run concurrently, and their callbacks may arrive in either order.
        getUser(id);
        getUserInfo();
    }

    @Override
    public int addContentView() {
        return R.layout.ordermgslistactivity;
    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    /**
     * The history request is made only after SYSINFO reports success, so a failed or unreachable
     * SYSINFO call leaves the list empty.
     */
    public UserInfo getUser(String userId) {
        HttpParams params = new HttpParams();
        params.put("id", userId);
        Tools.getSign(params);
        PostRequest request = OkGo.post(URLs.SYSINFO).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onSuccess(Response<String> response) {
                Type jsonType = new TypeToken<BaseBean<UserInfoBean>>() {
                }.getType();
                userInfoBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                if (userInfoBean.isSuccess()) {
                    // Asks for 20 messages of the private conversation with id, passing -1 as the
                    // message id to start from.
                    RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, id, -1, 20, new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            // history arrives newest first; show it oldest first
                            List<Message> msgEntities = new ArrayList<>();
                            for (int i = messages.size() - 1; i >= 0; i--) {
                                msgEntities.add(messages.get(i));
                            }
                            // The header image is read from userInfoBean, which the enclosing
                            // success branch has just filled.
                            listAdapter.setMessages(msgEntities, userInfoBean.getData().getHeader_img());
                            // Scrolls to the last index so the newest message is in view; for
                            // example, 20 messages scroll to position 19.
                            orderMsgRv.scrollToPosition(messages.size() - 1);
                        }

                        // A failed history load leaves the adapter untouched.
                        @Override
                        public void onError(RongIMClient.ErrorCode e) {

                        }
                    });

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
        // Returns the userInfo field as it is now; the requests above finish later on their
        // callbacks, so their results are not part of this value.
        if (userInfo != null) {
            return userInfo;
        }
        return null;
    }

    /**
     * Current user's profile from getUserInfo; null until that response arrives, and read only by
     * the real_check branch.
     */
    BaseBean<com.tm.rentpomelo.bean.login.UserInfo> userInfoBaseBean;

    /**
     * Posts a request carrying only what Tools.getSign adds. The response is stored without
     * checking, and its success flag is tested where it is used.
     */
    private void getUserInfo() {
        HttpParams httpParams = new HttpParams();
        Tools.getSign(httpParams);
        PostRequest request = OkGo.post(URLs.GETUSER_INFO).params(httpParams);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type jsonType = new TypeToken<BaseBean<com.tm.rentpomelo.bean.login.UserInfo>>() {
                }.getType();
                userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), jsonType);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Acts only on messages whose target id contains system and whose content is a TextMessage;
     * anything else is ignored.
     */
    @Override
    public void ItemListener(Message message) {
        if (message.getTargetId().contains("system")) {
            if (message.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) message.getContent();//消息实体。
                Type jsonType = new TypeToken<MegTextBean>() {
                }.getType();
                // The action type and its data are taken from the message's extra JSON, not from
                // the visible text. A message without an extra or a type does nothing.
                MegTextBean sysBean = GsonHelper.gson.fromJson(textMessage.getExtra(), jsonType);
                if (sysBean == null || sysBean.getType() == null) {
                    return;
                }
                // Types are matched in order with equals, except invite, which uses contains. A
                // type such as invite_friend opens the invite screen, while apply or guard match
                // their own branches first.
                if (sysBean.getType().equals("createRoom")) {//直播分享的

                } else if (sysBean.getType().equals("apply")) {//邀请加入家族

                    // The message's data value is passed on as the family group id.
                    startActivity(new Intent(this, Family_Msg_Activity.class).putExtra("groupid", sysBean.getData()));

                } else if (sysBean.getType().equals("guard")) {//守护成功

                    // Here the data value becomes the id extra of the list screen.
                    startActivity(new Intent(this, Cp_ListActivity.class).putExtra("id", sysBean.getData()));

                } else if (sysBean.getType().equals("real_check")) {//实名认证


                    // Nothing happens unless the profile has loaded, reported success and has
                    // is_real of 0, so a tap before getUserInfo returns is ignored.
                    if (userInfoBaseBean != null && userInfoBaseBean.isSuccess()) {
                        if (userInfoBaseBean.getData().getIs_real() == 0) {
                            // The open_auto_check preference picks the screen: 1 opens
                            // GirlTrueActivity and any other value opens TwoTrueActivity. This
                            // list then closes.
                            if (Tools.getSharedPreferencesValues(getApplicationContext(), "open_auto_check").equals(
                                    "1")) {
                                startActivity(new Intent(this, GirlTrueActivity.class));
                            } else {
                                startActivity(new Intent(this, TwoTrueActivity.class));
                            }
                            finish();

                        }

                    }


                } else if (sysBean.getType().contains("invite")) {//邀请好友 跳转到邀请页面

                    startActivity(new Intent(this, Invite_Activity.class));

                } else if (sysBean.getType().equals("text")) {

                    // A text type navigates only when the visible text contains the phrase 的技能;
                    // other text messages do nothing.
                    if (textMessage.getContent().contains("的技能")) {
                        startActivity(new Intent(this, HasPutaway_Activity.class));
                    }
                } else if (sysBean.getType().equals("redPacket")) {//红包到账
                    // Two static fields are set before MainActivity is started, so whatever reads
                    // them on that start sees changNum 1 and index 2.
                    MainActivity.changNum = 1;
                    NoPayOrderFragment.index = 2;
                    startActivity(new Intent(this, MainActivity.class));
                }
            }


        }
    }


    /**
     * Scans the running services for an exact class-name match and returns false for an empty
     * list. 2147483647 is Integer.MAX_VALUE, so the call sets no practical limit on how many
     * services come back.
     */
    @Override
    public boolean isServiceExisted(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(2147483647);
        if (runningServices.size() <= 0) {
            return false;
        } else {
            for (int i = 0; i < runningServices.size(); ++i) {
                if (runningServices.get(i).service.getClassName().equals(className)) {
                    return true;
                }
            }
            return false;
        }
    }

}
