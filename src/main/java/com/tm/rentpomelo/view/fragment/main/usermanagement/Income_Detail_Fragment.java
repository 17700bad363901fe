/*
 * Shows one month's financial records in a RecyclerView, choosing both the adapter and the server
 * endpoint from the integer "from" argument. Values 0 and 1 post to URLs.MONEY and fill an
 * Income_Detail_Adapter; value 2 posts to URLs.ROLL and fills a Top_Up_Adapter; value 3 posts to
 * URLs.ROLL and fills a Withdraw_Detaile_Adapter. Each request sends a type code and the stored
 * month, shows a loading dialog while it runs, and on success replaces the adapter's list and
 * toggles an empty-state image. Pull-to-refresh and load-more both re-run the same request, and
 * refresh(month) changes the month before triggering a refresh.
 */
package com.tm.rentpomelo.view.fragment.main.usermanagement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.tm.rentpomelo.bean.usercenter.Money_Bean;
import com.tm.rentpomelo.bean.usercenter.RollBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.activity.Income_Detail_Adapter;
import com.tm.rentpomelo.view.adapter.activity.Top_Up_Adapter;
import com.tm.rentpomelo.view.adapter.activity.Withdraw_Detaile_Adapter;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Describe:收支明细界面
 **/
public class Income_Detail_Fragment extends BaseFragment {
    @BindView(R.id.detail_rv)
    RecyclerView detail_rv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.no_iv)
    ImageView no_iv;
    /**
     * Holds the "from" argument; it selects the adapter and endpoint, and each request derives its
     * server-side type code from it.
     */
    int type;
    Income_Detail_Adapter adapter;
    Top_Up_Adapter top_up_adapter;
    Activity activity;
    Withdraw_Detaile_Adapter withdraw_detaile_adapter;
    /**
     * Set only by refresh(String); until refresh is first called it holds null, and both requests
     * send it as it stands.
     */
    String month;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or the cast throws; the reference is later used for the
        // layout manager and the loading dialog.
        activity = (Activity) context;
    }

    /**
     * The value is kept in the fragment's arguments and read back in initAllMembersView rather
     * than held in a field.
     */
    public static Income_Detail_Fragment newInstance(int from) {
        Bundle args = new Bundle();
        Income_Detail_Fragment fragment = new Income_Detail_Fragment();
        args.putInt("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        detail_rv.setLayoutManager(new LinearLayoutManager(activity));
        // Only 0 to 3 are handled; any other value leaves the list without an adapter, and the
        // refresh and load-more listeners then send no request.
        type = getArguments().getInt("from");
        if (type == 0 || type == 1) {
            adapter = new Income_Detail_Adapter();
            detail_rv.setAdapter(adapter);
            getMoney();
        } else if (type == 2) {
            top_up_adapter = new Top_Up_Adapter();
            detail_rv.setAdapter(top_up_adapter);
            getRoll();
        } else if (type == 3) {
            withdraw_detaile_adapter = new Withdraw_Detaile_Adapter();
            detail_rv.setAdapter(withdraw_detaile_adapter);
            getRoll();
        }
        // finishRefresh runs as soon as the request is queued, not when it returns, so the header
        // closes while the loading dialog is still shown.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            if (type == 0 || type == 1) {
                getMoney();
            } else if (type == 2) {
                getRoll();
            } else if (type == 3) {
                getRoll();
            }
            refreshFind.finishRefresh();
        });
        // No page number is sent, so load-more fetches the same month again and replaces the list
        // rather than appending to it.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (type == 0 || type == 1) {
                getMoney();
            } else if (type == 2) {
                getRoll();
            } else if (type == 3) {
                getRoll();
            }
            refreshFind.finishLoadMore();
        });
    }

    /**
     * 开始刷新
     */
    public void refresh(String month) {
        // The month must be stored before autoRefresh, because the refresh listener reaches
        // getMoney or getRoll, which read this field.
        this.month=month;
        refreshFind.autoRefresh();
    }

    /**
     * 获取当前系统时间
     */

    private String getCurrentSystemTime() {
        // The pattern gives a four-digit year, a hyphen and a two-digit month, matching the shape
        // of the month parameter.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        return sDateFormat.format(new Date());
    }

    private void getMoney() {
        HttpParams params = new HttpParams();
        // Maps fragment type 0 to request type 1 and fragment type 1 to request type 2.
        params.put("type", type == 0 ? 1 : 2);
        params.put("month", month);
        // Runs after every field has been added, so it sees the final parameter set.
        Tools.getSign(params);
        OkGo.<String>post(URLs.MONEY)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is closed before parsing, so it still closes if the body
                        // reports a failure.
                        UIhelper.stopLoadingDialog();
                        Type jsonType = new TypeToken<BaseBean<Money_Bean>>() {
                        }.getType();
                        // The response nests the list twice: BaseBean wraps a Money_Bean, whose
                        // own getData returns the rows.
                        BaseBean<Money_Bean> bean = GsonHelper.gson.fromJson(response.body(), jsonType);
                        if (bean.isSuccess()) {
                            // An empty month also clears the adapter's old rows, as getRoll does.
                            if (bean.getData().getData().size() > 0) {
                                adapter .setData( bean.getData().getData());
                                no_iv.setVisibility(View.GONE);
                            } else {
                                adapter .setData( bean.getData().getData());
                                no_iv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On error only the dialog closes; the adapter and the empty image keep
                        // whatever the previous load left.
                        UIhelper.stopLoadingDialog();

                    }
                });

    }

    private void getRoll() {
        HttpParams params = new HttpParams();
        // Maps fragment type 2 to request type 1 and fragment type 3 to request type 2.
        params.put("type", type == 2 ? 1 : 2);
        params.put("month", month);
        Tools.getSign(params);
        OkGo.<String>post(URLs.ROLL)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type jsonType = new TypeToken<BaseBean<RollBean>>() {
                        }.getType();
                        BaseBean<RollBean> bean = GsonHelper.gson.fromJson(response.body(), jsonType);
                        if (bean.isSuccess()) {
                            // Only types 2 and 3 reach this method, so any type other than 2 is
                            // treated as the withdrawal list.
                            if (type == 2) top_up_adapter.setData(bean.getData().getData());
                            else withdraw_detaile_adapter.setData(bean.getData().getData());

                            // The adapter is always handed the list, so an empty month clears the
                            // old rows.
                            if (bean.getData().getData().size() > 0) no_iv.setVisibility(View.GONE);
                            else no_iv.setVisibility(View.VISIBLE);
                        } else {
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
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
    public int getContentViewId() {
        // The layout must contain detail_rv, refresh_find and no_iv for the view binding to
        // succeed.
        return R.layout.income_detail_fragment;
    }
}
