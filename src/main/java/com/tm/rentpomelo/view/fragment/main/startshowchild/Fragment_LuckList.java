/*
 * Shows a ranking list from URLs.RANKLIST, requested with cid "2", in a RecyclerView inside a
 * pull-to-refresh layout. initAllMembersView sets up the listeners, installs LuckList_Adapter and
 * calls getRank once, and pull-to-refresh calls getRank again. Each successful response goes
 * straight to the adapter. The fragment keeps no list or paging state of its own between requests.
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
import com.tm.rentpomelo.bean.activity.LuckBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.activity.LuckList_Adapter;

import java.lang.reflect.Type;
import java.util.List;

public class Fragment_LuckList extends BaseFragment {

    Activity activity;

    public static Fragment_LuckList newInstance(String from) {
        Fragment_LuckList fragment = new Fragment_LuckList();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.nobility_rv)
    RecyclerView nobilityRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    LuckList_Adapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires an Activity host; the reference is used to build the layout manager.
        activity = (Activity) context;
    }

    @Override
    public int getContentViewId() {
        // Uses the fragment_nobility layout, which must contain nobility_rv and refresh_find or
        // binding fails.
        return R.layout.fragment_nobility;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getRank();

                // The refresh animation ends after 1000 ms on a timer, not when getRank's response
                // arrives.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Load-more only ends its animation, because the whole ranking comes from one
                // request.
                refreshFind.finishLoadMore();
            }
        });
        adapter = new LuckList_Adapter();
        nobilityRv.setLayoutManager(new MyLinearLayoutManager(activity));
        nobilityRv.setAdapter(adapter);
        // First fetch, made once the adapter exists for the callback to fill.
        getRank();

    }

    private void getRank() {
        HttpParams params = new HttpParams();
        // cid is sent as the string "2". No page or size is sent, so every call asks for the same
        // ranking.
        params.put("cid", "2");

        Tools.getSign(params);
        OkGo.<String>post(URLs.RANKLIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //解析返回的JSON
                        Type type = new TypeToken<BaseBean<LuckBean>>() {
                        }.getType();
                        BaseBean<LuckBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {

                            // A local variable, so each success replaces what the adapter shows
                            // instead of adding to it.
                            List<LuckBean.DataBean> data = baseBean.getData().getData();
                            adapter.setData(data);

                        } else {
                            // A refused response shows its message as a toast and leaves the
                            // current rows in place.
                            UIhelper.ToastMessage(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Nothing here changes the list or the refresh layout on an error; only
                        // the base callback runs.
                        super.onError(response);
                    }
                });
    }
}
