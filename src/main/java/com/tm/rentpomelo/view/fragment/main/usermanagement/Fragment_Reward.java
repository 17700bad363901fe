/*
 * Shows the gifts given in a room as a paged, pull-to-refresh list and reuses the online-list
 * layout and its view ids. autoRefresh starts loading through getCondition. Each successful page
 * replaces or extends the held data list, and the adapter is given that list. The refresh and
 * load-more listeners share page and hasNext with the callback.
 */
package com.tm.rentpomelo.view.fragment.main.usermanagement;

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
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.GiftListBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Reward_Adapter;

import java.lang.reflect.Type;
import java.util.List;

public class Fragment_Reward extends BaseFragment {


    Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * from is the room id that is sent as room_id with every page request.
     */
    public static Fragment_Reward newInstance(String from) {
        Fragment_Reward fragment = new Fragment_Reward();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_online;
    }

    @BindView(R.id.online_rv)
    RecyclerView onlineRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    Fragment_Reward_Adapter adapter;
    /**
     * Null until the first successful page. After that it is the list object handed to the
     * adapter, and later pages grow it in place.
     */
    private List<GiftListBean.DataBean> data;
    private boolean hasNext = true;
    /**
     * One-based page number; refresh resets it to 1, and load-more raises it only while hasNext is
     * true.
     */
    private int page = 1;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getCondition();
                // Closes the header after a fixed delay, whether or not the request has answered
                // by then.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasNext) {
                    page++;
                    getCondition();
                }
                // Called even when hasNext is false, so the footer closes with nothing requested.
                refreshFind.finishLoadMore();
            }
        });
        onlineRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new Fragment_Reward_Adapter();
        onlineRv.setAdapter(adapter);
        refreshFind.autoRefresh();
    }

    /**
     * @description 房间礼物打赏列表
     */
    private void getCondition() {
        HttpParams params = new HttpParams();
        params.put("room_id", getArguments().getString("from"));
        // Fixed before sending so the callback can compare it with the page field. Example: page
        // reaches 2, then a refresh sets page to 1, and the answer for page 2 has requestPage 2 >
        // 1.
        final int requestPage = page;
        params.put("page", requestPage);
        Tools.getSign(params);
        PostRequest<String> request = OkGo.<String>post(URLs.ROOMGIFT)
                .params(params);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<GiftListBean>>() {
                }.getType();
                BaseBean<GiftListBean> bean = GsonHelper.gson.fromJson(response.body(), type);

                if (bean.isSuccess()) {
                    // A later page asked for before a refresh reset page is dropped.
                    if (requestPage > page) {
                        return;
                    }
                    hasNext = bean.getData().isHasNext();
                    // Later pages are added to the list from page 1; while no list has loaded yet,
                    // the result starts a new one.
                    if (requestPage == 1 || data == null) {
                        data = bean.getData().getData();
                    } else {
                        data.addAll(bean.getData().getData());
                    }
                    adapter.setData(data);
                } else {
                    // A failed answer only shows the server's message and leaves data, page and
                    // hasNext as they were.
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

}
