/*
 * Shows a two-column feed of square entries loaded page by page, a horizontal strip of newly
 * registered users and a five-column category grid, each filled from its own signed OkGo POST
 * request. initAllMembersView wires the adapters and the refresh and load-more listeners and fires
 * the first requests; getSquare appends deduplicated entries to data, and a Handler then tells the
 * adapter what changed. Contact-unlock clicks check a cached balance and show popups before UNLOCK
 * calls the server, and sign-up clicks go through inviteUpdate and then inviteSign. A welfare
 * banner with a countdown is driven by getShareMoney, and EventBus subscriber methods react to
 * refresh, unlock and share-return events.
 */
package com.tm.rentpomelo.view.fragment.main.fristchild;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.InviteUpdate;
import com.tm.rentpomelo.bean.QQWXbean;
import com.tm.rentpomelo.bean.activity.EvenSkillBean;
import com.tm.rentpomelo.bean.home.CateBean;
import com.tm.rentpomelo.bean.home.SquareBean;
import com.tm.rentpomelo.bean.login.MessageEvent;
import com.tm.rentpomelo.bean.usercenter.BalanceBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.LocationUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.login.GirlTrueActivity;
import com.tm.rentpomelo.view.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.view.activity.user.Add_Detail_Acticity;
import com.tm.rentpomelo.view.activity.user.Authentication_Activity;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;
import com.tm.rentpomelo.view.adapter.FirstHeadAdapte;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Frist_Child_Adapter;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Frist_ClassAdapter;
import com.tm.rentpomelo.view.popwindows.NoMoneyWiondow;
import com.tm.rentpomelo.view.popwindows.SkiillNoNumPopWiondow;
import com.tm.rentpomelo.view.popwindows.SkilTruelPopWiondow;
import com.tm.rentpomelo.view.popwindows.SkillPopWiondow;
import com.tm.rentpomelo.view.popwindows.TrueRePopWiondow;
import com.tm.rentpomelo.view.popwindows.UserInfoNeedPopWiondows;
import com.tm.rentpomelo.view.popwindows.UserQQPopWiondow;
import com.tm.rentpomelo.view.yproject.act.YAboutPlayHallFemale;
import com.tm.rentpomelo.view.yproject.act.YAboutPlayHallMan;
import com.tm.rentpomelo.view.yproject.act.YNewUserAct;
import com.tm.rentpomelo.view.yproject.act.YShakeAct;
import com.tm.rentpomelo.view.yproject.dialog.DialogUtils;
import com.tm.rentpomelo.view.yproject.ent.GetShareMoneyBean;
import com.tm.rentpomelo.view.yproject.ent.SaveOkBean;
import com.tm.rentpomelo.view.yproject.views.CountDownTimerUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's InviteSign callback through voice_iv, and View.OnClickListener through
 * the ButterKnife-bound onClick at the end.
 */
public class Fragment_Frist_Child extends BaseFragment implements Fragment_Frist_Child_Adapter.InviteSign, View.OnClickListener {

    /**
     * Static, so it is shared by every instance and can be set from outside; onResume
     * auto-refreshes only while it is true and then clears it, so later resumes only reload the
     * balance.
     */
    public static boolean refresh = true;
    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    @BindView(R.id.new_rv)
    RecyclerView new_rv;

    @BindView(R.id.ll_newUserView)
    LinearLayout ll_newUserView;

    @BindView(R.id.Recycle_FirstChild_zaidan)
    RecyclerView Recycle_FirstChild_zaidan;

    @BindView(R.id.fl_welfareView)
    FrameLayout fl_welfareView;

    @BindView(R.id.tv_endTime)
    TextView tv_endTime;

    @BindView(R.id.tv_openNewBtn)
    TextView tv_openNewBtn;

    private Fragment_Frist_Child_Adapter adapter;
    private Fragment_Frist_ClassAdapter classAdapter;
    private FirstHeadAdapte firstHeadAdapte;

    /**
     * Backing list for the new-user strip; the same instance is given to FirstHeadAdapte and is
     * cleared and refilled in place by getNewUsers.
     */
    private List<SquareBean.DataBean> list = new ArrayList<>();

    /**
     * Overwritten in onResume from the "sex" preference; getSquare adds the get_number parameter
     * only when this is 1.
     */
    private int sex = 2;
    /**
     * One-based page for getSquare: the refresh listener resets it to 1, load more increments it,
     * and a failed request rolls it back so the same page is retried.
     */
    private int page = 1;
    /**
     * Copied from the server's isHasNext on each successful page; while false, load more stops
     * asking for further pages.
     */
    private boolean hasmore = true;

