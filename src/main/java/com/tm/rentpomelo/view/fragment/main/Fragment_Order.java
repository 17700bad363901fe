package com.tm.rentpomelo.view.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.Fragment_OrderBean;
import com.tm.rentpomelo.bean.activity.XinDongBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;
import com.tm.rentpomelo.view.adapter.Fragment_Order_Adapter;
import com.tm.rentpomelo.view.popwindows.DeleteOrderPopwindows;
import com.tm.rentpomelo.view.popwindows.NoMoneyWiondow;
import com.tm.rentpomelo.view.popwindows.OrderPopwindows;
import com.tm.rentpomelo.view.popwindows.SkilPricePopWiondow;
import com.tm.rentpomelo.view.popwindows.SkillXunPopWiondow;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Order list screen: pages invites from the server and lets the user refuse, accept, cancel or
 * delete them through the adapter's OrderState callbacks.
 */
public class Fragment_Order extends BaseFragment implements Fragment_Order_Adapter.OrderState {


    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    Fragment_Order_Adapter adapter;
    /**
     * 1-based page number sent to the server; reset to 1 on pull-to-refresh, after a delete and
     * after a non-accept state change.
     */
    private int page = 1;
    /**
     * Taken from the server's hasNext flag; while false, load-more does not request another page.
     */
    private boolean hasmore = true;
    /**
     * Accumulated rows of every loaded page; the adapter positions index into this list.
     */
    private List<Fragment_OrderBean.DataBean> data = new ArrayList<>();
    @BindView(R.id.setting_layout)
    LinearLayout setting_layout;
    SkilPricePopWiondow skilPricePopWiondow;
    SkillXunPopWiondow skillXunPopWiondow;
    BaseBean<Fragment_OrderBean> orderBean;
    Activity activity;
    @BindView(R.id.order_layout)
    LinearLayout order_layout;
    //获取撩一下钻石数
    private BaseBean<XinDongBean> starange;
    /**
     * Refusal reasons from the basic-settings call, passed to the refuse popup; stays null until
     * that call succeeds.
     */
    BaseBean<String> baseBean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for popups, toasts and intents raised from network callbacks; assumes the host
        // context is an Activity.
        this.activity = (Activity) context;
    }

    public static Fragment_Order newInstance(String from) {
        Fragment_Order fragment = new Fragment_Order();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order;
    }

    /**
     * EventBus hook: posting the string "fragment_order" from elsewhere forces this list to
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String s) {
        if (Tools.isEmpty(s)) {
            return;
        }
        if (s.equals("fragment_order")) {
            refreshFind.autoRefresh();
        }
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        firstChildRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new Fragment_Order_Adapter();
        firstChildRv.setAdapter(adapter);
        // Auto-measure is turned off after the layout manager is attached.
        firstChildRv.getLayoutManager().setAutoMeasureEnabled(false);
        // A refresh restarts paging and also reloads the refusal reasons, so the refuse popup gets
        // current data.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            // Closes the spinner after a fixed 1000 ms delay rather than waiting for the response.
            refreshFind.finishRefresh(1000);
            getOrder();
            getOrderMessage();
        });
refreshFind.setOnLoadMoreListener(refreshLayout -> {
    // The page only advances when more data exists, so a failed hasNext check never skips or
    // repeats a page.
    if (hasmore) {
        page++;
        getOrder();
    }
    // Always finishes load-more, even when nothing was requested.
    refreshFind.finishLoadMore();
});
        adapter.setOrderState(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1.
        refreshFind.autoRefresh();
    }

    /**
     * Fetches the refusal reasons under the "reasonsForRefusal" key and keeps the whole response
     * in baseBean.
     */
    private void getOrderMessage() {
        HttpParams params = new HttpParams();
        params.put("keywords", "reasonsForRefusal");
        Tools.getSign(params);
        OkGo.<String>post(URLs.appBasic)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<String>>() {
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
     * Loads one page of orders; page 1 replaces the list, later pages append to it.
     */
    private void getOrder() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        Tools.getSign(params);
        OkGo.<String>post(URLs.MYINVITE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<Fragment_OrderBean>>() {
                        }.getType();
                        orderBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (orderBean.isSuccess()) {
                            // The response can arrive after the host activity is gone; views are
                            // not touched then.
                            if (activity.isDestroyed()) {
                                return;
                            }
                            hasmore = orderBean.getData().isHasNext();
                            // Clearing only on page 1 keeps earlier pages when loading more.
                            if (page == 1) {
                                data.clear();
                            }
                            data.addAll(orderBean.getData().getData());
                            // The empty-state layout shows only when no row is loaded across all
                            // pages.
                            if (data.size() > 0) {
                                setting_layout.setVisibility(View.GONE);
                            } else {
                                setting_layout.setVisibility(View.VISIBLE);
                            }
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
     * state 0 = refuse with a reason, 1 = accept, any other value = cancel an invite or
     * appointment.
     */
    @Override
    public void changeState(int state, int position) {
        if (state == 0) {//拒绝
            // Needs getOrderMessage to have succeeded first; until then the tap loads the reasons.
            // The chosen reason is sent with the refusal.
            if (baseBean == null) {
                getOrderMessage();
                return;
            }
            new OrderPopwindows(activity, order_layout, baseBean.getData()).setEstimateListener(content -> {
                changeOrderState(state, data.get(position).getId() + "", content, data.get(position).getUserInfo().getNick_name(), data.get(position).getUser_id());
            });


        } else if (state == 1) {//接受
            // Type 1 orders are accepted directly; other types first check the diamond balance
            // through getSTRANGE.
            if (data.get(position).getType() == 1) {
                changeOrderState(state, +data.get(position).getId() + "", "", data.get(position).getUserInfo().getNick_name(), data.get(position).getUser_id());
            } else {
                getSTRANGE(data.get(position).getUser_id(), data.get(position).getId(), data.get(position).getUserInfo().getNick_name(), data.get(position).getSkill_name(), state, position);
            }

        } else {//邀约预约
            // The first 8 characters of the stored token are compared as this user's id; a token
            // shorter than 8 characters throws here.
            String uid_jiedan = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
            // If this user placed the order, the counterpart is to_user; otherwise it is user_id.
            if (data.get(position).getUser_id().equals(uid_jiedan)) {
                //接单方取消
                getSTRANGE(data.get(position).getTo_user(), data.get(position).getId(), data.get(position).getUserInfo().getNick_name(), data.get(position).getSkill_name(), state, position);
            } else {//报名方取消user_id
                getSTRANGE(data.get(position).getUser_id(), data.get(position).getId(), data.get(position).getUserInfo().getNick_name(), data.get(position).getSkill_name(), state, position);
            }
        }
    }

    /**
     * Looks up the diamond balance and price for the other user, then shows the pay popup for
     * accepting or the invite/recharge popup for cancelling.
     */
    private void getSTRANGE(String user_id, int id, String nick_name, String skill_name, int state, int position) {
        HttpParams params = new HttpParams();
        params.put("id", user_id);
        params.put("select", "yes");
        Tools.getSign(params);
        OkGo.<String>post(URLs.STRANGE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<XinDongBean>>() {
                        }.getType();
                        starange = GsonHelper.gson.fromJson(response.body(), type);
                        // Success is code 1 here, not isSuccess().
                        if (starange.getCode() == 1) {
                            if (state == 1) {
                                // Re-reads data at the captured position; a refresh in between can
                                // shift which row this refers to.
                                skilPricePopWiondow = new SkilPricePopWiondow(activity, refreshFind, data.get(position).getRatio(), data.get(position).getSkill_type(), "", starange.getData().getTotal());
                                skilPricePopWiondow.setTg_listener(() -> {

                                    changeOrderState(state, data.get(position).getId() + "", "", data.get(position).getUserInfo().getNick_name(), data.get(position).getUser_id());
                                });
                            } else {
                                // Both values arrive as strings and are parsed as doubles; a
                                // non-numeric value throws NumberFormatException. Example: total
                                // "30" and price "20" open the invite popup, while total "10"
                                // opens the recharge prompt.
                                if (Double.parseDouble(starange.getData().getTotal()) >= Double.parseDouble(starange.getData().getPrice())) {
                                    //邀约
                                    skillXunPopWiondow = new SkillXunPopWiondow(activity, refreshFind, starange.getData().getPrice(), starange.getData().getTotal(), starange.getData().getFree_num());
                                    skillXunPopWiondow.setTg_listener(() -> {
                                        beckoning("" + user_id, id, nick_name, skill_name);
                                    });
                                } else {
                                    //搭讪
                                    new NoMoneyWiondow(activity, refreshFind, "钻石不足，请开通会员免费畅聊！").setTg_listener(() -> {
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
     * Sends the invite with is_beckoning 3, then opens a private chat that starts with a question
     * about the skill.
     */
    private void beckoning(String id, int invite_id, String nick_name, String skill_name) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("is_beckoning", 3);
        params.put("invite_id", invite_id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.BECKONING)
                .params(params).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            // A 0 ms post puts the chat work after the current callback on the
                            // main looper.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    TextMessage desc = TextMessage.obtain("请问【" + skill_name + "】这单有什么内容呢？");
                                    RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, id, desc, "红包消息", null, null);
                                    RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, id, nick_name);
                                }
                            }, 0);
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

    @Override
    public void onLongCheck(int position) {
        new DeleteOrderPopwindows(activity, order_layout).setMainlistener(() -> {
            deleteOrder(position);
        });
    }

    /**
     * Deletes by the row's current id, then reloads from page 1 so positions match the server
     * again.
     */
    private void deleteOrder(int position) {
        HttpParams params = new HttpParams();
        params.put("id", data.get(position).getId() + "");
        Tools.getSign(params);
        OkGo.<String>post(URLs.DELETEINVITE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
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
     * Posts the new status; reason is left out when empty. On accept a chat opens and the list is
     * not reloaded; other states reload page 1.
     */
    private void changeOrderState(int state, String id, String resason, String nick_name, String uid) {
        HttpParams params = new HttpParams();
        params.put("status", state);
        params.put("id", id);
        if (!Tools.isEmpty(resason)) {
            params.put("reason", resason);
        }
        Tools.getSign(params);
        OkGo.<String>post(URLs.UPDATE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            if (state == 1) {
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        TextMessage desc = TextMessage.obtain("我已同意你的报名，开始约会吧！");
                                        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, uid, desc, "订单消息", null, null);
                                        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, uid, nick_name);
                                    }
                                }, 0);
                            } else {
                                page = 1;
                                getOrder();

                            }

                        } else if (bean.getCode() == 3018) {
                            //余额不足去支付
                            new NoMoneyWiondow(activity, order_layout, "当前钻石不足，需支付对方钻石后才能约会").setTg_listener(() -> {
                                startActivity(new Intent(activity, Top_Uping_Activity.class));
                            });
                        } else if (bean.getCode() == 3017) {
                            //余额不足去支付
                            new NoMoneyWiondow(activity, order_layout, "钻石不足，请开通会员免费畅聊！").setTg_listener(() -> {
                                startActivity(new Intent(activity, HeartBRechargeActivity.class));
                            });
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

}
