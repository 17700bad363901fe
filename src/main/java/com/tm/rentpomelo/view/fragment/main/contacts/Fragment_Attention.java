/*
 * Shows the user's paged follow list from the server, with pull-to-refresh restarting at page one
 * and load-more fetching the next page. The refresh listeners and the network callback share three
 * fields: page, hasmore and data. The listeners set page before calling getAttentionList. The
 * callback then either replaces or extends data, depending on whether page is 1, and hands the
 * list to the adapter. When a request fails, the page counter is stepped back so the next
 * load-more asks for the same page again. A static helper, unrelated to the list, checks whether a
 * service with a given class name is running.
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

public class Fragment_Attention extends BaseFragment {


    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.attention_iv)
    RecyclerView attentionIv;
    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;
    /**
     * Set in onAttach and used as the context for the layout manager and the loading dialog, so it
     * is null until the fragment is attached.
     */
    Activity activity;
    Fragment_Attention_Adapter attention_adapter;
    /**
     * The page number sent with the next request. It starts at 1, load-more raises it before the
     * request, and a failed request lowers it again.
     */
    private int page = 1;
    /**
     * Copied from the server's hasNext flag after each successful page. While it is false,
     * load-more sends no request.
     */
    private boolean hasmore = true;
    /**
     * Holds the rows of every page loaded so far. Page 1 replaces it with the server's list object
     * and later pages append to it.
     */
    private List<FrendBean.DataBean> data = new ArrayList<>();




    /**
     * Stores the given value under "from" in the fragment's arguments. No code in this class reads
     * that argument back.
     */
    public static Fragment_Attention newInstance(String value) {
        Fragment_Attention fragment = new Fragment_Attention();
        Bundle bundle = new Bundle();
        bundle.putString("from", value);
        fragment.setArguments(bundle);
        return fragment;

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other Context throws
        // ClassCastException here.
        activity=(Activity)context;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        attentionIv.setLayoutManager(new MyLinearLayoutManager(activity));
        attention_adapter=new Fragment_Attention_Adapter();
        attentionIv.setAdapter(attention_adapter);
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                hasmore = true;
                getAttentionList();
                // Closes the refresh indicator after a fixed 1000 ms delay, whether or not the
                // request has finished by then.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no further pages, page stays unchanged and no request is sent, but the
                // load-more indicator is still closed below.
                if (hasmore) {
                    page++;
                    getAttentionList();
                }
                refreshFind.finishLoadMore();
            }
        });
        // First load on view setup, using the initial page of 1.
        getAttentionList();
    }

    /**
     * 获取关注列表
     * */
    private void getAttentionList() {
        HttpParams httpParams = new HttpParams();
        // The page number is the only request parameter. Tools.getSign is given the params only
        // after it has been put.
        httpParams.put("page",page);
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.FOLLOW_LIST)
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
                        Type type3 = new TypeToken<BaseBean<FrendBean>>() {
                        }.getType();
                        BaseBean<FrendBean> frendBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type3);
                        if (frendBeanBaseBean.isSuccess()) {
                            // Taken from the response before the list is merged, so the next
                            // load-more decision follows this page's flag.
                            hasmore = frendBeanBaseBean.getData().isHasNext();
                            // Page 1 replaces the list and later pages append. For example, 10
                            // rows on page 1 plus 10 on page 2 give 20 rows in the adapter.
                            if (page == 1) {
                                data = frendBeanBaseBean.getData().getData();
                            } else {
                                data.addAll(frendBeanBaseBean.getData().getData());
                            }

                            // A null view field means the bindings were cleared. In that case the
                            // method returns before touching views, although data and hasmore have
                            // already been updated.
                            if (invite_no_layout==null){
                                return;
                            }
                            // The empty-state layout is driven by the size of the whole merged
                            // list, not by the size of the latest page.
                            if (data.size() <= 0) {
                                invite_no_layout.setVisibility(View.VISIBLE);
                            } else {
                                invite_no_layout.setVisibility(View.GONE);
                            }
                            attention_adapter.setData(data);
                        } else {
                            // Undoes the increment made by load-more so the failed page is
                            // requested again. For example, if page 3 fails, page goes back to 2
                            // and the next load-more asks for 3. Page 1 is never lowered below 1.
                            if (page > 1) {
                                page--;
                            }
                            UIhelper.ToastMessage(frendBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network error rolls back the page number in the same way as a
                        // server-reported failure.
                        if (page > 1) {
                            page--;
                        }
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
    /**
     * Walks the running-services list from ActivityManager and returns true on the first entry
     * whose class name exactly equals className, otherwise false.
     */
    public static boolean isServiceExisted(Context context, String className) {
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(Integer.MAX_VALUE);

        // With no running services reported, the method returns false without looping.
        if (!(serviceList.size() > 0)) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className) == true) {
                return true;

            }
        }
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_attention;
    }
}
