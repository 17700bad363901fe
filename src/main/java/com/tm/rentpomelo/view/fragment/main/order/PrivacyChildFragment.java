/*
 * Shows one page-by-page list of PrivacyBean.Data items with pull-to-refresh and load-more. Each
 * request fetches 20 items from URLs.ACTCIRCLZE. Page 1 replaces the shared data list, later pages
 * append to it, and the adapter is notified after each successful response. An empty-state layout
 * is shown whenever a successful response leaves the list empty. Every onResume calls autoRefresh,
 * which reloads from page 1. Taps on list items and on the RecyclerView pass through a membership
 * gate built from stored preferences before any popup or recharge screen opens.
 */
package com.tm.rentpomelo.view.fragment.main.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import com.tm.rentpomelo.bean.PrivacyBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.view.adapter.PrivacyChildAdapter;
import com.tm.rentpomelo.view.popwindows.CategoryPopWiondow;
import com.tm.rentpomelo.view.popwindows.RedState_Popwindows;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PrivacyChildFragment extends BaseFragment {


    @BindView(R.id.child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.refresh_find1)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.setting_layout)
    LinearLayout setting_layout;
    @BindView(R.id.privacy_layout)
    LinearLayout privacy_layout;
    PrivacyChildAdapter adapter;
    /**
     * Passed to the adapter at setup; getOrder clears and appends to this same list and then calls
     * notifyDataSetChanged, instead of supplying a new list.
     */
    private List<PrivacyBean.Data> data = new ArrayList<>();
    /**
     * 1-based page to request. Refresh resets it to 1 and each load-more increments it first, so
     * after a refresh and two load-mores it is 3.
     */
    private int page = 1;
    /**
     * Load-more only advances the page while this is true; refresh sets it back to true.
     */
    private boolean hasmore = true;
    Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used for the layout manager, popups and intents. The cast throws ClassCastException if
        // the host context is not an Activity.
        activity = (Activity) context;
    }

    /**
     * Stores the given string under the "from" argument key; PrivacyFragment passes each tab's
     * title here.
     */
    public static PrivacyChildFragment newInstance(String from) {
        PrivacyChildFragment fragment = new PrivacyChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Empty-state layout starts hidden; getOrder shows it only when a successful response
        // leaves the list empty.
        setting_layout.setVisibility(View.GONE);
        firstChildRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new PrivacyChildAdapter(data);
        firstChildRv.setAdapter(adapter);
        // Setting page to 1 before getOrder makes the response handler clear the list.
        // finishRefresh(1000) closes the indicator after a one-second delay without waiting for
        // the response.
        refreshFind.setOnRefreshListener(refreshlayout -> {
            page = 1;
            hasmore = true;
            refreshFind.finishRefresh(1000);
            getOrder();
        });
        // The load-more indicator is closed at once, whether or not a request was sent.
        refreshFind.setOnLoadMoreListener(refreshlayout -> {
            if (hasmore) {
                page++;
                getOrder();
            }
            refreshFind.finishLoadMore();
        });
        // Checks run in order: an is_pay value of 0 goes to certification; otherwise cityUnline or
        // is_member equal to "1" shows RedState_Popwindows; otherwise CategoryPopWiondow is shown.
        adapter.setRecycleListener(() -> {
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                goToCertification(activity);
                return;
            }
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline").equals("1") || Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                new RedState_Popwindows(activity, refreshFind, "11");
                return;
            }
            new CategoryPopWiondow(activity, refreshFind, 1).setTg_listener(o -> {
                // The cast assumes the popup reports an Integer; only the value 1 opens
                // HeartBRechargeActivity.
                if ((Integer) o == 1) {
                    startActivity(new Intent(activity, HeartBRechargeActivity.class).putExtra("type", "type"));
                }
            });
        });
    }

    /**
     * Sends one page request with page, pageSize 20 and getPublish 1; Tools.getSign runs on the
     * params after all three are set.
     */
    private void getOrder() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pageSize", 20);
        params.put("getPublish", 1);
        Tools.getSign(params);
        OkGo.<String>post(URLs.ACTCIRCLZE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The TypeToken keeps the full generic type BaseBean<PrivacyBean>, so Gson
                        // can build the nested item list.
                        Type type = new TypeToken<BaseBean<PrivacyBean>>() {
                        }.getType();
                        BaseBean<PrivacyBean> carHomeCarListBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (carHomeCarListBean.isSuccess()) {
                            // page is read when the response arrives. For example, 20 items on
                            // page 1 followed by 5 on page 2 leaves 25 in the list.
                            if (page == 1)
                                data.clear();
                            data.addAll(carHomeCarListBean.getData().getData());
                            adapter.notifyDataSetChanged();
                            if (data.size() == 0) {
                                setting_layout.setVisibility(View.VISIBLE);
                            } else {
                                setting_layout.setVisibility(View.GONE);
                            }
                        } else {
                            UIhelper.ToastMessage(carHomeCarListBean.getMsg());
                            // On a failed result, the refresh indicator is closed only while the
                            // fragment is visible.
                            if (isVisible()) {
                                refreshFind.finishRefresh();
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
                        // A transport error also closes the refresh indicator; the list is left
                        // unchanged.
                        refreshFind.finishRefresh();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires the refresh listener, so page 1 is reloaded and replaces the list on
        // every resume.
        refreshFind.autoRefresh();
    }

    @Override
    public int getContentViewId() {
        return R.layout.privacychildfragment;
    }


    /**
     * Tapping the RecyclerView itself applies the same is_pay check. When cityUnline or is_member
     * is "1", nothing is shown, unlike the adapter listener.
     */
    @OnClick({R.id.child_rv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.child_rv:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(activity);
                    return;
                }
                if (!Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline").equals("1") && !Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                    new CategoryPopWiondow(activity, refreshFind, 1).setTg_listener(o -> {
                        if ((Integer) o == 1) {
                            startActivity(new Intent(activity, HeartBRechargeActivity.class).putExtra("type", "type"));
                        }
                    });
                }
                break;

            default:
                break;
        }
    }

    public void Refresh() {
    }
}
