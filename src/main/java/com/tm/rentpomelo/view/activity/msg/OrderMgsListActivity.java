/*
 * Shows the grab-order message list. initData asks the server for the "sysOrder" account, then
 * loads that account's recent private RongIM messages and gives them, with the account's header
 * image, to the adapter. When the adapter reports a tapped item, ItemListener parses the message
 * into fastBean and sends either a join request or an accept-order request. A code of 1 records
 * the message id and create time in the static beanOrderMsgCheckBeans list, which every load trims
 * to ids still present. A separate socket path reads newline-ended JSON on pool threads, hands it
 * to a main-thread Handler and writes join frames back; it reads fastBean, so a tap must come
 * first.
 */
package com.tm.rentpomelo.view.activity.msg;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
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
import com.tm.rentpomelo.bean.activity.BeanOrderMsgCheckBean;
import com.tm.rentpomelo.bean.activity.MegTextBean;
import com.tm.rentpomelo.bean.activity.OrderMsgsBean;
import com.tm.rentpomelo.bean.activity.SocketBean;
import com.tm.rentpomelo.bean.activity.UserInfoBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.activity.OrderMgsListAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

//抢单消息
public class OrderMgsListActivity extends BaseActivity implements OrderMgsListAdapter.OrderListListener {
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
    BaseBean<UserInfoBean> userInfoBean;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.order_list_layout)
    LinearLayout order_list_layout;
    /**
     * Static, so the recorded entries outlive this activity instance; filled by join, joinOrder
     * and sendsocketMessage, and trimmed in getUser.
     */
    public static   List<BeanOrderMsgCheckBean> beanOrderMsgCheckBeans = new ArrayList<>();
    OrderMgsListAdapter listAdapter;
    UserInfo userInfo;

    @Override
    public int addContentView() {
        return R.layout.ordermgslistactivity;
    }


    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("抢单消息");
        orderMsgRv.setLayoutManager(new MyLinearLayoutManager(OrderMgsListActivity.this));
        listAdapter = new OrderMgsListAdapter();
        orderMsgRv.setAdapter(listAdapter);
        listAdapter.setOrderListListener(this);
        // "sysOrder" is both the id sent to SYSINFO and the RongIM target id whose history is
        // loaded once that call succeeds.
        getUser("sysOrder");
    }


    /**
     * The request is asynchronous, so this returns before any callback runs; the returned value is
     * just the current userInfo field.
     */
    public UserInfo getUser(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        PostRequest request = OkGo.post(URLs.SYSINFO).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<UserInfoBean>>() {
                }.getType();
                userInfoBean = GsonHelper.gson.fromJson(response.body(), type);
                if (userInfoBean.isSuccess()) {
                    // Fetches at most 20 messages; the header image passed to the adapter comes
                    // from the account data just parsed.
                    RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "sysOrder", -1, 20, new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            List<BeanOrderMsgCheckBean> cheklist = new ArrayList<>();
                            // Keeps only recorded entries whose id matches a loaded message:
                            // loaded ids 5 and 7 with recorded ids 7 and 9 leave just the entry
                            // for 7. A recorded id listed twice keeps both copies.
                            for (int i = 0; i < messages.size(); i++) {
                                for (int k = 0; k < beanOrderMsgCheckBeans.size(); k++) {
                                    if (messages.get(i).getMessageId() == beanOrderMsgCheckBeans.get(k).getId()) {
                                        cheklist.add(beanOrderMsgCheckBeans.get(k));
                                    }
                                }
                            }
                            // Clear-then-addAll refills the same static list in place rather than
                            // replacing it.
                            beanOrderMsgCheckBeans.clear();
                            beanOrderMsgCheckBeans.addAll(cheklist);
                            listAdapter.setMessages(messages,userInfoBean.getData().getHeader_img());
                        }

                        // On an error the list and adapter are left as they were.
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

        if (userInfo != null) {
            return userInfo;
        }
        return null;
    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.activity_title_include_left_iv) {
            finish();
        }
    }

    /**
     * socket解析
     */
    private ExecutorService mThreadPool;
    // socket
    private Socket socket;
    OutputStream outputStream;
    InputStream is;

    String response;
    // 将接收的字节流转换为字符流
    InputStreamReader isr;
    // 通过BufferedReader进行读取
    BufferedReader br;
    //主线程中刷新UI
    private Handler mMainHandler;


    /**
     * Runs on mThreadPool, so initSocket must have created the pool and the socket, and fastBean
     * must already be set by ItemListener.
     */
    void sendsocketMessage(String type, String group_id) {
        // 在线程池中
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (!socket.isConnected()) {
                    return;
                }
                try {
                    // 获取输出流 向服务器发送信息
                    outputStream = socket.getOutputStream();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", type); // 消息类型
                    jsonObject.put("group_id", group_id);  //群组ID
                    jsonObject.put("token", Tools.getSharedPreferencesValues(OrderMgsListActivity.this, "token"));
                    String jsonStr = jsonObject.toString();
                    // The trailing newline ends the frame, matching the line-based reading in
                    // getsocketMessage.
                    outputStream.write((jsonStr.toString() + "\n").getBytes("utf-8"));
                    outputStream.flush();

                    // The entry is recorded once the write succeeds, without waiting for any
                    // reply.
                    BeanOrderMsgCheckBean beanOrderMsgCheckBean = new BeanOrderMsgCheckBean();
                    beanOrderMsgCheckBean.setId(fastBean.getMessageId());
                    beanOrderMsgCheckBean.setTime(fastBean.getCreate_time() + "");
                    beanOrderMsgCheckBeans.add(beanOrderMsgCheckBean);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Blocks a pool thread in readLine until the stream ends (null) or the socket is closed
     * (IOException). Each non-empty line is posted to mMainHandler as what 0.
     */
    void getsocketMessage() {
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // 获取输入流 接收服务器信息
                    is = socket.getInputStream();
                    // 将接收的字节流转换为字符流
                    isr = new InputStreamReader(is);
                    // 通过BufferedReader进行读取
                    br = new BufferedReader(isr);
                    while ((response = br.readLine()) != null) {
                        String fin = response;
                        Log.v("this", "response=" + fin);
                        android.os.Message message = android.os.Message.obtain();
                        message.what = 0;
                        // Empty lines are read but never posted.
                        if (!Tools.isEmpty(fin)) {
                            message.obj = fin;
                            mMainHandler.sendMessage(message);
                        }

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        quitSocket();
    }

    /**
     * Only closes once sendsocketMessage has obtained the output stream; closing the socket also
     * ends the read loop in getsocketMessage.
     */
    void quitSocket() {
        if (outputStream == null) return;
        try {
            outputStream.close();
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Connecting runs on a worker thread because Android forbids network I/O on the main thread.
     * The reader starts only after the connection succeeds.
     */
    void initSocket() {
        mThreadPool = Executors.newCachedThreadPool();
        // 连接服务器
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    socket = new Socket("203.0.113.10", 10115);
                    getsocketMessage();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });


        // The no-argument Handler binds to the Looper of the calling thread, so initSocket must
        // run on the main thread for handleMessage to touch the UI.
        mMainHandler = new Handler() {


            @Override
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    case 0:
                        // Parses the line once as a raw BaseBean to read its code. Code 200
                        // reparses it with a SocketBean payload, and code 110 sends a join for
                        // fastBean's group.
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson((String) msg.obj, type);
                        if (baseBean.getCode() == 200) {
                            Type type1 = new TypeToken<BaseBean<SocketBean>>() {
                            }.getType();
                            BaseBean<SocketBean> SocketBean = GsonHelper.gson.fromJson((String) msg.obj, type1);

                        } else if (baseBean.getCode() == 110) {
                            sendsocketMessage("join", fastBean.getGroup_id());

                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Holds the order from the last tapped item; join, joinOrder and the socket code read it when
     * they run, not when they were started.
     */
    OrderMsgsBean fastBean;

    @Override
    public void ItemListener(Message message) {
        // Assumes the content is a TextMessage. Its extra holds the JSON carrying the type, and
        // its content holds the order JSON.
        TextMessage textMessage = (TextMessage) message.getContent();
        Type megtype = new TypeToken<MegTextBean>() {
        }.getType();
        MegTextBean megTextBean = GsonHelper.gson.fromJson(textMessage.getExtra(), megtype);
        Type orderType = new TypeToken<OrderMsgsBean>() {
        }.getType();
        // The same content is parsed twice into separate objects, and only fastBean receives the
        // RongIM message id.
        OrderMsgsBean orderMsgsBean = GsonHelper.gson.fromJson(textMessage.getContent(), orderType);
        Type fastType = new TypeToken<OrderMsgsBean>() {
        }.getType();
        fastBean = GsonHelper.gson.fromJson(textMessage.getContent(), fastType);
        fastBean.setMessageId(message.getMessageId());

        // Only the exact string "fast" joins a group; every other type goes to the accept-order
        // request.
        if (megTextBean.getType().equals("fast")) {
            join(fastBean.getGroup_id());  //加入群组
        } else {
            joinOrder(orderMsgsBean.getRoom().getRoom_id(), orderMsgsBean.getTips_id());  //抢单
        }
    }

    /**
     * Posts the signed group id to ACCEPT. A code of 1 records fastBean; other codes are ignored
     * silently, and a network error only stops the loading dialog.
     */
    private void join(String groupId) {
        HttpParams params = new HttpParams();
        params.put("group_id", groupId);
        Tools.getSign(params);
        PostRequest request = OkGo.post(URLs.ACCEPT).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);

                // fastBean is read when the reply arrives, so a later tap before then changes
                // which message is recorded.
                if (baseBean.getCode() == 1) {
                    BeanOrderMsgCheckBean beanOrderMsgCheckBean = new BeanOrderMsgCheckBean();
                    beanOrderMsgCheckBean.setId(fastBean.getMessageId());
                    beanOrderMsgCheckBean.setTime(fastBean.getCreate_time() + "");
                    beanOrderMsgCheckBeans.add(beanOrderMsgCheckBean);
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
     * Like join, but posts the room id and tip id to ACCEPTORDer and shows the server's message as
     * a toast when the code is not 1.
     */
    private void joinOrder(String room_id, String id) {
        HttpParams params = new HttpParams();
        params.put("room_id", room_id);
        params.put("id", id);
        Tools.getSign(params);
        PostRequest request = OkGo.post(URLs.ACCEPTORDer).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.getCode() == 1) {
                    BeanOrderMsgCheckBean beanOrderMsgCheckBean = new BeanOrderMsgCheckBean();
                    beanOrderMsgCheckBean.setId(fastBean.getMessageId());
                    beanOrderMsgCheckBean.setTime(fastBean.getCreate_time() + "");
                    beanOrderMsgCheckBeans.add(beanOrderMsgCheckBean);
                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });

    }

    @Override
    public boolean isServiceExisted(Context context, String className) {
        // Passing Integer.MAX_VALUE asks for every running service. The method returns true on the
        // first exact class-name match, and false on an empty list or no match.
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(Integer.MAX_VALUE);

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
