/*
 * Shows a paged list from the URLs.NONLETLIST endpoint in a RecyclerView inside a pull-to-refresh
 * layout. Refresh resets to page 1 and load-more moves to the next page. Both then call
 * changeShied, which posts page and either replaces or extends data depending on which page came
 * back. page, hasNext and data are shared between the listeners and the request callback. The
 * loading dialog is shown in onStart and hidden on both success and error.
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
import com.tm.rentpomelo.bean.fragment.NobilityBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Nobility_Adapter;

import java.lang.reflect.Type;
import java.util.List;

public class Fragment_Nobility extends BaseFragment {

    @BindView(R.id.nobility_rv)
    RecyclerView nobilityRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    Activity activity;
    Fragment_Nobility_Adapter adapter;
    /**
     * 1-based page sent with each request. It is raised before a load-more request and lowered
     * again when that request fails, but never below 1.
     */
    int page = 1;
    /**
     * Accumulates every page loaded so far in the list object from the first successful response.
     */
    private List<NobilityBean.DataBean> data;
    /**
     * True until a successful response reports no further pages. Refresh sets it back to true.
     */
    private boolean hasNext = true;

    public static Fragment_Nobility newInstance(String from) {
        Fragment_Nobility fragment = new Fragment_Nobility();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Setting hasNext and page before the request makes the result replace the list
                // rather than append to it.
                hasNext = true;
                page = 1;
                changeShied();
                // Ends the refresh animation after 1000 ms regardless of when the response comes
                // back.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Once the server has reported no further pages, load-more sends nothing and only
                // ends its animation.
                if (hasNext) {
                    page++;
                    changeShied();
                }

                refreshFind.finishLoadMore();
            }
        });
        nobilityRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new Fragment_Nobility_Adapter();
        nobilityRv.setAdapter(adapter);
        // Initial load of page 1, after the adapter is installed.
        changeShied();
    }

    private void changeShied() {
        HttpParams params = new HttpParams();
        params.put("page", page);

        Tools.getSign(params);
        OkGo.<String>post(URLs.NONLETLIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Hidden before parsing, so a refused response also removes the dialog.
                        UIhelper.stopLoadingDialog();
                        //解析返回的JSON
                        Type type = new TypeToken<BaseBean<NobilityBean>>() {
                        }.getType();
                        BaseBean<NobilityBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {

                            // page == 1 starts a fresh list. The null check handles a first
                            // success on a later page, e.g. page 1 failed, load-more moved to page
                            // 2, and page 2 becomes the list.
                            if (page == 1 || data == null) {
                                data = baseBean.getData().getData();
                            } else {
                                data.addAll(baseBean.getData().getData());
                            }
                            // Only a successful response updates hasNext. After a failure the
                            // previous value stays, and a raised page drops back by one.
                            hasNext = baseBean.getData().isHasNext();

                            // The adapter receives the same growing list each time. After pages 1
                            // and 2 it holds both.
                            adapter.setData(data);
                        } else {
                            // Example: load-more asked for page 5 and was refused, so page goes
                            // back to 4 and the next load-more requests 5 again.
                            if (page > 1) page--;
                            UIhelper.ToastMessage(baseBean.getMsg());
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
                        // Undoes a load-more step the same way as a refused response. The dialog
                        // is hidden here because onSuccess does not run on an error.
                        if (page > 1) page--;
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_nobility;
    }
}
