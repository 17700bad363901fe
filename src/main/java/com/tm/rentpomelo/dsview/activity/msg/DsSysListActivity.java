/*
 * Shows the message history of one conversation, whose target id arrives in the id intent extra,
 * and opens a related screen when a message is tapped. initData starts two independent requests.
 * getUser fetches info for that id and, on success, loads up to 20 recent private messages from
 * RongIM, passing them to SysListAdapter with the fetched header image. getUserInfo posts with no
 * parameters and stores the parsed UserInfo in userInfoBaseBean. Taps come back through
 * ItemListener, which reads the JSON extra of text messages and routes by its type; the real_check
 * route only acts after getUserInfo has returned.
 */
package com.tm.rentpomelo.dsview.activity.msg;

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
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.home.Cp_ListActivity;
import com.tm.rentpomelo.dsview.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.dsview.activity.user.HasPutaway_Activity;
import com.tm.rentpomelo.dsview.dsadapter.activity.SysListAdapter;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.activity.MegTextBean;
import com.tm.rentpomelo.bean.activity.UserInfoBean;
import com.tm.rentpomelo.bean.login.UserInfo;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the adapter's OrderListListener in initData, so taps on rows arrive in
 * ItemListener.
 */
public class DsSysListActivity extends BaseActivity implements SysListAdapter.OrderListListener {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.order_msg_rv)
    RecyclerView orderMsgRv;
    @BindView(R.id.order_list_layout)
    LinearLayout order_list_layout;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    SysListAdapter listAdapter;
    /**
     * Conversation target id read from the launching intent. It serves both as the request
     * parameter and as the RongIM conversation target, and is null if the extra is absent.
     */
    String id;
    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("系统通知");
        orderMsgRv.setLayoutManager(new MyLinearLayoutManager(this));
        listAdapter = new SysListAdapter();
        orderMsgRv.setAdapter(listAdapter);
        listAdapter.setOrderListListener(this);
        id = getIntent().getStringExtra("id");
        // The two requests have no set order; either may finish first.
        getUser(id);
        getUserInfo();
    }

    @Override
    public int addContentView() {
        return R.layout.ordermgslistactivity;
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.activity_title_include_left_iv) {
            finish();
        }
    }

    /**
     * Posts the id to URLs.SYSINFO and, only when the response is marked successful, loads that
     * conversation's history into the list.
     */
    public void getUser(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGo.<String>post(URLs.SYSINFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<UserInfoBean>>() {
                        }.getType();
                        // Kept in a field because the nested RongIM callback later reads the
                        // header image from it.
                        userInfoBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (userInfoBean.isSuccess()) {
                            // Oldest message id -1 requests the most recent messages, and the
                            // count limits them to 20.
                            RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, DsSysListActivity.this.id, -1, 20, new RongIMClient.ResultCallback<List<Message>>() {
                                @Override
                                public void onSuccess(List<Message> messages) {
                                    List<Message> item = new ArrayList<>();
                                    // Copies the returned list in reverse; for example [m3, m2,
                                    // m1] becomes [m1, m2, m3].
                                    for (int i = messages.size() - 1; i >= 0; i--) {
                                        item.add(messages.get(i));
                                    }
                                    listAdapter.setMessages(item, userInfoBean.getData().getHeader_img());
                                    // Scrolls to the last index, which after the reversal holds
                                    // the first message of the returned list; with 20 messages
                                    // that is position 19.
                                    orderMsgRv.scrollToPosition(messages.size() - 1);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Holds the getUser response for the conversation target.
     */
    BaseBean<UserInfoBean> userInfoBean;
    /**
     * Holds the getUserInfo response; it stays null until that request succeeds, and ItemListener
     * checks it for null before use.
     */
    BaseBean<UserInfo> userInfoBaseBean;

    /**
     * Only stores the parsed response; nothing on screen changes when it arrives.
     */
    private void getUserInfo() {
        HttpParams params = new HttpParams();
        OkGo.<String>post(URLs.GETUSER_INFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<UserInfo>>() {
                        }.getType();
                        userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void ItemListener(Message message) {
        if (message.getTargetId().contains("system")) {
            if (message.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) message.getContent();
                Type type = new TypeToken<MegTextBean>() {
                }.getType();
                // The extra must be JSON with a type field. Messages with a missing extra or missing
                // type are ignored.
                MegTextBean megBean = GsonHelper.gson.fromJson(textMessage.getExtra(), type);
                if (megBean == null || megBean.getType() == null) {
                    return;
                }
                if (megBean.getType().equals("createRoom")) {

                } else {
                    if (megBean.getType().equals("apply")) {
                        // apply passes the extra's data as groupid to Family_Msg_Activity, while
                        // guard passes it as id to Cp_ListActivity.
                        startActivity(new Intent(this, Family_Msg_Activity.class).putExtra("groupid", megBean.getData()));

                    } else {
                        if (megBean.getType().equals("guard")) {
                            startActivity(new Intent(this, Cp_ListActivity.class).putExtra("id", megBean.getData()));
                        } else {
                            if (megBean.getType().equals("real_check")) {

                                // Acts only once getUserInfo has succeeded. If getIs_real is 0 it
                                // opens TwoTrueActivity and closes this screen; any other value,
                                // or a response still pending, does nothing.
                                if (userInfoBaseBean != null && userInfoBaseBean.isSuccess()) {
                                    if (userInfoBaseBean.getData().getIs_real() == 0) {
                                        startActivity(new Intent(this, TwoTrueActivity.class));
                                        finish();
                                    }
                                }
                            } else {
                                // Unlike the other types, invite is matched with contains, so a
                                // type such as xinvite lands here as well.
                                if (megBean.getType().contains("invite")) {
                                    // Sets MainActivity's static changNum to 1 before starting it.
                                    MainActivity.changNum = 1;
                                    startActivity(new Intent(this, MainActivity.class));
                                } else {
                                    if (megBean.getType().equals("text")) {
                                        // A plain text type opens HasPutaway_Activity only when
                                        // the message body contains the literal substring checked
                                        // here.
                                        if (textMessage.getContent().contains("的技能")) {
                                            startActivity(new Intent(this, HasPutaway_Activity.class));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    @Override
    public boolean isServiceExisted(Context context, String className) {
        android.app.ActivityManager activityManager = (android.app.ActivityManager) context
                .getSystemService(android.content.Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
