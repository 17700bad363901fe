/*
 * Shows a paged list of the latest needs from the server, with pull-to-refresh and load-more, and
 * lets the user sign up for one of them. The fields page, hasmore and data are shared by the
 * refresh listeners, getOrder and the adapter, which holds the same list instance. Page 1 replaces
 * the list, later pages append to it, and up to page 5 items from users already shown are dropped.
 * Tapping a row's action calls voice_iv, which asks inviteUpdate for the user's status; that
 * request leads either to a refusal message or through a chain of popups to inviteSign.
 */
package com.tm.rentpomelo.view.fragment.main.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.tm.rentpomelo.bean.InviteUpdate;
import com.tm.rentpomelo.bean.fragment.FristNewBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.login.GirlTrueActivity;
import com.tm.rentpomelo.view.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.view.activity.user.Add_Detail_Acticity;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Frist_New_Adapter;
import com.tm.rentpomelo.view.popwindows.SkilTruelPopWiondow;
import com.tm.rentpomelo.view.popwindows.SkillPopWiondow;
import com.tm.rentpomelo.view.popwindows.TrueRePopWiondow;
import com.tm.rentpomelo.view.popwindows.UserInfoNeedPopWiondows;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter calls voice_iv with the tapped row's position through the InviteSign interface it is
 * given in initAllMembersView.
 */
