/*
 * Shows a paged list of groups fetched from the GROUPLIST endpoint with a fixed type of "2".
 * Pull-to-refresh resets to page one and load-more advances the page. The listeners and the
 * request callback share page, hasmore and data. Page 1 replaces the list, later pages append to
 * it, and a failed request steps the page back. The empty-state view is checked for null before
 * every use, so a response arriving after the views are cleared does not touch them.
 */
package com.tm.rentpomelo.view.fragment.main.contacts;

import android.app.Activity;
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
import com.tm.rentpomelo.bean.fragment.RoomListBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Family_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Fragment_Family extends BaseFragment {

    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.attention_iv)
    RecyclerView attentionIv;
    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;
    Activity activity;
    /**
     * The next page to request. It is raised by load-more and lowered again when a request fails.
     */
    private int page = 1;
    /**
     * Copied from the server's hasNext flag. While it is false, load-more sends no request.
     */
    private boolean hasmore = true;
    Fragment_Family_Adapter adapter;
    /**
     * The merged rows of all loaded pages, handed to the adapter after each successful response.
     */
    private List<RoomListBean.DataBean> data = new ArrayList<>();

    /**
     * Stores the given value under "from" in the arguments. This class never reads it.
     */
    public static Fragment_Family newInstance(String value) {
        Fragment_Family fragment = new Fragment_Family();
        Bundle bundle = new Bundle();
        bundle.putString("from", value);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires an Activity host; the activity is used for the layout manager and the
        // loading dialog.
        activity = (Activity) context;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        adapter = new Fragment_Family_Adapter();
        attentionIv.setLayoutManager(new MyLinearLayoutManager(activity));
        attentionIv.setAdapter(adapter);
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                hasmore = true;
                getGroup();
                // The refresh indicator closes after 1000 ms, independent of the request.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is raised only when more pages exist; otherwise only the indicator is
                // closed.
                if (hasmore) {
                    page++;
                    getGroup();
                }
                refreshFind.finishLoadMore();
            }
        });

        // Initial load of page 1.
        getGroup();
    }

    /**
     * 获取家族列表
     */
    private void getGroup() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        // A fixed type value is sent with every page request, alongside the page number.
        httpParams.put("type", "2");
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.GROUPLIST)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type3 = new TypeToken<BaseBean<RoomListBean>>() {
                        }.getType();
                        BaseBean<RoomListBean> roomListBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type3);
                        if (roomListBeanBaseBean.isSuccess()) {
                            hasmore = roomListBeanBaseBean.getData().isHasNext();
                            // Page 1 replaces the list and later pages append. For example, 10
                            // rows plus a page of 10 give 20 rows.
                            if (page == 1) {
                                data = roomListBeanBaseBean.getData().getData();
                            } else {
                                data.addAll(roomListBeanBaseBean.getData().getData());
                            }
                            // Both branches check invite_no_layout for null, so after the bindings
                            // are cleared the visibility change is skipped. The adapter update
                            // below still runs.
                            if (data.size() <= 0 && invite_no_layout != null) {
                                invite_no_layout.setVisibility(View.VISIBLE);
                            } else if (invite_no_layout != null) {
                                invite_no_layout.setVisibility(View.GONE);
                            }
                            adapter.setData(data);
                        } else {
                            // Undoes the load-more increment so the same page is requested again.
                            // Page 1 is never lowered.
                            if (page > 1) {
                                page--;
                            }
                            UIhelper.ToastMessage(roomListBeanBaseBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                        // A network error rolls the page number back in the same way as a
                        // server-reported failure.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public int getContentViewId() {
        // Reuses the fragment_attention layout, so the same view ids are bound.
        return R.layout.fragment_attention;
    }
}
