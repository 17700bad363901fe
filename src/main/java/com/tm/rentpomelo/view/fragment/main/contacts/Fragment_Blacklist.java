/*
 * Shows the user's paged blacklist and lets entries be removed. Paging uses the same pattern as
 * the follow list: the refresh listeners set page and hasmore, then call getGroup. getGroup's
 * callback replaces the list for page 1, appends for later pages, and rolls page back on failure.
 * When the adapter reports a remove click with an id, remove posts that id, shows the server's
 * message, and on success reloads from page 1. The fragment reuses the fragment_attention layout
 * and its view ids.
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
import com.tm.rentpomelo.bean.fragment.BlackBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Blacklist_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Fragment_Blacklist extends BaseFragment {


    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.attention_iv)
    RecyclerView attentionIv;
    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;
    Activity activity;
    Fragment_Blacklist_Adapter adapter;
    /**
     * The next page to request. Load-more raises it before calling getGroup, and a failed request
     * lowers it again.
     */
    private int page = 1;
    /**
     * Copied from the server's hasNext flag. While it is false, load-more does not call getGroup.
     */
    private boolean hasmore = true;
    /**
     * The merged rows of all loaded pages. Page 1 replaces it with the response list and later
     * pages append to it.
     */
    private List<BlackBean.DataBean> data = new ArrayList<>();
    public static Fragment_Blacklist newInstance(String value) {
        Fragment_Blacklist fragment = new Fragment_Blacklist();
        Bundle bundle = new Bundle();
        bundle.putString("from", value);
        fragment.setArguments(bundle);
        return fragment;

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host context to be an Activity; it is used for the layout manager and the
        // loading dialog.
        activity=(Activity)context;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        attentionIv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter=new Fragment_Blacklist_Adapter();
        attentionIv.setAdapter(adapter);
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                hasmore = true;
                getGroup();
                // Ends the refresh indicator after 1000 ms regardless of the request's progress.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without more pages only the load-more indicator is closed; page is left
                // unchanged.
                if (hasmore) {
                    page++;
                    getGroup();
                }
                refreshFind.finishLoadMore();
            }
        });
        // Routes the adapter's remove click, carrying the entry's id, into the remove request.
        adapter.setRemoverInter(new Fragment_Blacklist_Adapter.RemoverInter() {
                    @Override
                    public void removerOnclick(String id) {
                        remove(id);
                    }
                });
        // Initial load of page 1.
        getGroup();
    }

    /**
     * 获取黑名单列表
     */
    private void getGroup() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.BLACKLIST)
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
                        Type type3 = new TypeToken<BaseBean<BlackBean>>() {
                        }.getType();
                        BaseBean<BlackBean> blackBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type3);
                        if (blackBeanBaseBean.isSuccess()) {
                            hasmore = blackBeanBaseBean.getData().isHasNext();
                            // Replace on page 1, append otherwise. For example, 15 rows followed
                            // by a page of 5 give 20 rows.
                            if (page == 1) {
                                data = blackBeanBaseBean.getData().getData();
                            } else {
                                data.addAll(blackBeanBaseBean.getData().getData());
                            }
                            // The empty-state view reflects the merged list, so it shows only when
                            // no page has returned any row.
                            if (data.size() <= 0) {
                                invite_no_layout.setVisibility(View.VISIBLE);
                            } else {
                                invite_no_layout.setVisibility(View.GONE);
                            }
                            adapter.setData(data);
                        } else {
                            // A server-reported failure undoes the load-more increment so the same
                            // page is asked for again. Page 1 stays at 1.
                            if (page > 1) {
                                page--;
                            }
                            UIhelper.ToastMessage(blackBeanBaseBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                        // A network error rolls page back the same way as a server-reported
                        // failure.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }
    /**
     * 删除
     * */
    private void remove(String id) {
        HttpParams httpParams = new HttpParams();
        // Sends only the entry's id, followed by Tools.getSign on the params.
        httpParams.put("id", id);
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.REMOVER)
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
                        Type type3 = new TypeToken<BaseBean<BlackBean>>() {
                        }.getType();
                        BaseBean<BlackBean> blackBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type3);
                        // The server's message is shown for both success and failure.
                        UIhelper.ToastMessage(blackBeanBaseBean.getMsg());
                        if (blackBeanBaseBean.isSuccess()){
                            // After a successful removal, the list is reloaded from the first
                            // page. hasmore is reset so that load-more works again on the new
                            // list.
                            page=1;
                            hasmore=true;
                            getGroup();
                        }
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
        // The same layout as the follow list; the bound view ids come from it.
        return R.layout.fragment_attention;
    }
}