public class NewNeedFragment extends BaseFragment  implements Fragment_Frist_New_Adapter.InviteSign {

    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.setting_layout)
    LinearLayout settingLayout;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;

    Fragment_Frist_New_Adapter adapter;
    /**
     * Holds the last parsed list response; it is overwritten by each getOrder success.
     */
    BaseBean<FristNewBean> squareBeanBaseBean;
    /**
     * Set in onAttach and used as the context for the layout manager, popups, toasts and intents.
     */
    Activity activity;

    /**
     * One-based page number; refresh resets it to 1 and each load-more adds 1 while hasmore is
     * true.
     */
    private int page = 1;
    /**
     * Taken from the server's hasNext flag on each successful list response; when false, load-more
     * no longer requests pages.
     */
    private boolean hasmore = true;

    /**
     * Built with the no-argument constructor on the thread that creates the fragment. After a
     * later page is merged, it pushes the list into the adapter and ends the refresh animation.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapter.setData(data);
            refreshFind.finishRefresh(1000);
        }
    };

    /**
     * The same instance is passed to the adapter's constructor, so it is both the paging buffer
     * and the adapter's backing list.
     */
    private List<FristNewBean.DataBean> data = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity, or a ClassCastException is thrown.
        activity = (Activity) context;
    }

    /**
     * Stores the "from" string in the fragment's arguments; the code shown here never reads it.
     */
    public static NewNeedFragment newInstance(String from) {
        NewNeedFragment firstFragment = new NewNeedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        firstFragment.setArguments(bundle);
        return firstFragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        firstChildRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new Fragment_Frist_New_Adapter(data);
        firstChildRv.setAdapter(adapter);
        firstChildRv.getLayoutManager().setAutoMeasureEnabled(false);
        // Refresh resets paging and ends the animation after 1000 ms. It fetches page 1 only when
        // the "is_pay" preference is non-zero (default 0); otherwise the list keeps its current
        // contents.
        refreshFind.setOnRefreshListener(s -> {
            page = 1;
            hasmore = true;

            refreshFind.finishRefresh(1000);
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) != 0) {
                getOrder();
            }
        });
        // Load-more is ended at once, without waiting for the request. At the last page it just
        // stops the footer.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page += 1;
                getOrder();
            }
            refreshFind.finishLoadMore();
        });
        adapter.setInviteSign(this);
        // Fires the refresh listener, so the first load is also gated by the "is_pay" check.
        refreshFind.autoRefresh();
    }

    /**
     * Posts the current page with signed params and parses the reply as BaseBean<FristNewBean>.
     * The page value is read again in the callback, so it must not change while a request is in
     * flight.
     */
    private void getOrder() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.LATESTNEEDS)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<FristNewBean>>() {
                        }.getType();
                        squareBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (squareBeanBaseBean.isSuccess()) {
                            // Updated before the page branch so that both the replace path and the
                            // append path leave the correct load-more state.
                            hasmore = squareBeanBaseBean.getData().isHasNext();
                            // The first page clears and refills the list, then sets the adapter on
                            // the RecyclerView again.
                            if (page == 1) {
                                data.clear();
                                data.addAll(squareBeanBaseBean.getData().getData());
                                adapter.setData(data);
                                firstChildRv.setAdapter(adapter);
                                refreshFind.finishRefresh(1000);
                            } else {
                                // Past page 5, the incoming items are appended with no duplicate
                                // check.
                                if (page > 5) {
                                    data.addAll(squareBeanBaseBean.getData().getData());
                                } else {
                                    // Up to page 5, skip items whose user is already in the list
                                    int dataNum = data.size();
                                    for (int k = 0; k < squareBeanBaseBean.getData().getData().size(); k++) {
                                        // Set when any existing row has the same user_id. The
                                        // inner loop keeps scanning after a match, but the result
                                        // is the same.
                                        boolean b = false;
                                        for (int i = 0; i < dataNum; i++) {
                                            if (data.get(i).getUser_id().equals(squareBeanBaseBean.getData().getData().get(k).getUser_id())) {
                                                b = true;
                                            }
                                        }
                                        if (!b) {
                                            data.add(squareBeanBaseBean.getData().getData().get(k));
                                        }
                                    }
                                }
                                // The adapter refresh for appended pages goes through the handler,
                                // while the first page sets its data directly above.
                                handler.obtainMessage().sendToTarget();
                            }

                            // Shows settingLayout as the empty state only when the merged list has
                            // no rows.
                            if (data.size() > 0) {
                                settingLayout.setVisibility(View.GONE);
                            } else {
                                settingLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // When the server reports failure, its message is shown and the list
                            // and page stay as they are.
                            UIhelper.ToastMessage(squareBeanBaseBean.getMsg());
                            refreshFind.finishRefresh();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error only the refresh animation is ended. The page value
                        // keeps any increment from load-more.
                        refreshFind.finishRefresh();
                    }
                });
    }

    @Override
    public void voice_iv(int pos) {
        inviteUpdate(data.get(pos).getSkill_id() + "", pos);
    }

    /**
     * Fetches the user's sign-up status for the need and picks one outcome. The outcomes are a
     * verification prompt, a skill prompt, a quota toast, a self-sign toast or the sign-up popups.
     */
    private void inviteUpdate(String id, int pos) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        Tools.getSign(httpParams);

        OkGo.<String>post(URLs.INVITEUPDATE)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<InviteUpdate>>() {
                        }.getType();
                        BaseBean<InviteUpdate> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            // An is_real of 0 opens the verification popup. Confirming it opens
                            // GirlTrueActivity when the "open_auto_check" preference equals "1",
                            // and TwoTrueActivity otherwise.
                            if (bean.getData().getIs_real() == 0) {
                                new TrueRePopWiondow(activity, refreshFind, 1, "报名").setTg_listener(value -> {
                                    if (Tools.getSharedPreferencesValues(activity, "open_auto_check").equals("1")) {
                                        startActivity(new Intent(activity, GirlTrueActivity.class));
                                    } else {
                                        startActivity(new Intent(activity, TwoTrueActivity.class));
                                    }

                                });
                            } else {
                                // With no matching skill, a server type of 0 or equal to the row's
                                // skill_type leads to the add-skill screen. For example, row
                                // skill_type 1 with server type 2 shows the offline-skill message,
                                // and with server type 1 it shows the add-skill prompt.
                                if (bean.getData().getHasSkill() != 1) {
                                    if (bean.getData().getType() == 0 || data.get(pos).getSkill_type() == bean.getData().getType()) {
                                        new SkillPopWiondow(activity, refreshFind, -1, "当前未申请【" + data.get(pos).getSkill_name() + "】技能\n无法报名，去申请技能吧").setTg_listener(value -> {
                                            startActivity(new Intent(activity, Add_Detail_Acticity.class)
                                                    .putExtra("id", id)
                                            );
                                        });
                                    } else if (bean.getData().getType() == 2) {
                                        new SkillPopWiondow(activity, refreshFind, data.get(pos).getSkill_type(), "你已经拥有线下技能，暂时无法报名线上技能");
                                    } else {
                                        new SkillPopWiondow(activity, refreshFind, data.get(pos).getSkill_type(), "你已经拥有线上技能，暂时无法报名线下技能");
                                    }
                                } else {
                                    // Daily quota check. With needSignNum 3, num 3 shows the
                                    // toast, while num 1 lets the user continue and the next popup
                                    // receives 2 remaining.
                                    if (bean.getData().getNum() >= bean.getData().getNeedSignNum()) {
                                        Toast.makeText(activity, "今日" + bean.getData().getNeedSignNum() + "次报名次数已用完", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The row's user_id is compared with the first 8
                                        // characters of the stored token. substring requires the
                                        // token to be at least 8 characters long.
                                        String userId = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token");
                                        userId = userId.substring(0, 8);
                                        if (data.get(pos).getUser_id().equals(userId)) {
                                            Toast.makeText(activity, "不能报名自己发布的需求！", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // Confirming the remaining-count popup opens a tag
                                            // picker built from the server's tags. The chosen
                                            // string becomes the remark sent with the row's id.
                                            new SkilTruelPopWiondow(activity, refreshFind, bean.getData().getNeedSignNum() - bean.getData().getNum())
                                                    .setTg_listener(() -> {
                                                        new UserInfoNeedPopWiondows(activity, refreshFind, bean.getData().getTags()).setTg_listener(s -> {
                                                            inviteSign(data.get(pos).getId() + "", s);
                                                        });
                                                    });
                                        }
                                    }
                                }
                            }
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
     * Posts the sign-up with the need id, dec_money fixed at 1 and the remark. On success it sets
     * MainActivity.changNum to 1 and then starts MainActivity.
     */
    private void inviteSign(String id, String remark) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        httpParams.put("dec_money", 1);
        httpParams.put("remark", remark);
        Tools.getSign(httpParams);

        OkGo.<String>post(URLs.INVITESIGN)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        // This local named data hides the list field inside the callback, so here
                        // data is the parsed response.
                        BaseBean data = GsonHelper.gson.fromJson(response.body(), type);
                        // The server message is shown whether or not the sign-up succeeded.
                        UIhelper.ToastMessage(data.getMsg());
                        if (data.isSuccess()) {
                            MainActivity.changNum = 1;
                            startActivity(new Intent(activity, MainActivity.class));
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
