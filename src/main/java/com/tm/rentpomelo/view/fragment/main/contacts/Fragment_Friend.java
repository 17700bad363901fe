/*
 * Shows a paged list of FrendBean rows from URLs.FRENDI_LIST, with pull-to-refresh and load-more.
 * initAllMembersView wires the list, the adapter and the listeners, then fetches page 1. Refresh
 * and load-more adjust page and hasmore and then call getFriendList. Its callback either replaces
 * data (page 1) or appends to it, toggles the empty layout and pushes the list to the adapter. A
 * failure on a later page steps page back so that page can be requested again.
 */
package com.tm.rentpomelo.view.fragment.main.contacts;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.FrendBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Attention_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Fragment_Friend extends BaseFragment {

    /**
     * The value is kept in the arguments Bundle under "from", which survives recreation of the
     * fragment.
     */
    public static Fragment_Friend newInstance(String from) {
        Fragment_Friend fragment = new Fragment_Friend();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.attention_iv)
    RecyclerView attentionIv;

    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;

    /**
     * Host Activity from onAttach, needed for the layout manager and the loading dialog.
     */
    Activity activity;
    Fragment_Attention_Adapter attention_adapter;
    /**
     * Page requested next; it starts at 1, goes up on load-more, returns to 1 on refresh and goes
     * down after a failed page above 1.
     */
    private int page = 1;
    /**
     * Copied from the last successful response's hasNext; it blocks further load-more requests
     * while false.
     */
    private boolean hasmore=true;
    /**
     * List shared with the adapter; page 1 swaps in the response's own list, and later pages add
     * to it.
     */
    private List<FrendBean.DataBean> data = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when attached to a context that is not an Activity.
        activity = (Activity) context;
    }

    /**
     * Relies on the bound views being set, then triggers the first load.
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        attentionIv.setLayoutManager(new MyLinearLayoutManager(activity));
        attention_adapter = new Fragment_Attention_Adapter();
        attentionIv.setAdapter(attention_adapter);
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both fields reset so the request is for page 1 and its result replaces data
                // rather than appending.
                page=1;
                hasmore=true;
                getFriendList();
                // The header closes after a fixed 1000 ms, independent of the request.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: once a response reports hasNext false, pulling again sends nothing and
                // page stays put; the footer is still closed.
                if (hasmore) {
                    page++;
                    getFriendList();
                }
                refreshFind.finishLoadMore();
            }
        });
        getFriendList();

    }

    /**
     * POSTs the current page; the loading dialog opens in onStart and is closed first in both
     * onSuccess and onError.
     */
    private void getFriendList() {
        HttpParams params = new HttpParams ();
        params.put ("page", page);
        // Runs after page is put, so it receives the full params.
        Tools.getSign (params);
        OkGo.<String>post (URLs.FRENDI_LIST)
                .params (params)
                .execute (new StringCallback () {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<FrendBean>>() {
                        }.getType();
                        // The TypeToken carries the generic type, so getData() yields a FrendBean.
                        BaseBean<FrendBean> bean = GsonHelper.gson.fromJson(response.body(), type);

                        if (bean.isSuccess()) {
                            hasmore=bean.getData().isHasNext();
                            // Example: with page 1 the response list becomes data; with page 2 its
                            // rows are appended after page 1.
                            if (page==1){
                                data=bean.getData().getData();
                            }else
                                data.addAll(bean.getData().getData());
                            // The empty layout is visible only when the combined list has no rows.
                            if (data.size()<=0){
                                invite_no_layout.setVisibility(View.VISIBLE);
                            }else {
                                invite_no_layout.setVisibility(View.GONE);
                            }
                            attention_adapter.setData(data);
                        } else {
                            // A rejected load-more takes page back, for example from 2 to 1, so
                            // the next pull re-requests page 2; then the server's message is
                            // toasted.
                            if (page > 1) {
                                page--;
                            }
                            UIhelper.ToastMessage(bean.getMsg());
                        }

                    }
                    @Override
                    public void onError(Response<String> response) {
                        // page is stepped back on error, so a failed load-more retries that page.
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Asks ActivityManager for all running services and returns true as soon as one's class name
     * equals className; it returns false when the list is empty or nothing matches.
     */
    public static boolean isServiceExisted(Context context, String className) {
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

    /**
     * The layout must provide attention_iv, refresh_find and invite_no_layout for the binding
     * below.
     */
    @Override
    public int getContentViewId() {
        return R.layout.fragment_attention;
    }



}
