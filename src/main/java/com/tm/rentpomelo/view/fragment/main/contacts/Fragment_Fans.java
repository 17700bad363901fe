/*
 * Shows a paged list of FrendBean rows loaded from URLs.FOLLOW_FANS, with pull-to-refresh and
 * load-more. initAllMembersView sets up the RecyclerView, the adapter and both refresh listeners,
 * then loads page 1. Each listener sets page and hasmore before it calls getAttentionList. That
 * method posts the page number and, on success, replaces or extends data and hands it to the
 * adapter. page, hasmore and data are shared by the listeners and the async callbacks, and a
 * failed later page is undone by stepping page back.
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

public class Fragment_Fans extends BaseFragment {

    /**
     * Puts from into the arguments Bundle under the key "from", so it is still there when Android
     * recreates the fragment and restores its arguments.
     */
    public static Fragment_Fans newInstance(String from) {
        Fragment_Fans fragment = new Fragment_Fans();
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
     * Set in onAttach and used for the layout manager and the loading dialog.
     */
    Activity activity;
    Fragment_Attention_Adapter attention_adapter;
    /**
     * One-based page number sent with each request: load-more raises it, refresh resets it to 1,
     * and a failed page above 1 lowers it again.
     */
    private int page = 1;
    /**
     * The server's hasNext from the last successful response; while it is false, load-more sends
     * no request.
     */
    private boolean hasmore=true;
    /**
     * Rows given to the adapter; a page-1 response replaces this reference with the parsed list,
     * and later pages are appended to it.
     */
    private List<FrendBean.DataBean> data = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        activity = (Activity) context;
    }

    /**
     * Uses the three bound view fields directly, so the views must already be bound when this
     * runs; it ends by requesting page 1.
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        attentionIv.setLayoutManager(new MyLinearLayoutManager(activity));
        attention_adapter = new Fragment_Attention_Adapter();
        attentionIv.setAdapter(attention_adapter);
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting both fields first makes the request ask for page 1 and replace data
                // instead of appending to it.
                page=1;
                hasmore=true;
                getAttentionList();
                // Closes the refresh header after 1000 ms, whether or not the request has finished
                // by then.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after page 2 comes back with hasNext false, a further pull leaves page
                // at 2 and sends nothing, but the footer is still closed below.
                if (hasmore) {
                    page++;
                    getAttentionList();
                }
                refreshFind.finishLoadMore();
            }
        });
        getAttentionList();

    }

    /**
     * Posts the current page; onStart opens the loading dialog, and both onSuccess and onError
     * close it before they touch page or data.
     */
    private void getAttentionList() {
        HttpParams  params = new HttpParams ();
        params.put ("page", page);
        // Called only after every value is in params.
        Tools.getSign (params);
        OkGo.<String>post (URLs.FOLLOW_FANS)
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
                        // The TypeToken keeps the generic argument, so Gson builds a FrendBean for
                        // getData() and not a raw map.
                        BaseBean<FrendBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            hasmore=bean.getData().isHasNext();
                            // Example: a page-1 response becomes data itself, while a page-3
                            // response is appended after the rows of pages 1 and 2.
                            if (page==1){
                                data=bean.getData().getData();
                            }else
                                data.addAll(bean.getData().getData());
                            // The empty-state layout shows only when the combined list has no
                            // rows, for example when page 1 comes back empty.
                            if (data.size()<=0){
                                invite_no_layout.setVisibility(View.VISIBLE);
                            }else {
                                invite_no_layout.setVisibility(View.GONE);
                            }
                           attention_adapter.setData(data);
                        } else {
                            // A rejected load-more undoes its increment, for example from 3 back
                            // to 2, so the next pull asks for page 3 again; page never drops below
                            // 1.
                            if (page > 1) {
                                page--;
                            }
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // The dialog is closed on error too; a failed load-more steps page back so
                        // that page is requested again next time.
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Scans the running services that ActivityManager reports, with no limit on count, and returns
     * true on the first one whose class name equals className exactly; an empty list gives false.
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
     * The layout must contain attention_iv, refresh_find and invite_no_layout, because the
     * generated binding requires all three.
     */
    @Override
    public int getContentViewId() {
        return R.layout.fragment_attention;
    }



}
