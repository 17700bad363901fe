/*
 * Shows the list from the URLs.PROTECTLIST endpoint in a RecyclerView inside a pull-to-refresh
 * layout, without paging. initAllMembersView sets up the listeners, installs the adapter and
 * triggers the first load. changeShied posts a fixed size of 30 and, on success, replaces data
 * with the returned list and hands it to the adapter. Pull-to-refresh repeats the same request,
 * while load-more fetches nothing.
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
import com.tm.rentpomelo.bean.fragment.Guard_ListBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Guard_Adapter;

import java.lang.reflect.Type;
import java.util.List;

public class Fragment_Guard extends BaseFragment {

    @BindView(R.id.guard_rv)
    RecyclerView guardRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    Activity activity;
    Fragment_Guard_Adapter adapter;
    /**
     * Replaced as a whole by each successful response. There is no page state, so nothing is
     * appended.
     */
    private List<Guard_ListBean.DataBean> data;

    public static Fragment_Guard newInstance(String from) {
        Fragment_Guard fragment = new Fragment_Guard();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires an Activity host; the reference is used to build the layout manager.
        activity = (Activity) context;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Repeats the same request, and its result overwrites the list.
                changeShied();
                // The animation stops after 1000 ms whether or not the response has arrived.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends the load-more gesture right away; no further items are requested.
                refreshFind.finishLoadMore();
            }
        });
        adapter = new Fragment_Guard_Adapter();
        guardRv.setLayoutManager(new MyLinearLayoutManager(activity));
        guardRv.setAdapter(adapter);
        // First load, made once the adapter exists for the callback to fill.
        changeShied();
    }

    private void changeShied() {
        HttpParams params = new HttpParams();
        // A fixed size of 30 is sent and no page is sent, so every call asks for the same set.
        params.put("size", 30);

        Tools.getSign(params);
        OkGo.<String>post(URLs.PROTECTLIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //解析返回的JSON
                        Type type = new TypeToken<BaseBean<Guard_ListBean>>() {
                        }.getType();
                        BaseBean<Guard_ListBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {

                            data = baseBean.getData().getData();

                            adapter.setData(data);
                        } else {
                            // On a refused response the message is shown as a toast, and the rows
                            // on screen stay as they were.
                            UIhelper.ToastMessage(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the base callback runs on an error. There is no loading dialog to
                        // hide and no paging state to roll back.
                        super.onError(response);
                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_guard;
    }
}
