/*
 * Shows the user's orders in a pull-to-refresh RecyclerView and handles the reject, accept,
 * contact and delete actions on each row. A refresh can come from onResume, from an EventBus
 * string or from the pull gesture, and it resets page to 1 and calls getOrder and getOrderMessage,
 * while load-more increments page. getOrder fills the shared data list, which the adapter renders
 * and which the adapter callbacks changeState and onLongCheck index by position. Those callbacks
 * open popups whose confirm listeners call changeOrderState, beckoning or deleteOrder. Every
 * request is an OkGo POST whose body is parsed with Gson into a BaseBean.
 */
package com.tm.rentpomelo.dsview.fragment.inmain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.dsview.activity.user.Top_Uping_Activity;
import com.tm.rentpomelo.dsview.dsadapter.DsFragment_Order_Adapter;
import com.tm.rentpomelo.dsview.dspopwindows.DeleteOrderPopwindows;
import com.tm.rentpomelo.dsview.dspopwindows.NoMoneyWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.OrderPopwindows;
import com.tm.rentpomelo.dsview.dspopwindows.SkilPricePopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.SkillXunPopWiondow;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.activity.Fragment_OrderBean;
import com.tm.rentpomelo.bean.activity.XinDongBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：  订单页面 fragment
 */
public class Fragment_Order extends BaseFragment implements DsFragment_Order_Adapter.OrderState {

    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    DsFragment_Order_Adapter adapter;
    /**
     * Set in onAttach and used as the Context for popups, intents and Rong conversations.
     */
    Activity activity;
    @BindView(R.id.setting_layout)
    LinearLayout setting_layout;
    @BindView(R.id.order_layout)
    LinearLayout order_layout;
    /**
     * Each successful getSTRANGE response replaces the popup held here.
     */
    SkillXunPopWiondow skillXunPopWiondow;
    SkilPricePopWiondow skilPricePopWiondow;
    /**
     * Latest STRANGE response, read inside its own callback for coin, price and free_num.
     */
    private BaseBean<XinDongBean> starange;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host context, so a host that is not an Activity throws ClassCastException
        // here.
        activity = (Activity) context;
    }

    /**
     * Stores param1 in the arguments under the key "from".
     */
    public static Fragment_Order newInstance(String param1) {
        Fragment_Order fragment = new Fragment_Order();
        Bundle args = new Bundle();
        args.putString("from", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the main thread; only the exact string "fragment_order" triggers autoRefresh, which
     * runs the refresh listener below, and null or empty events are ignored through Tools.isEmpty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // 更新UI
        if (!Tools.isEmpty(event)) {
            if (event.equals("fragment_order")) {
                refreshFind.autoRefresh();
            }
        }
    }

    /**
     * page is the 1-based page sent to MYINVITE, hasmore mirrors the server's hasNext flag and
     * gates load-more, and data collects rows across pages and is the list that adapter positions
     * index into.
     */
    private int page = 1;
    private boolean hasmore = true;
    private List<Fragment_OrderBean.DataBean> data = new ArrayList<>();

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        MyLinearLayoutManager linearLayoutManager1 = new MyLinearLayoutManager(activity);
        firstChildRv.setLayoutManager(linearLayoutManager1);
        adapter = new DsFragment_Order_Adapter();
        firstChildRv.setAdapter(adapter);
        firstChildRv.setNestedScrollingEnabled(false);
        // A pull restarts paging at 1 and also fetches the refusal reasons again;
        // finishRefresh(1000) closes the header after 1000 ms whether or not the requests have
        // finished.
        refreshFind.setOnRefreshListener((refreshLayout) -> {
            page = 1;
            hasmore = true;
            refreshFind.finishRefresh(1000);
            getOrder();
            getOrderMessage();
        });
        // The next page is requested only while hasmore is true, so once the server reports no
        // next page, page stays where it is; the footer is closed in both cases.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
                getOrder();
            }
            refreshFind.finishLoadMore();
        });
        // Routes row actions from the adapter to changeState and onLongCheck.
        adapter.setOrderState(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from any activity started here reloads page 1 through
        // the refresh listener.
        refreshFind.autoRefresh();
    }

    /**
     * Cached refusal reasons, null until the first appBasic response is parsed; changeState with
     * status 0 depends on it.
     */
    BaseBean<String> baseBean;

    private void getOrderMessage() {
        HttpParams params = new HttpParams();
        // Asks appBasic for the "reasonsForRefusal" keyword; the data string is later passed to
        // OrderPopwindows.
        params.put("keywords", "reasonsForRefusal");
        PostRequest<String> Post = OkGo.post(URLs.appBasic);
        Post.params(params);
        Post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                java.lang.reflect.Type type = new TypeToken<BaseBean<String>>() {
                }.getType();
                baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    baseBean.getData();
                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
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
     * Most recently parsed order page.
     */
    BaseBean<Fragment_OrderBean> orderBean;

    private void getOrder() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        PostRequest<String> Post = OkGo.post(URLs.MYINVITE);
        Post.params(params);
        Post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                java.lang.reflect.Type type = new TypeToken<BaseBean<Fragment_OrderBean>>() {
                }.getType();
                orderBean = GsonHelper.gson.fromJson(response.body(), type);
                if (orderBean.isSuccess()) {
                    // Returns before touching any view if the host activity was already destroyed
                    // when the response arrived.
                    if (activity.isDestroyed()) {
                        return;
                    }
                    hasmore = orderBean.getData().isHasNext();
                    // Page 1 replaces the list and later pages append to it: a page 1 with 10 rows
                    // followed by a page 2 with 5 leaves 15 in data.
                    if (page == 1) {
                        data.clear();
                    }
                    data.addAll(orderBean.getData().getData());
                    // The setting_layout view is shown only while the combined list is empty.
                    if (data.size() > 0) {
                        setting_layout.setVisibility(View.GONE);
                    } else {
                        setting_layout.setVisibility(View.VISIBLE);
                    }
                    // The whole accumulated list is handed to the adapter on each response.
                    adapter.setData(data);
                } else {
                    UIhelper.ToastMessage(orderBean.getMsg());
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
     * Status 0 rejects with a reason, 1 accepts, and any other value goes through the STRANGE
     * balance lookup toward beckoning; position indexes data.
     */
    @Override
    public void changeState(int status, int position) {
        if (status == 0) {//拒绝弹窗
            // Without cached reasons the popup cannot be built, so this only starts the fetch and
            // returns, and the user has to trigger the action again once the reasons arrive.
            if (baseBean == null) {
                getOrderMessage();
                return;
            }
            // Confirming in the popup sends status 0 together with the chosen reason.
            new OrderPopwindows(activity, order_layout, baseBean.getData()).setEstimateListener((reason) -> {
                changeOrderState(status, (data.get(position).getId() + ""), reason, data.get(position).getUserInfo().getNick_name(), data.get(position).getUser_id());
            });
        } else if (status == 1) {//同意报名
            if (data.get(position).getType() == 1) {//同意报名没有悬赏的情况
                changeOrderState(status, (data.get(position).getId() + ""), "", data.get(position).getUserInfo().getNick_name(), data.get(position).getUser_id());
            } else {//有悬赏的情况
                // Any type other than 1 first looks up the applicant's balance so the price popup
                // can be shown.
                getSTRANGE(data.get(position).getUser_id(), data.get(position).getId(), data.get(position).getUserInfo().getNick_name(), data.get(position).getSkill_name(), status, position);
            }
        } else {
            // Compares the order's user_id with the first eight characters of the stored "token"
            // preference; the stored value must be at least eight characters long or substring
            // throws. On a match the lookup targets to_user, otherwise user_id.
            String token = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
            if (data.get(position).getUser_id().equals(token)) {//自己的订单
                getSTRANGE(data.get(position).getTo_user(), data.get(position).getId(), data.get(position).getUserInfo().getNick_name(), data.get(position).getSkill_name(), status, position);
            } else {//如果是报名者
                getSTRANGE(data.get(position).getUser_id(), data.get(position).getId(), data.get(position).getUserInfo().getNick_name(), data.get(position).getSkill_name(), status, position);
            }
        }
    }

    /**
     * Posts the user id with select=yes to STRANGE. When the response code is 1, status 1 shows
     * the price popup, whose confirm calls changeOrderState, and any other status compares coin
     * with price. Any other code shows the server message in a long Toast.
     */
    private void getSTRANGE(String user_id, int id, String nick_name, String skill_name, int status, int position) {
        HttpParams params = new HttpParams();
        params.put("id", user_id);
        params.put("select", "yes");
        PostRequest<String> Post = OkGo.post(URLs.STRANGE);
        Post.params(params);
        Post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                java.lang.reflect.Type type = new TypeToken<BaseBean<XinDongBean>>() {
                }.getType();
                starange = GsonHelper.gson.fromJson(response.body(), type);
                if (starange.getCode() == 1) {//请求成功
                    if (status == 1) {//同意报名
                        skilPricePopWiondow = new SkilPricePopWiondow(activity, refreshFind, data.get(position).getRatio(), data.get(position).getSkill_type(), "", starange.getData().getCoin(), starange.getData().getFree_num());
                        skilPricePopWiondow.setTg_listener(() -> {
                            changeOrderState(status, (data.get(position).getId() + ""), "", data.get(position).getUserInfo().getNick_name(), data.get(position).getUser_id());
                        });
                    } else {
                        // Both values arrive as strings and are compared as numbers: coin "12"
                        // against price "10" opens the confirm popup, while coin "8" against price
                        // "10" shows the recharge prompt instead.
                        if (Double.parseDouble(starange.getData().getCoin()) >= Double.parseDouble(starange.getData().getPrice())) {
                            skillXunPopWiondow = new SkillXunPopWiondow(activity, refreshFind, starange.getData().getPrice(), starange.getData().getCoin(), starange.getData().getFree_num());
                            skillXunPopWiondow.setTg_listener(() -> {
                                // Confirming sends the beckoning request for the same user and
                                // invite id.
                                beckoning((user_id + ""), id, nick_name, skill_name);
                            });
                        } else {
                            new NoMoneyWiondow(activity, refreshFind, "心币不足，请开通会员免费畅聊！").setTg_listener(() -> {
                                startActivity(new Intent(activity, HeartBRechargeActivity.class));
                            });
                        }
                    }
                } else {
                    Toast.makeText(activity, starange.getMsg() + "", Toast.LENGTH_LONG).show();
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
     * Posts the target id, the fixed is_beckoning value 3 and the invite id. On success it sends a
     * private Rong text message that names the skill, then opens the private conversation with
     * that user.
     */
    private void beckoning(String id, int invite_id, String nick_name, String skill_name) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("is_beckoning", 3);
        params.put("invite_id", invite_id);
        PostRequest<String> Post = OkGo.post(URLs.BECKONING);
        Post.params(params);
        Post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                java.lang.reflect.Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    // 初始化消息内容
                    TextMessage content = TextMessage.obtain("请问【" + skill_name + "】这单有什么内容呢？");
                    RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, id, content, "红包消息", null, null);
                    RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, id, nick_name);
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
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
     * Deletion happens only after the user confirms in DeleteOrderPopwindows.
     */
    @Override
    public void onLongCheck(int position) {
        new DeleteOrderPopwindows(activity, order_layout).setMainlistener(() -> {
            deleteOrder(position);
        });
    }

    private void deleteOrder(int position) {
        HttpParams params = new HttpParams();
        // The row id is sent as a string; on success the list reloads from page 1 so that
        // positions match the server again.
        params.put("id", "" + data.get(position).getId());
        PostRequest<String> Post = OkGo.post(URLs.DELETEINVITE);
        Post.params(params);
        Post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                java.lang.reflect.Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    page = 1;
                    getOrder();
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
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
     * reason is sent only when it is non-empty, so callers passing "" leave it out. On success,
     * status 1 messages the user over Rong and opens the chat, and any other status reloads page
     * 1. Failure codes 3018 and 3017 show popups leading to Top_Uping_Activity and
     * HeartBRechargeActivity respectively, and any other code toasts the server message.
     */
    private void changeOrderState(int status, String id, String reason, String nick_name, String uid) {
        HttpParams params = new HttpParams();
        params.put("status", status);
        params.put("id", id);
        if (!Tools.isEmpty(reason)) {
            params.put("reason", reason);
        }
        PostRequest<String> Post = OkGo.post(URLs.UPDATE);
        Post.params(params);
        Post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                java.lang.reflect.Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    if (status == 1) {
                        // 初始化消息内容
                        TextMessage content = TextMessage.obtain("我已同意你的报名，开始约会吧！");
                        // Callers pass the order's user_id as uid, so the message and the
                        // conversation go to that user.
                        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, uid, content, "订单消息", null, null);
                        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, uid, nick_name);
                    } else {
                        page = 1;
                        getOrder();
                    }
                } else {
                    if (bean.getCode() == 3018) {
                        new NoMoneyWiondow(activity, order_layout, "当前钻石不足，需支付对方钻石后才能约会").setTg_listener(() -> {
                            startActivity(new Intent(activity, Top_Uping_Activity.class));
                        });
                    } else if (bean.getCode() == 3017) {
                        new NoMoneyWiondow(activity, order_layout, "心币不足，请开通会员免费畅聊！").setTg_listener(() -> {
                            startActivity(new Intent(activity, HeartBRechargeActivity.class));
                        });
                    } else {
                        UIhelper.ToastMessage(bean.getMsg());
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
    public int getContentViewId() {
        // Layout resource id for this fragment's view.
        return R.layout.fragment_order;
    }
}
