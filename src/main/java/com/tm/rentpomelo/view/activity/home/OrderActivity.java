package com.tm.rentpomelo.view.activity.home;

import android.content.Intent;
import android.os.Handler;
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
import com.tm.rentpomelo.bean.activity.Fragment_OrderBean;
import com.tm.rentpomelo.bean.activity.XinDongBean;
import com.tm.rentpomelo.bean.login.UserInfo;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;
import com.tm.rentpomelo.view.adapter.Fragment_Order_Adapter;
import com.tm.rentpomelo.view.popwindows.DeleteOrderPopwindows;
import com.tm.rentpomelo.view.popwindows.NoMoneyWiondow;
import com.tm.rentpomelo.view.popwindows.OrderPopwindows;
import com.tm.rentpomelo.view.popwindows.SkiillLxPopWiondow;
import com.tm.rentpomelo.view.popwindows.SkilPricePopWiondow;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class OrderActivity extends BaseActivity implements Fragment_Order_Adapter.OrderState {
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.setting_layout)
    LinearLayout settingLayout;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.order_layout)
    LinearLayout order_layout;
    Fragment_Order_Adapter adapter;
    BaseBean<Fragment_OrderBean> orderBean;
    BaseBean<String> baseBean;
    private int page = 1;
    private boolean hasmore = true;
    private final List<Fragment_OrderBean.DataBean> data = new ArrayList<>();

    @Override
    public int addContentView() {
        return R.layout.orderactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("订单");
        firstChildRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new Fragment_Order_Adapter();
        firstChildRv.setAdapter(adapter);
        firstChildRv.setNestedScrollingEnabled(false);
        // Clears the stored "showOrder" flag and broadcasts the same string through EventBus.
        // Subscribers can then react to the orders having been seen.
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "showOrder", "");
        EventBus.getDefault().post("showOrder");

        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            // The refresh indicator is closed after 1000 ms whatever happens to the request.
            refreshFind.finishRefresh(1000);
            getOrder();
            getOrderMessage();
        });
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            // When there are no more pages, the load-more indicator is still finished, so the
            // footer does not spin.
            if (hasmore) {
                page++;
                getOrder();
            }
            // finishLoadMore runs right away and does not wait for getOrder's response.
            refreshFind.finishLoadMore();
        });
        adapter.setOrderState(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads page 1 and the messages through the refresh listener,
        // and also fetches the user info that the payment dialogs read.
        refreshFind.autoRefresh();
        getNyUserInfo();
    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.activity_title_include_left_iv) {
            finish();
        }
    }

    /**
     * Loads the refusal reasons under keyword "reasonsForRefusal" into baseBean for the refusal
     * dialog.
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
     * Loads the current `page` of invitations into `data`.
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
                            // Results that arrive after the activity is destroyed are dropped, so
                            // the views are not touched.
                            if (isDestroyed())
                                return;
                            // hasmore comes from the server's hasNext flag. The load-more listener
                            // only advances `page` while it is true.
                            hasmore = orderBean.getData().isHasNext();
                            // Page 1 replaces the list and later pages append to it. Both refresh
                            // and delete reset page to 1 before calling here.
                            if (page == 1) {
                                data.clear();
                            }
                            data.addAll(orderBean.getData().getData());
                            // The empty-state layout is shown only when no orders are loaded at
                            // all.
                            if (data.size() > 0) {
                                settingLayout.setVisibility(View.GONE);
                            } else {
                                settingLayout.setVisibility(View.VISIBLE);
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
     * Adapter callback for the order button at position `no`. Status 0 refuses with a reason,
     * status 1 accepts, and any other value opens a chat. `no` indexes `data`, so it must match
     * the adapter's current list.
     */
    @Override
    public void changeState(int status, int no) {
        // 0-拒绝
        if (status == 0) {
            // The refusal dialog is handed baseBean's data, which getOrderMessage fetches on each
            // refresh. A refusal tapped before baseBean is loaded loads it instead.
            if (baseBean == null) {
                getOrderMessage();
                return;
            }
            new OrderPopwindows(this, order_layout, baseBean.getData()).setEstimateListener(txt -> {
                changeOrderState(status, data.get(no).getId() + "", txt, data.get(no).getUserInfo().getNick_name(), data.get(no).getUser_id());
            });  // 1-同意报名
        } else if (status == 1) {
            // Type 1 orders are accepted without the balance lookup. Other types check the balance
            // first through getSTRANGE.
            if (data.get(no).getType() == 1) {
                changeOrderState(status, data.get(no).getId() + "", "", data.get(no).getUserInfo().getNick_name(), data.get(no).getUser_id());
            } else {
                getSTRANGE(data.get(no).getUser_id(), data.get(no).getId(), data.get(no).getUserInfo().getNick_name(), data.get(no).getSkill_name(), status, no);
            }
            // 其他-找他
        } else {
            // The current user's id is taken as the first 8 characters of the stored "token"; if
            // this order's user_id matches it, the chat partner is the order's to_user instead. A
            // token shorter than 8 characters throws StringIndexOutOfBoundsException.
            String user_id = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
            if (data.get(no).getUser_id().equals(user_id)) {
                getSTRANGE(data.get(no).getTo_user(), data.get(no).getId(), data.get(no).getUserInfo().getNick_name(), data.get(no).getSkill_name(), status, no);
            } else {
                getSTRANGE(data.get(no).getUser_id(), data.get(no).getId(), data.get(no).getUserInfo().getNick_name(), data.get(no).getSkill_name(), status, no);
            }
        }
    }

    SkilPricePopWiondow skilPricePopWiondow;
    private BaseBean<XinDongBean> starange;

    /**
     * Fetches the peer's balance data (price and total) with select=yes. It then picks a dialog
     * based on the order's skill type and `status`. user_id is the peer to chat with, and id is
     * the invite id.
     */
    private void getSTRANGE(String user_id, int id, String nick_name, String skill_name, int status, int no) {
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
                        if (starange.getCode() == 1) {
                            // Skill type 1 with an accept goes through the price dialog, which
                            // confirms straight into changeOrderState. Every other case goes
                            // through the diamond and membership check below.
                            if (data.get(no).getSkill_type() == 1 && status == 1) {
                                skilPricePopWiondow = new SkilPricePopWiondow(OrderActivity.this, refreshFind, data.get(no).getRatio(), data.get(no).getSkill_type(), "", starange.getData().getTotal());
                                skilPricePopWiondow.setTg_listener(() -> {
                                    changeOrderState(status, data.get(no).getId() + "", "", data.get(no).getUserInfo().getNick_name(), data.get(no).getUser_id());
                                });
                            } else {
                                // Non-members, and members with free uses left, get an empty tip.
                                String tips = "";
                                if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                    // userInfoBaseBean is filled by getNyUserInfo, which onResume
                                    // starts. This dialog path reads it, so it depends on that
                                    // response having arrived first.
                                    if (userInfoBaseBean.getData().getFree_num() == 0) {
                                        tips = "今日会员特权次数已用完";
                                    }
                                }
                                SkiillLxPopWiondow skiillLxPopWiondow = new SkiillLxPopWiondow(OrderActivity.this, refreshFind, starange.getData().getPrice(),
                                        data.get(no).getSkill_type(), starange.getData().getTotal(), tips, userInfoBaseBean.getData().getFree_num());
                                skiillLxPopWiondow.setTg_listener(() -> {
                                    skiillLxPopWiondow.dismiss();
                                    // The action goes ahead if the user still has free uses left
                                    // or their total is at least this order's ratio. Both are
                                    // parsed as doubles, so "12.5" against "10" passes. A
                                    // non-numeric string throws NumberFormatException.
                                    if (userInfoBaseBean.getData().getFree_num() > 0 || Double.parseDouble(starange.getData().getTotal()) >= Double.parseDouble(data.get(no).getRatio())) {
                                        if (status == 1) {
                                            changeOrderState(status, data.get(no).getId() + "", "", data.get(no).getUserInfo().getNick_name(), data.get(no).getUser_id());
                                        } else {
                                            // Any status other than 1 reaches this point from the
                                            // "find him" path. It marks interest and opens a chat.
                                            beckoning(user_id + "", id, nick_name, skill_name);
                                        }
                                    } else {
                                        // A member who ran out gets a toast. A non-member gets a
                                        // prompt that leads to the membership recharge screen.
                                        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                            Toast.makeText(OrderActivity.this, "钻石不足", Toast.LENGTH_SHORT).show();

                                        } else {
                                            new NoMoneyWiondow(OrderActivity.this, refreshFind, "钻石不足，请开通会员免费畅聊！").setTg_listener(() ->
                                                    startActivity(new Intent(OrderActivity.this, HeartBRechargeActivity.class)));

                                        }

                                    }


                                });
                            }

                        } else {
                            Toast.makeText(OrderActivity.this, starange.getMsg() + "", Toast.LENGTH_LONG).show();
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

    BaseBean<UserInfo> userInfoBaseBean;

    /**
     * Caches the current user's info, including free_num, in userInfoBaseBean.
     */
    private void getNyUserInfo() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GETUSER_INFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<UserInfo>>() {
                        }.getType();
                        userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (!userInfoBaseBean.isSuccess()) {
                            UIhelper.ToastMessage(userInfoBaseBean.getMsg());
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
     * Sends is_beckoning=3 for invite inv_id. On success it posts a templated greeting to `id` and
     * opens the private chat with them.
     */
    private void beckoning(String id, int inv_id, String nick_name, String skill_name) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("is_beckoning", 3);
        params.put("invite_id", inv_id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.BECKONING)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean listBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (listBaseBean.isSuccess()) {
                            // A delay of 0 posts the work to the end of the main queue rather than
                            // running it inline in the callback.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    TextMessage myMessage = TextMessage.obtain("请问【" + skill_name + "】这单有什么内容呢？");
                                    // The extra string is passed as the push content of the RongIM
                                    // message.
                                    RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, id, myMessage, "红包消息", null, null);
                                    RongIM.getInstance().startConversation(OrderActivity.this, Conversation.ConversationType.PRIVATE, id, nick_name);
                                }
                            }, 0);

                        } else {
                            UIhelper.ToastMessage(listBaseBean.getMsg());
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
    public void onLongCheck(int no) {
        // A long press confirms deletion in a popup before anything is sent.
        new DeleteOrderPopwindows(OrderActivity.this, order_layout).setMainlistener(() -> deleteOrder(no));
    }

    private void deleteOrder(int no) {
        HttpParams params = new HttpParams();
        // The position is read when the delete runs, so it refers to the list as it is at that
        // moment.
        params.put("id", data.get(no).getId() + "");
        Tools.getSign(params);
        OkGo.<String>post(URLs.DELETEINVITE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean listBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (listBaseBean.isSuccess()) {
                            // After a delete the list is reloaded from page 1, so positions are
                            // rebuilt.
                            page = 1;
                            getOrder();
                        } else {
                            UIhelper.ToastMessage(listBaseBean.getMsg());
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
     * Posts the status change for invite `id`. A reason is sent only when it is non-empty, which
     * is the refusal path. uid and nick_name are used only when status is 1, to open the chat.
     */
    private void changeOrderState(int status, String id, String reason, String nick_name, String uid) {
        HttpParams params = new HttpParams();
        params.put("status", status);
        params.put("id", id);
        if (!Tools.isEmpty(reason))
            params.put("reason", reason);
        Tools.getSign(params);
        OkGo.<String>post(URLs.UPDATE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {
                            // An accept messages the applicant and opens the chat without
                            // reloading the list. Other statuses reload page 1.
                            if (status == 1) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        TextMessage myMessage = TextMessage.obtain("我已同意你的报名，开始约会吧！");
                                        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, uid, myMessage, "订单消息", null, null);
                                        RongIM.getInstance().startConversation(OrderActivity.this, Conversation.ConversationType.PRIVATE, uid, nick_name);
                                    }
                                }, 0);

                            } else {
                                page = 1;
                                getOrder();
                            }
                        } else {
                            // Code 3018 sends the user to the diamond top-up screen and code 3017
                            // to the membership recharge screen. Every other failure only shows
                            // the server message.
                            if (baseBean.getCode() == 3018) {
                                new NoMoneyWiondow(OrderActivity.this, order_layout, "当前钻石不足，需支付对方钻石后才能约会").setTg_listener(() -> {
                                    startActivity(new Intent(OrderActivity.this, Top_Uping_Activity.class));
                                });
                            } else if (baseBean.getCode() == 3017) {
                                new NoMoneyWiondow(OrderActivity.this, order_layout, "钻石不足，请开通会员免费畅聊！").setTg_listener(() -> {
                                    startActivity(new Intent(OrderActivity.this, HeartBRechargeActivity.class));
                                });

                            } else {
                                UIhelper.ToastMessage(baseBean.getMsg());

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