    /**
     * Accumulated feed entries whose indexes match the adapter positions passed to the click
     * callbacks, UNLOCK, voice_iv and inviteUpdate.
     */
    private List<SquareBean.DataBean> data = new ArrayList<>();
    /**
     * Size of data just before the latest page was appended; the handler uses it as the first
     * inserted position.
     */
    private int start = 0;
    /**
     * User ids already present in data since the last page-1 load, used to drop repeated entries
     * across pages.
     */
    private final Set<String> setSum = new HashSet<>();

    /**
     * Captured in onAttach and used as the context for popups, toasts and intents in async
     * callbacks.
     */
    private Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the hosting context to be an Activity; any other context throws
        // ClassCastException here.
        this.activity = (Activity) context;
    }

    /**
     * Stores the caller's value under the "from" key of the arguments bundle, so it survives
     * fragment recreation.
     */
    public static Fragment_Frist_Child newInstance(String from) {
        Fragment_Frist_Child fragment = new Fragment_Frist_Child();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Any EvenSkillBean event triggers autoRefresh on the main thread, which in turn runs the
     * refresh listener set in initAllMembersView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EvenSkillBean bean) {
        refreshFind.autoRefresh();
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The new-user button starts hidden and is shown only when the stored sex is 2; a missing
        // preference reads as 1 and leaves it hidden.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2) {
            tv_openNewBtn.setVisibility(View.VISIBLE);
        }
        // Feed shown as a two-column vertical staggered grid, so items of different heights pack
        // into columns.
        firstChildRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new Fragment_Frist_Child_Adapter();
        firstChildRv.setAdapter(adapter);

        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(getActivity());
        linearlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        new_rv.setLayoutManager(linearlayoutManager);
        firstHeadAdapte = new FirstHeadAdapte(list);
        new_rv.setAdapter(firstHeadAdapte);

        // Categories are laid out five per row.
        Recycle_FirstChild_zaidan.setLayoutManager(new GridLayoutManager(context, 5));
        classAdapter = new Fragment_Frist_ClassAdapter();
        Recycle_FirstChild_zaidan.setAdapter(classAdapter);

        Recycle_FirstChild_zaidan.setVisibility(View.VISIBLE);

        // The three requests run in parallel; each callback fills only its own adapter, so the
        // order in which they finish does not matter.
        getCate();

        getNewUsers();

        getSquare();

        // Pull-to-refresh resets paging so getSquare clears data and setSum, reloads the new-user
        // strip, and decides the welfare banner: it is hidden unless the stored sex is 2 and the
        // channel differs from the one named below, in which case getShareMoney(false) shows or
        // hides it.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            getNewUsers();
            getSquare();
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) != 2) {
                fl_welfareView.setVisibility(View.GONE);
            } else {
                if (Tools.getChannelName(getActivity()).equals("YingYongbao")) {
                    fl_welfareView.setVisibility(View.GONE);
                } else {
                    getShareMoney(false);
                }
            }
        });

        // Advances the page only while the server reported more data; finishLoadMore runs either
        // way so the footer spinner stops even when no request is made.
        refreshFind.setOnLoadMoreListener((refreshLayout) -> {
            if (hasmore) {
                page++;
                getSquare();
            }
            refreshFind.finishLoadMore();
        });


        // Item clicks for the contact unlock; type 1 maps to "wx" and type 2 to "qq" throughout,
        // and postion indexes data.
        adapter.setWalkListener(new Fragment_Frist_Child_Adapter.WalkListener() {
            @Override
            public void itemOnclick(int postion, int type) {
                // Users whose "is_pay" flag is 0 are sent to goToCertification and the click stops
                // there.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(activity);
                    return;
                } else {

                    // getGets holds the contact kinds already unlocked for this entry; with two
                    // kinds present both are open and nothing happens.
                    if (data.get(postion).getGets().size() == 2) {

                    } else {

                        // Also a no-op when the requested kind is already the first unlocked one;
                        // for example gets ["wx"] with type 1 does nothing, while type 2 continues
                        // to the unlock flow.
                        if (type == 1 && data.get(postion).getGets().size() > 0 && data.get(postion).getGets().get(0).equals("wx")) {

                        } else if (type == 2 && data.get(postion).getGets().size() > 0 && data.get(postion).getGets().get(0).equals("qq")) {

                        } else {
                            // Re-read from preferences on every click, because UNLOCK decrements
                            // and persists it after each successful unlock.
                            free_num = Tools.getSharedPreferencesValues(activity, "Free_nums", 0);

                            String unlock_money;
                            // Price key: an entry with a skill name and a skill_type other than 1
                            // uses "unlock_money"; every other entry uses "unlock_money_line".
                            if (!Tools.isEmpty(data.get(postion).getSkill_name())) {
                                if (data.get(postion).getSkill_type() != 1) {
                                    unlock_money = Tools.getSharedPreferencesValues(activity, "unlock_money");
                                } else {
                                    unlock_money = Tools.getSharedPreferencesValues(activity, "unlock_money_line");
                                }
                            } else {
                                unlock_money = Tools.getSharedPreferencesValues(activity, "unlock_money_line");
                            }

                            // When the balance has not loaded yet, it is requested and this click
                            // is dropped, so the user has to tap again once it arrives.
                            if (balanceBeanBaseBean == null || balanceBeanBaseBean.getData() == null) {
                                getBalance();
                                return;
                            }
                            // Free unlocks remain: the popup shows the price, the remaining free
                            // count and the balance, and confirming calls UNLOCK.
                            if (free_num > 0) {
                                UserQQPopWiondow window = new UserQQPopWiondow(activity, refreshFind, type == 1 ? "wx" : "qq", unlock_money,
                                        free_num, balanceBeanBaseBean.getData().getTotal());
                                window.setTg_listener(dialog -> {
                                    window.dismiss();
                                    if (free_num > 0) {
                                        UNLOCK(type == 1 ? "wx" : "qq", postion);
                                    }
                                });
                            } else {
                                // No free unlocks: on confirm, the balance and price strings are
                                // compared as doubles, so a non-numeric value throws
                                // NumberFormatException. With total "12.5" and price "10" the
                                // unlock proceeds; with total "5", members get a toast and the
                                // top-up screen, and others get a NoMoneyWiondow whose button
                                // opens it.
                                SkiillNoNumPopWiondow window = new SkiillNoNumPopWiondow(activity, refreshFind, type == 1 ? "wx" : "qq", unlock_money,
                                        free_num, balanceBeanBaseBean.getData().getTotal());
                                window.setTg_listener(dialog -> {
                                    window.dismiss();
                                    if (Double.parseDouble(balanceBeanBaseBean.getData().getTotal()) >= Double.parseDouble(unlock_money)) {
                                        UNLOCK(type == 1 ? "wx" : "qq", postion);
                                    } else {
                                        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                            Toast.makeText(activity, "钻石不足", Toast.LENGTH_SHORT).show();
                                            startActivity(new Intent(activity, Top_Uping_Activity.class));
                                        } else {
                                            new NoMoneyWiondow(activity, refreshFind, "钻石不足，请充值！").setTg_listener(() -> startActivity(new Intent(activity, Top_Uping_Activity.class)));
                                        }
                                    }
                                });
                            }

                        }
                    }
                }

            }

            // Empty WalkListener hook; sign-up clicks arrive through the InviteSign voice_iv
            // further down instead.
            @Override
            public void voice_iv(int position) {
            }
        });

        // Routes the adapter's sign-up callback to this fragment's voice_iv.
        adapter.setInviteSign(this);

    }


    /**
     * Loads every category with type "getAll"; on code 1 the raw JSON is cached under "AllCate"
     * before the lists are merged, and other codes show the server message.
     */
    private void getCate() {
        HttpParams params = new HttpParams();
        params.put("type", "getAll");
        Tools.getSign(params);
        OkGo.<String>post(URLs.CATE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<CateBean>>() {
                        }.getType();
                        BaseBean<CateBean> baseBean = GsonHelper.gson
                                .fromJson(response.body(), type);
                        if (baseBean.getCode() == 1) {
                            Tools.setSharedPreferencesValues(activity, "AllCate", response.body());

                            // Appends online2 onto the parsed online list in place, so the grid
                            // shows both groups in one list while the cached string keeps them
                            // separate.
                            baseBean.getData().getOnline().addAll(baseBean.getData().getOnline2());
                            classAdapter.setOnline(baseBean.getData().getOnline());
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
     * Last parsed new-user response, kept after the callback returns.
     */
    private BaseBean<SquareBean> regBeanBaseBean;

    /**
     * Always asks for page 1 with 30 entries, so each call replaces the strip's contents instead
     * of paging; an empty result hides the whole section.
     */
    private void getNewUsers() {
        HttpParams params = new HttpParams();
        params.put("page", 1);
        params.put("pageSize", 30);
        Tools.getSign(params);
        OkGo.<String>post(URLs.REGISTER)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<SquareBean>>() {
                        }.getType();
                        regBeanBaseBean = GsonHelper.gson
                                .fromJson(response.body(), type);
                        if (regBeanBaseBean.getCode() == 1) {
                            list.clear();
                            if (regBeanBaseBean.getData().getData().size() > 0) {
                                list.addAll(regBeanBaseBean.getData().getData());
                                firstHeadAdapte.setData(list);
                                firstHeadAdapte.notifyDataSetChanged();
                                ll_newUserView.setVisibility(View.VISIBLE);
                            } else {
                                ll_newUserView.setVisibility(View.GONE);
                            }
                        } else {
                            UIhelper.ToastMessage(regBeanBaseBean.getMsg());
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
     * Fetches the welfare state. With isClick false, a valid response restarts the countdown and
     * shows the banner; with isClick true it opens a dialog chosen from status, total and max. An
     * invalid response, a non-positive time or any exception while handling the response hides the
     * banner.
     */
    public void getShareMoney(boolean isClick) {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.Get_Share_Money)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response code of 0 re-issues the request immediately, always in banner
                        // mode, whatever isClick was.
                        if (response.code() == 0) {
                            getShareMoney(false);
                            return;
                        }
                        try {
                            GetShareMoneyBean info = new Gson().fromJson(response.body(), GetShareMoneyBean.class);
                            // Proceeds only for a parsed body with code 1 and a remaining time
                            // above zero.
                            if (null != info && 1 == info.getCode() && info.getData().getTime() > 0) {
                                if (!isClick) {
                                    // The previous timer is cancelled and finished before a new
                                    // one is made, so only one countdown writes to tv_endTime.
                                    if (null != mCountDownTimerUtils) {
                                        mCountDownTimerUtils.cancel();
                                        mCountDownTimerUtils.onFinish();
                                    }
                                    // The server time is in seconds and is multiplied to
                                    // milliseconds with a one-second tick; for example time 90
                                    // counts down 90000 ms.
                                    mCountDownTimerUtils = new CountDownTimerUtils(getActivity(), "", tv_endTime, info.getData().getTime() * 1000, 1000L, 1);
                                    mCountDownTimerUtils.start();
                                    fl_welfareView.setVisibility(View.VISIBLE);
                                } else {
                                    // Status 1 chooses among reward dialogs by comparing total
                                    // with max; status 2 shows dialog kind 6 with a button that
                                    // does nothing; any other status shows nothing.
                                    switch (info.getData().getStatus()) {
                                        case 1:
                                            // Both amounts are parsed as doubles; for example
                                            // total "3.5" below max "10" shows dialog kind 2,
                                            // whose button starts share type 2.
                                            if (Double.parseDouble(info.getData().getTotal()) < Double.parseDouble(info.getData().getMax())) {
                                                DialogUtils.getInstance().showWelfareMoneyToastDialog(getActivity(), info.getData().getTotal(), info.getData().getMax(), 2, info.getData().isShare_money(), new DialogUtils.DialogOneBtnClickListener() {
                                                    @Override
                                                    public void OnOneClick() {
                                                        onShareClickType(2);
                                                    }
                                                });
                                            } else if (Double.parseDouble(info.getData().getTotal()) >= Double.parseDouble(info.getData().getMax())) {
                                                // Total has reached max, so the next step depends on
                                                // the stored "ID" value: 0 or -2 chains dialog kind
                                                // 3 into kind 11, which opens
                                                // Authentication_Activity; -1 shows a pending-review
                                                // toast; any other value withdraws through
                                                // onShareClickType(3).
                                                if (0 == Tools.getSharedPreferencesValues(AppContext.applicationContext, "ID", 0) || -2 == Tools.getSharedPreferencesValues(AppContext.applicationContext, "ID", 0)) {
                                                    DialogUtils.getInstance().showWelfareMoneyToastDialog(getActivity(), info.getData().getTotal(), info.getData().getMax(), 3, info.getData().isShare_money(), new DialogUtils.DialogOneBtnClickListener() {
                                                        @Override
                                                        public void OnOneClick() {
                                                            DialogUtils.getInstance().showWelfareMoneyToastDialog(getActivity(), "", "", 11, info.getData().isShare_money(), new DialogUtils.DialogOneBtnClickListener() {
                                                                @Override
                                                                public void OnOneClick() {
                                                                    startActivity(new Intent(activity, Authentication_Activity.class));
                                                                }
                                                            });
                                                        }
                                                    });
                                                } else if (-1 == Tools.getSharedPreferencesValues(AppContext.applicationContext, "ID", -1)) {
                                                    DialogUtils.getInstance().showWelfareMoneyToastDialog(getActivity(), info.getData().getTotal(), info.getData().getMax(), 3, info.getData().isShare_money(), new DialogUtils.DialogOneBtnClickListener() {
                                                        @Override
                                                        public void OnOneClick() {
                                                            Toast.makeText(getActivity(), "认证审核中，请耐心等待", Toast.LENGTH_SHORT).show();
                                                        }
                                                    });
                                                } else {
                                                    DialogUtils.getInstance().showWelfareMoneyToastDialog(getActivity(), info.getData().getTotal(), info.getData().getMax(), 3, info.getData().isShare_money(), new DialogUtils.DialogOneBtnClickListener() {
                                                        @Override
                                                        public void OnOneClick() {
                                                            onShareClickType(3);
                                                        }
                                                    });
                                                }
                                            } else if (1 == info.getData().getType()) {
                                                DialogUtils.getInstance().showWelfareMoneyToastDialog(getActivity(), info.getData().getTotal(), info.getData().getMax(), 1, info.getData().isShare_money(), new DialogUtils.DialogOneBtnClickListener() {
                                                    @Override
                                                    public void OnOneClick() {
                                                        onShareClickType(1);
                                                    }
                                                });
                                            }
                                            break;
                                        case 2:
                                            DialogUtils.getInstance().showWelfareMoneyToastDialog(getActivity(), info.getData().getTotal(), info.getData().getMax(), 6, info.getData().isShare_money(), new DialogUtils.DialogOneBtnClickListener() {
                                                @Override
                                                public void OnOneClick() {

                                                }
                                            });
                                            break;
                                    }
                                }
                            } else {
                                fl_welfareView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // Parse failures and missing data fields end up here and hide the
                            // banner instead of crashing.
                            fl_welfareView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    // On error, code 0 retries in banner mode; otherwise a visible banner stays
                    // visible and any other state becomes GONE.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.code() == 0) {
                            getShareMoney(false);
                            return;
                        }
                        if (fl_welfareView.getVisibility() == View.VISIBLE) {
                            fl_welfareView.setVisibility(View.VISIBLE);
                        } else {
                            fl_welfareView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * In-memory copy of the "Free_nums" preference, shared by the click handler and UNLOCK.
     */
    int free_num;
    /**
     * Last balance response; null until the first getBalance succeeds, and the unlock flow refuses
     * to continue while it or its data is null.
     */
    BaseBean<BalanceBean> balanceBeanBaseBean;

    /**
     * Replaces the cached balance with every successful HTTP response, including unsuccessful
     * server results, which only add a toast.
     */
    private void getBalance() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.BALANCE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<BalanceBean>>() {
                        }.getType();
                        balanceBeanBaseBean = GsonHelper.gson
                                .fromJson(response.body(), type);
                        if (!balanceBeanBaseBean.isSuccess()) {
                            UIhelper.ToastMessage(balanceBeanBaseBean.getMsg());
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


    //已付费，解锁
    private void UNLOCK(final String types, int postion) {
        // Sends the contact kind, the entry's user id and decMoney 1. On success it decrements and
        // persists free_num and records the kind in the entry's gets, so the next click on it
        // becomes a no-op, then refreshes the balance.
        HttpParams params = new HttpParams();
        params.put("type", types);
        params.put("id", data.get(postion).getUser_id());
        params.put("decMoney", 1);
        Tools.getSign(params);
        OkGo.<String>post(URLs.UNLOCK)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson
                                .fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {
                            free_num--;
                            Tools.setSharedPreferencesValues(activity, "Free_nums", free_num);
                            if (types.equals("wx")) {
                                data.get(postion).getGets().add("wx");
                            } else {
                                data.get(postion).getGets().add("qq");
                            }
                            // A full redraw, because only the gets list changed and the entry's
                            // position is unchanged.
                            adapter.notifyDataSetChanged();
                            getBalance();
                        } else {
                            Toast.makeText(activity, "" + baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opened here is closed in both onSuccess and onError.
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Jumps to the first item and then smooth-scrolls there; the null check skips it when the view
     * is not bound.
     */
    private void scollToTop() {
        if (firstChildRv != null) {
            firstChildRv.scrollToPosition(0);
            firstChildRv.smoothScrollToPosition(0);
        }
    }

    /**
     * Reads "sex" with a default of 2, while the other reads of that key in this class default to
     * 1. The posted runnable runs on the main thread, so its 500 ms sleep holds the UI thread for
     * that time before refreshing.
     */
    @Override
    public void onResume() {
        super.onResume();
        sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 2);
        refreshFind.post(() -> {
            try {
                Thread.sleep(500);
                // autoRefresh runs the refresh listener, which reloads page 1; it happens only
                // while the static flag is set.
                if (refresh) {
                    refreshFind.autoRefresh();

                }
                getBalance();
                refresh = false;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
    }

    private BaseBean<SquareBean> squareBeanBaseBean;

    /**
     * Builds the feed query: the stored "sexType" filter is sent only when it is set, meaning not
     * -1; get_number is added only when sex is 1; and pages hold 10 entries.
     */
    private void getSquare() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        if (-1 != Tools.getSharedPreferencesValues(AppContext.applicationContext, "sexType", -1)) {
            params.put("sex", Tools.getSharedPreferencesValues(AppContext.applicationContext, "sexType", -1));
        }
        params.put("pageSize", 10);

        if (sex == 1) {
            params.put("get_number", 1);
        }
        Tools.getSign(params);
        OkGo.<String>post(URLs.SQUARE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<SquareBean>>() {
                        }.getType();
                        squareBeanBaseBean = GsonHelper.gson
                                .fromJson(response.body(), type);
                        if (squareBeanBaseBean.isSuccess()) {
                            // Taken from every successful response, so the last page stops further
                            // load-more requests.
                            hasmore = squareBeanBaseBean.getData().isHasNext();
                            if (data == null) {
                                data = new ArrayList<>();
                            }

                            // Page 1 starts over: clearing both collections lets previously seen
                            // user ids appear again.
                            if (page == 1) {
                                data.clear();
                                setSum.clear();
                            }
                            // For example, with 10 entries loaded and page 2 returning 10 of which
                            // 2 repeat, start is 10, 8 are added, and the handler notifies the
                            // range starting at 10 with 8 items.
                            start = data.size();
                            for (SquareBean.DataBean dataBean : squareBeanBaseBean.getData().getData()) {
                                // HashSet.add returns false for an id already present, so an entry
                                // is appended only the first time its user id appears.
                                if (setSum.add(dataBean.getUser_id())) {
                                    data.add(dataBean);
                                }
                            }
                            if (refreshFind != null) {
                                // The refresh header is held for 1000 ms before it closes.
                                refreshFind.finishRefresh(1000);
                            }
                            // The adapter update is posted through the Handler, so it runs when
                            // its looper handles the message.
                            handler.obtainMessage().sendToTarget();
                            if (page == 1) {
                                scollToTop();
                            }
                        } else {
                            UIhelper.ToastMessage(squareBeanBaseBean.getMsg());
                            refreshFind.finishRefresh();
                        }

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    // Rolls a failed later page back so the next load more requests the same page;
                    // page 1 is never decremented below 1.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                        refreshFind.finishRefresh();

                    }
                });

    }


    /**
     * Hands the whole data list to the adapter, then notifies only the appended range for later
     * pages and a full change for page 1, which may have shrunk.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapter.setData(data);
            if (page > 1) {
                adapter.notifyItemRangeInserted(start, (data.size() - start));
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Asks ActivityManager for up to Integer.MAX_VALUE running services and compares each
     * service's class name with className, returning true on the first match and false for an
     * empty list or no match.
     */
    public static boolean isServiceExisted(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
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

    /**
     * Sign-up callback from the adapter: sends the skill id of the entry's need, with the position
     * so inviteUpdate can find the entry again.
     */
    @Override
    public void voice_iv(int position) {
        inviteUpdate(data.get(position).getNeed().getSkill_id() + "", position);
    }

    /**
     * The types parameter is the data index of the clicked entry, and id is the skill id checked
     * on the server. The response decides between a verification prompt, the daily limit check, a
     * skill mismatch message or a prompt to apply for the skill.
     */
    private void inviteUpdate(String id, int types) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.INVITEUPDATE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<InviteUpdate>>() {
                        }.getType();
                        BaseBean<InviteUpdate> baseBean = GsonHelper.gson
                                .fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {
                            // An unverified user sees the verification popup; "open_auto_check"
                            // equal to "1" opens GirlTrueActivity, and any other value opens
                            // TwoTrueActivity.
                            if (baseBean.getData().getIs_real() == 0) {
                                TrueRePopWiondow trueRePopWiondow = new TrueRePopWiondow(activity, refreshFind, 1, "报名");
                                trueRePopWiondow.setTg_listener(dialog -> {
                                    if (Tools.getSharedPreferencesValues(activity, "open_auto_check").equals("1")) {
                                        startActivity(new Intent(activity, GirlTrueActivity.class));
                                    } else {
                                        startActivity(new Intent(activity, TwoTrueActivity.class));
                                    }
                                });
                            } else if (baseBean.getData().getHasSkill() == 1) {
                                // Daily sign-up limit; for example, with needSignNum 3 and num 1
                                // the user may proceed and the popup shows 2 remaining, while num
                                // 3 shows the limit toast.
                                if (baseBean.getData().getNum() >= baseBean.getData().getNeedSignNum()) {
                                    Toast.makeText(activity, "今日" + baseBean.getData().getNeedSignNum() + "次报名次数已用完", Toast.LENGTH_SHORT).show();
                                } else {
                                    // The current user id is taken as the first 8 characters of
                                    // the stored token; a token shorter than 8 characters throws
                                    // StringIndexOutOfBoundsException here.
                                    String current_user = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                                    if (data.get(types).getUser_id().equals(current_user)) {
                                        Toast.makeText(activity, "不能报名自己发布的需求！", Toast.LENGTH_SHORT).show();
                                    } else {
                                        int count = baseBean.getData().getNeedSignNum() - baseBean.getData().getNum();
                                        // Two popups in sequence: confirming the count opens the
                                        // tag popup, and the remark entered there is sent with the
                                        // entry's need id to inviteSign.
                                        SkilTruelPopWiondow window = new SkilTruelPopWiondow(activity, refreshFind, count);
                                        window.setTg_listener(() -> {
                                            UserInfoNeedPopWiondows userInfoNeedPopWiondow = new UserInfoNeedPopWiondows(activity, refreshFind, baseBean.getData().getTags());
                                            userInfoNeedPopWiondow.setTg_listener(remark -> {
                                                inviteSign(data.get(types).getNeed().getId() + "", remark);
                                            });
                                        });
                                    }
                                }
                            } else {
                                // When the server reports a skill type that is not 0 and differs
                                // from the need's type, a message explains the conflict and no
                                // follow-up listener is set.
                                if (baseBean.getData().getType() != 0 && data.get(types).getNeed().getSkill_type() != baseBean.getData().getType()) {
                                    if (baseBean.getData().getType() == 2) {
                                        SkillPopWiondow skillPopWiondow = new SkillPopWiondow(activity, refreshFind, data.get(types).getNeed().getSkill_type(), "你已经拥有线下技能，暂时无法报名线上技能");
                                    } else {
                                        SkillPopWiondow skillPopWiondow = new SkillPopWiondow(activity, refreshFind, data.get(types).getNeed().getSkill_type(), "你已经拥有线上技能，暂时无法报名线下技能");
                                    }

                                } else {
                                    // Otherwise the user lacks this skill, and the popup button
                                    // opens Add_Detail_Acticity with the skill id.
                                    SkillPopWiondow skillPopWiondow = new SkillPopWiondow(activity, refreshFind, -1, "当前未申请【" + data.get(types).getNeed().getSkill_name() + "】技能\n无法报名，去申请技能吧");
                                    skillPopWiondow.setTg_listener(dialog -> startActivity(new Intent(activity, Add_Detail_Acticity.class).putExtra("id", id)));
                                }
                            }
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
     * Sends the need id, the remark and dec_money 1, and always toasts the server message; on
     * success it sets MainActivity.changNum to 1 before starting MainActivity.
     */
    private void inviteSign(String id, String remark) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("remark", remark);
        params.put("dec_money", 1);
        Tools.getSign(params);
        OkGo.<String>post(URLs.INVITESIGN)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson
                                .fromJson(response.body(), type);
                        UIhelper.ToastMessage(baseBean.getMsg());
                        if (baseBean.isSuccess()) {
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

    /**
     * Runs on the posting thread, which is the default mode. Every entry for the event's user id
     * gets the kind added and the adapter redrawn, so the unlock shows even when it happened
     * elsewhere.
     */
    @Subscribe
    public void onEventRefresh(QQWXbean QQWXbean) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUser_id().equals(QQWXbean.getUser_id())) {
                if (QQWXbean.getTypes().equals("wx")) {
                    data.get(i).getGets().add("wx");
                } else {
                    data.get(i).getGets().add("qq");
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Types 1 and 2 fetch the share URL and, on code 1, store "form1" under "shareToFrom", which
     * setEvent checks later. Type 3 requests a withdrawal and, on code 1, shows dialog kind 4 and
     * toasts the message. Other values do nothing.
     */
    public void onShareClickType(int type) {
        switch (type) {
            case 1:
            case 2:
                HttpParams params = new HttpParams();
                Tools.getSign(params);
                OkGo.<String>post(URLs.Get_Share_Url)
                        .params(params)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    SaveOkBean info = new Gson().fromJson(response.body(), SaveOkBean.class);
                                    if (null != info && 1 == info.getCode()) {
                                        Tools.setSharedPreferencesValues(getActivity(), "shareToFrom", "form1");
                                    }
                                } catch (Exception e) {
                                } finally {
                                    // The finally block closes the loading dialog even when
                                    // parsing throws, because the exception is swallowed.
                                    UIhelper.stopLoadingDialog();
                                }
                            }

                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                UIhelper.showLoadingDialog(getActivity());
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                UIhelper.stopLoadingDialog();
                            }
                        });
                break;
            case 3:
                HttpParams params2 = new HttpParams();
                Tools.getSign(params2);
                OkGo.<String>post(URLs.Get_Share_Withdraw)
                        .params(params2)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    SaveOkBean info = new Gson().fromJson(response.body(), SaveOkBean.class);
                                    if (null != info && 1 == info.getCode()) {
                                        DialogUtils.getInstance().showWelfareMoneyToastDialog(getActivity(), "", "", 4, true, new DialogUtils.DialogOneBtnClickListener() {
                                            @Override
                                            public void OnOneClick() {
                                            }
                                        });
                                        Toast.makeText(getActivity(), info.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                } finally {
                                    UIhelper.stopLoadingDialog();
                                }
                            }

                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                UIhelper.showLoadingDialog(getActivity());
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                UIhelper.stopLoadingDialog();
                            }
                        });
                break;
        }
    }


    /**
     * Acts only when a share was started from this fragment, which is marked by "form1". Users
     * with sex 2 report the share back to the server, and getShareMoney(true) then shows the
     * updated dialog. cancelEventDelivery stops delivery of this event to subscribers of lower
     * priority, and EventBus allows it only in the POSTING thread mode used here.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void setEvent(MessageEvent messageEvent) {
        if (Tools.getSharedPreferencesValues(getActivity(), "shareToFrom").equals("form1")) {
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2) {
                HttpParams params = new HttpParams();
                Tools.getSign(params);
                OkGo.<String>post(URLs.Get_Share_CallBack)
                        .params(params)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    getShareMoney(true);
                                } catch (Exception e) {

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
            EventBus.getDefault().cancelEventDelivery(messageEvent);
        }
    }

    /**
     * Layout inflated by BaseFragment for this fragment.
     */
    @Override
    public int getContentViewId() {
        return R.layout.fragment_frist_child;
    }

    /**
     * The single countdown driving tv_endTime; getShareMoney cancels and replaces it.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Click handler bound by ButterKnife for four views. The first card opens the female or male
     * hall depending on the stored sex. The second card needs GPS and coarse location permission:
     * it requests the permission with code 1 when missing, and starts location and YShakeAct when
     * granted. The banner opens the welfare dialog, and the button opens YNewUserAct.
     */
    @Override
    @OnClick({R.id.tv_openNewBtn, R.id.fl_cardBtn1, R.id.fl_cardBtn2, R.id.fl_welfareView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_cardBtn1:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {
                    startActivity(new Intent(activity,
                            YAboutPlayHallFemale.class).putExtra("from", "附近"));
                } else {
                    startActivity(new Intent(activity,
                            YAboutPlayHallMan.class).putExtra("from", "附近"));
                }
                break;
            case R.id.fl_cardBtn2:
                if (LocationUtils.getGpsStatus(getActivity())) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                    } else {
                        AppContext.initLocation();
                        startActivity(new Intent(getActivity(), YShakeAct.class));
                    }
                } else {
                    LocationUtils.goToOpenGps(getActivity());
                }
                break;
            case R.id.fl_welfareView:
                getShareMoney(true);
                break;
            case R.id.tv_openNewBtn:
                startActivity(new Intent(activity, YNewUserAct.class));
                break;
        }
    }

}
