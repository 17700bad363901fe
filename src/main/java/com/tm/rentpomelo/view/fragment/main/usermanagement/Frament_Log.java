/*
 * Shows a room's log as a paged list. The fields page, hasNext and data are shared between the
 * refresh and load-more listeners and the request callback. Refresh resets page to 1, and
 * load-more increments page only while hasNext is true. getCondition captures the page it asked
 * for, drops a response that arrives for a page beyond the current one, and replaces the list for
 * page 1 or appends to it for later pages. The adapter then gets the whole list.
 */
package com.tm.rentpomelo.view.fragment.main.usermanagement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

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
import com.tm.rentpomelo.bean.fragment.LogBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.fragment.Frament_Log_Adapter;

import java.lang.reflect.Type;
import java.util.List;

public class Frament_Log extends BaseFragment {


    @BindView(R.id.online_rv)
    RecyclerView onlineRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    Activity activity;
    /**
     * Accumulated rows across loaded pages, passed whole to the adapter. It is null until the
     * first successful response.
     */
    private List<LogBean.DataBean> data;
    /**
     * Taken from the last accepted response. While it is false, load-more sends no request.
     */
    private boolean hasNext = true;
    /**
     * Number of the page most recently asked for. It starts at 1 and is reset to 1 by refresh.
     */
    private int page = 1;
    Frament_Log_Adapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_online;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    public static Frament_Log newInstance(String type) {
        Frament_Log fragment = new Frament_Log();
        Bundle args = new Bundle();
        args.putString("from", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        //刷新
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Example: after pages 1 to 3 have loaded, page is 3. A refresh sets page to 1, so
                // a late page-3 reply then has requestPage 3 > 1 and is dropped.
                page = 1;
                getCondition();
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When there is no next page, page stays unchanged and only the footer closes.
                if (hasNext) {
                    page++;
                    getCondition();
                }
                refreshFind.finishLoadMore();
            }
        });
        adapter = new Frament_Log_Adapter();
        onlineRv.setLayoutManager(new MyLinearLayoutManager(activity));
        onlineRv.setAdapter(adapter);
        getCondition();

    }

    private void getCondition() {
        HttpParams params = new HttpParams();
        params.put("room_id", getArguments().getString("from"));
        // Captured at send time, so the callback knows which page this reply answers even if page
        // has changed since.
        final int requestPage = page;
        params.put("page", requestPage);
        Tools.getSign(params);
        OkGo.<String>post(URLs.ROOMLOG)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<LogBean>>() {
                        }.getType();
                        BaseBean<LogBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);

                        if (baseBean.isSuccess()) {
                            // A later page asked for before a refresh reset page is dropped.
                            if (requestPage > page) {
                                return;
                            }
                            // hasNext is updated only for accepted responses, after the stale-page
                            // check.
                            hasNext = baseBean.getData().isHasNext();
                            if (requestPage == 1 || data == null) {
                                // Page 1 takes the server's list as is. Later pages append to it,
                                // or take it as is while no earlier page has succeeded yet.
                                data = baseBean.getData().getData();
                            } else {
                                // Appends in place to the list the adapter already holds. setData
                                // then hands over that same list again.
                                data.addAll(baseBean.getData().getData());
                            }
                            adapter.setData(data);
                        } else {
                            // A failed response keeps data and hasNext as they were and only shows
                            // the server message.
                            UIhelper.ToastMessage(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The stop calls in onSuccess and onError close this dialog on either
                        // outcome.
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onError(Response<String> response) {

                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });

    }

}
