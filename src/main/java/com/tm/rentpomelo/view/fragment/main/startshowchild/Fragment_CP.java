/*
 * Shows a paged list from the URLs.GUARDTLIST endpoint in a RecyclerView inside a pull-to-refresh
 * layout. initAllMembersView sets up the refresh and load-more listeners, installs the adapter and
 * loads the first page. Every load goes through changeShied, which posts the current page and, on
 * success, fills or extends the shared data list. The fields page, hasNext and data carry the
 * paging state between calls. The listeners change page before calling changeShied, so each
 * request reads the new value.
 */
package com.tm.rentpomelo.view.fragment.main.startshowchild;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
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
import com.tm.rentpomelo.bean.fragment.CPbean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_CP_Adapter;

import java.lang.reflect.Type;
import java.util.List;

public class Fragment_CP extends BaseFragment {

    @BindView(R.id.cp_rv)
    RecyclerView cpRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    Activity activity;
    Fragment_CP_Adapter adapter;
    /**
     * 1-based page number sent with each request. Load-more raises it before the request, and it
     * is lowered again if that request fails, so a failed page is asked for again next time.
     */
    int page = 1;
    /**
     * Holds every item loaded so far. It is the list object taken from the first successful
     * response, and later pages are appended into that same object.
     */
    private List<CPbean.DataBean> data;
    /**
     * Starts true so the first load-more is tried before any response has said whether more pages
     * exist.
     */
    private boolean hasNext = true;

    public static Fragment_CP newInstance(String from) {
        Fragment_CP fragment = new Fragment_CP();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; the reference is later used for the layout
        // manager and the loading dialog.
        activity = (Activity) context;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the response replace data instead of being appended to
                // it.
                hasNext = true;
                page = 1;
                changeShied();
                // The refresh animation ends after 1000 ms on a timer, not when the request
                // returns.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the last successful response said there are no more pages, load-more only
                // ends its animation and sends nothing.
                if (hasNext) {
                    page++;
                    changeShied();
                }
                refreshFind.finishLoadMore();
            }
        });
        adapter = new Fragment_CP_Adapter();

        cpRv.setLayoutManager(new MyLinearLayoutManager(activity));
        cpRv.setAdapter(adapter);
        // Initial load of page 1, made after the adapter is set so the callback has an adapter to
        // fill.
        changeShied();
    }

    private void changeShied() {
        HttpParams params = new HttpParams();
        params.put("page", page);

        // Called after page is put, so the params it receives already hold the page.
        Tools.getSign(params);
        OkGo.<String>post(URLs.GUARDTLIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        //解析返回的JSON
                        Type type = new TypeToken<BaseBean<CPbean>>() {
                        }.getType();
                        BaseBean<CPbean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {

                            // The null check covers a first success that arrives on a later page.
                            // For example, page 1 fails and stays 1, load-more raises page to 2,
                            // and page 2's items become the list.
                            if (page == 1 || data == null) {
                                data = baseBean.getData().getData();
                            } else {
                                data.addAll(baseBean.getData().getData());
                            }
                            // Only a successful response updates hasNext. After a failure the old
                            // value stays, and a raised page drops back by one.
                            hasNext = baseBean.getData().isHasNext();

                            // The same list object is passed each time, and after page 2 it holds
                            // both pages.
                            adapter.setData(data);
                        } else {
                            // Example: load-more raised page from 3 to 4 and the server refused
                            // it, so page returns to 3 and the next load-more asks for 4 again.
                            if (page > 1) page--;
                            UIhelper.ToastMessage(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown for every request, including refreshes; onSuccess and onError both
                        // hide it.
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Same rollback as for a refused response. The dialog is hidden here
                        // because onSuccess does not run on an error.
                        if (page > 1) page--;
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_cp;
    }
}
