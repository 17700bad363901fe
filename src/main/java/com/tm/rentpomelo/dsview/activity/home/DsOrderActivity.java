package com.tm.rentpomelo.dsview.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.user.Top_Uping_Activity;
import com.tm.rentpomelo.dsview.dsadapter.DsFragment_Order_Adapter;
import com.tm.rentpomelo.dsview.dspopwindows.DeleteOrderPopwindows;
import com.tm.rentpomelo.dsview.dspopwindows.NoMoneyWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.OrderPopwindows;
import com.tm.rentpomelo.dsview.dspopwindows.SkiillLxPopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.SkilPricePopWiondow;
import com.tm.rentpomelo.dsview.dspopwindows.UserVipPopWiondow;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.activity.Fragment_OrderBean;
import com.tm.rentpomelo.bean.activity.XinDongBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Order list screen. It also acts as the adapter's OrderState callback, where accept, refuse,
 * message and delete requests start.
 */
public class DsOrderActivity extends BaseActivity implements DsFragment_Order_Adapter.OrderState {

    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    SkilPricePopWiondow skilPricePopWiondow;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.setting_layout)
    LinearLayout settingLayout;
    @BindView(R.id.order_layout)
    LinearLayout order_layout;
    /**
     * Page number sent to the server. It is reset to 1 on refresh and after a delete or state
     * change, and only grows when hasmore is true.
     */
    private int page = 1;
    private boolean hasmore = true;
    /**
     * Holds the refusal-reason payload from getOrderMessage. changeState with state 0 reads it, so
     * refusing before that request returns fails on null.
     */
    BaseBean<String> baseBean;
    DsFragment_Order_Adapter adapter;
    private List<Fragment_OrderBean.DataBean> data = new ArrayList<>();
    BaseBean<Fragment_OrderBean> orderBean;
    private BaseBean<XinDongBean> starange;

    @Override
    public int addContentView() {
        return R.layout.orderactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("订单");

        firstChildRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new DsFragment_Order_Adapter();
        firstChildRv.setAdapter(adapter);
        firstChildRv.setNestedScrollingEnabled(false);
        // Clears the "showOrder" preference and broadcasts the same string on EventBus, so other
        // screens can react to the order list having been opened.
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "showOrder", "");
        EventBus.getDefault().post("showOrder");

        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            // The refresh spinner is closed after a fixed 1000 ms, whether or not the requests
            // below have finished.
            refreshFind.finishRefresh(1000);
            getOrder();
            getOrderMessage();
        });
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
                getOrder();
            }
            // Load-more is ended right away even when a request was sent. When hasmore is false,
            // the gesture does nothing else.
            refreshFind.finishLoadMore();
        });

        adapter.setOrderState(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen refreshes the list. This also makes the first load, because
        // initData sends no request.
        refreshFind.autoRefresh();
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.activity_title_include_left_iv) {
            finish();
        }
    }

    private void getOrderMessage() {
        HttpParams params = new HttpParams();
        params.put("keywords", "reasonsForRefusal");
        OkGo.<String>post(URLs.appBasic).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<String>>() {
                }.getType();
                baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    // The result is not stored here; the whole bean is already kept in baseBean,
                    // and changeState reads it from there.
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

    private void getOrder() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        OkGo.<String>post(URLs.MYINVITE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<Fragment_OrderBean>>() {
                }.getType();
                orderBean = GsonHelper.gson.fromJson(response.body(), type);
                if (orderBean.isSuccess()) {
                    // This check runs only after a successful parse, so a late reply after the
                    // screen is destroyed does not touch released views.
                    if (isDestroyed()) {
                        return;
                    }
                    hasmore = orderBean.getData().isHasNext();
                    // Page 1 replaces the list; later pages append to it. A reply for page 1 that
                    // comes after a page-2 reply would wipe the appended rows.
                    if (page == 1) {
                        data.clear();
                    }
                    data.addAll(orderBean.getData().getData());

                    if (data.size() > 0) {
                        settingLayout.setVisibility(View.GONE);
                    } else {
                        settingLayout.setVisibility(View.VISIBLE);
                    }

                    // The same list instance is passed every time, so the adapter sees later
                    // changes to data.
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
     * state 0 is refuse, which asks for a reason first. state 1 is accept: orders of type 1 are
     * accepted at once, others check coins first. Any other state messages the other party.
     */
    @Override
    public void changeState(int state, int position) {
        if (state == 0) {
            if (baseBean == null) {
                getOrderMessage();
                return;
            }
            OrderPopwindows orderPopwindows = new OrderPopwindows(this, order_layout, baseBean.getData());
            orderPopwindows.setEstimateListener(reason -> {
                changeOrderState(state, data.get(position).getId() + "", reason, data.get(position).getUserInfo().getNick_name(), data.get(position).getUser_id());
            });
        } else if (state == 1) {
            if (data.get(position).getType() == 1) {
                changeOrderState(state, data.get(position).getId() + "", "", data.get(position).getUserInfo().getNick_name(), data.get(position).getUser_id());
            } else {
                getSTRANGE(data.get(position).getUser_id(), data.get(position).getId(), data.get(position).getUserInfo().getNick_name(), data.get(position).getSkill_name(), state, position);
            }
        } else {
            String token = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token");
            // Compares the order's user_id with the first 8 characters of the stored token. This
            // throws if the token is shorter than 8 characters.
            token = token.substring(0, 8);
            if (data.get(position).getUser_id().equals(token)) {
                // When the current user made the order, the other party is to_user; otherwise it
                // is user_id.
                getSTRANGE(data.get(position).getTo_user(), data.get(position).getId(), data.get(position).getUserInfo().getNick_name(), data.get(position).getSkill_name(), state, position);
            } else {
                getSTRANGE(data.get(position).getUser_id(), data.get(position).getId(), data.get(position).getUserInfo().getNick_name(), data.get(position).getSkill_name(), state, position);
            }
        }
    }

    private void getSTRANGE(String user_id, int id, String nick_name, String skill_name, int state, int position) {
        HttpParams params = new HttpParams();
        params.put("id", user_id);
        params.put("select", "yes");
        OkGo.<String>post(URLs.STRANGE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<XinDongBean>>() {
                }.getType();
                starange = GsonHelper.gson.fromJson(response.body(), type);
                if (starange.getCode() == 1) {
                    // Accepting a skill_type 1 order always shows the price dialog, whatever the
                    // membership state.
                    if (data.get(position).getSkill_type() == 1 && state == 1) {
                        skilPricePopWiondow = new SkilPricePopWiondow(DsOrderActivity.this, refreshFind, data.get(position).getRatio(), data.get(position).getSkill_type(), "", starange.getData().getCoin(), starange.getData().getFree_num());
                        skilPricePopWiondow.setTg_listener(() -> {
                            changeOrderState(state, data.get(position).getId() + "", "", data.get(position).getUserInfo().getNick_name(), data.get(position).getUser_id());
                        });
                    } else {
                        // Membership is read only from the "is_member" preference; only the exact
                        // string "1" counts as a member.
                        boolean is_member = Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1");
                        if (!is_member) {
                            SkiillLxPopWiondow skiillLxPopWiondow = new SkiillLxPopWiondow(DsOrderActivity.this, refreshFind, starange.getData().getPrice(), data.get(position).getSkill_type(), starange.getData().getCoin(), "");
                            skiillLxPopWiondow.setTg_listener(() -> {
                                if (state == 1) {
                                    changeOrderState(state, data.get(position).getId() + "", "", data.get(position).getUserInfo().getNick_name(), data.get(position).getUser_id());
                                } else {
                                    beckoning(user_id + "", id, nick_name, skill_name);
                                }
                            });
                        } else {
                            if (state == 1) {
                                // A member with no free uses left pays with coins. The accept goes
                                // ahead only if coin >= ratio, both parsed as decimals, and a
                                // non-numeric value throws.
                                if (starange.getData().getFree_num() <= 0) {
                                    SkiillLxPopWiondow wiondow = new SkiillLxPopWiondow(DsOrderActivity.this, refreshFind, data.get(position).getRatio(), data.get(position).getSkill_type(), starange.getData().getCoin(), "今日会员特权次数已用完");
                                    wiondow.setTg_listener(() -> {
                                        if (Double.parseDouble(starange.getData().getCoin()) >= Double.parseDouble(data.get(position).getRatio())) {
                                            wiondow.dismiss();
                                            changeOrderState(state, data.get(position).getId() + "", "", data.get(position).getUserInfo().getNick_name(), data.get(position).getUser_id());

                                        } else {
                                            Toast.makeText(DsOrderActivity.this, "心币不足", Toast.LENGTH_SHORT).show();
                                        }

                                    });
                                } else {
                                    UserVipPopWiondow wiondow = new UserVipPopWiondow(DsOrderActivity.this, refreshFind, starange.getData().getFree_num());
                                    wiondow.setTg_listener(() -> {
                                        wiondow.dismiss();
                                        changeOrderState(state, data.get(position).getId() + "", "", data.get(position).getUserInfo().getNick_name(), data.get(position).getUser_id());
                                    });
                                }
                            } else {
                                UserVipPopWiondow wiondow = new UserVipPopWiondow(DsOrderActivity.this, refreshFind, starange.getData().getFree_num());
                                wiondow.setTg_listener(() -> {
                                    wiondow.dismiss();
                                    beckoning(user_id + "", id, nick_name, skill_name);
                                });
                            }
                        }
                    }
                } else {
                    // The literal 1 is the duration argument of Toast.makeText, which is
                    // Toast.LENGTH_LONG.
                    Toast.makeText(DsOrderActivity.this, starange.getMsg() + "", 1).show();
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
     * 打招呼
     */
    private void beckoning(String userID, int invite_id, String nick_name, String skill_name) {
        HttpParams params = new HttpParams();
        params.put("id", userID);
        // The request always sends is_beckoning=3 and the order id as invite_id.
        params.put("is_beckoning", 3);
        params.put("invite_id", invite_id);
        OkGo.<String>post(URLs.BECKONING).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    TextMessage content = TextMessage.obtain("请问【" + skill_name + "】这单有什么内容呢？");
                    // The chat message is sent only after the server accepts the request, and the
                    // conversation is then opened with the same user id.
                    RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, userID, content, "红包消息", null, null);
                    RongIM.getInstance().startConversation(DsOrderActivity.this, Conversation.ConversationType.PRIVATE, userID, nick_name);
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

    @Override
    public void onLongCheck(int position) {
        // The position is captured when the popup opens. If the list reloads before confirming,
        // deleteOrder may act on a different row.
        new DeleteOrderPopwindows(this, order_layout).setMainlistener(() -> {
            deleteOrder(position);
        });
    }

    private void deleteOrder(int position) {
        HttpParams params = new HttpParams();
        // A successful delete reloads from page 1 instead of removing the row locally.
        params.put("id", data.get(position).getId() + "");
        OkGo.<String>post(URLs.DELETEINVITE).params(params).execute(new StringCallback() {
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

    private void changeOrderState(int state, String orderID, String reason, String nick_name, String uid) {
        HttpParams params = new HttpParams();
        params.put("status", state);
        params.put("id", orderID);
        // The reason field is left out for accept and message actions, which pass an empty string.
        if (!Tools.isEmpty(reason)) {
            params.put("reason", reason);
        }
        OkGo.<String>post(URLs.UPDATE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    // A successful accept opens a chat instead of reloading, so the list changes
                    // only on the next onResume refresh. Other states reload page 1.
                    if (state == 1) {
                        TextMessage content = TextMessage.obtain("我已同意你的报名，开始约会吧！");
                        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, uid, content, "订单消息", null, null);
                        RongIM.getInstance().startConversation(DsOrderActivity.this, Conversation.ConversationType.PRIVATE, uid, nick_name);

                    } else {
                        page = 1;
                        getOrder();
                    }
                } else {
                    // Codes 3018 and 3017 lead to the Top_Uping_Activity and
                    // HeartBRechargeActivity screens. Any other failure just shows the server
                    // message.
                    if (bean.getCode() == 3018) {
                        NoMoneyWiondow noMoneyWiondow = new NoMoneyWiondow(DsOrderActivity.this, order_layout, "当前钻石不足，需支付对方钻石后才能约会");
                        noMoneyWiondow.setTg_listener(() -> {
                            startActivity(new Intent(DsOrderActivity.this, Top_Uping_Activity.class));
                        });
                    } else if (bean.getCode() == 3017) {
                        NoMoneyWiondow noMoneyWiondow = new NoMoneyWiondow(DsOrderActivity.this, order_layout, "心币不足，请开通会员免费畅聊！");
                        noMoneyWiondow.setTg_listener(() -> {
                            startActivity(new Intent(DsOrderActivity.this, HeartBRechargeActivity.class));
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
}
