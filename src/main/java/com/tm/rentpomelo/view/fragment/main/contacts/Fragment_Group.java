/*
 * Shows a paged list of GroupBean rows from URLs.GROUPLIST, requested with type "1", with
 * pull-to-refresh and load-more. initAllMembersView sets up the list, the Fragment_Group_Adapter
 * and the listeners, then fetches page 1. The listeners adjust page and hasmore before calling
 * getGroup, whose callback replaces or extends data and passes it to the adapter. A failed later
 * page steps page back so it is fetched again.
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
import com.tm.rentpomelo.bean.fragment.GroupBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Group_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Fragment_Group extends BaseFragment {

    /**
     * Keeps from in the arguments Bundle under "from" so it survives recreation.
     */
    public static Fragment_Group newInstance(String from) {
        Fragment_Group fragment = new Fragment_Group();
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
     * Host Activity from onAttach, used for the layout manager and the loading dialog.
     */
    Activity activity;
    Fragment_Group_Adapter adapter;
    /**
     * Next page to request: 1 at first and after refresh, raised by load-more and lowered after a
     * failed page above 1.
     */
    private int page = 1;
    /**
     * hasNext of the last successful response; while false, load-more makes no request.
     */
    private boolean hasmore=true;
    /**
     * Adapter's rows; page 1 replaces the reference with the response list, and later pages
     * append.
     */
    private List<GroupBean.DataBean> data = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity.
        activity = (Activity) context;
    }

    /**
     * Uses the bound views directly, then loads the first page.
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        attentionIv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new Fragment_Group_Adapter();
        attentionIv.setAdapter(adapter);
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting first makes getGroup fetch page 1 and replace data.
                page=1;
                hasmore=true;
                getGroup();
                // The header is closed after 1000 ms regardless of the request.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: once hasNext is false, further pulls leave page unchanged and send
                // nothing, but the footer still closes.
                if (hasmore) {
                    page++;
                    getGroup();
                }
                refreshFind.finishLoadMore();
            }
        });
        getGroup();

    }



    /**
     * POSTs page plus a fixed type of "1"; onStart shows the loading dialog, and both outcomes
     * close it.
     */
    private void getGroup() {
        HttpParams  params = new HttpParams ();
        params.put ("page", page);
        params.put ("type", "1");
        // Receives params only after both values are put.
        Tools.getSign (params);
        OkGo.<String>post (URLs.GROUPLIST)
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
                        Type type = new TypeToken<BaseBean<GroupBean>>() {
                        }.getType();
                        // The TypeToken preserves the generic argument, so getData() is a
                        // GroupBean.
                        BaseBean<GroupBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {

                            hasmore=bean.getData().isHasNext();
                            // Example: page 1 sets data to the new list; page 2 appends its rows
                            // after page 1's rows.
                            if (page==1){
                                data=bean.getData().getData();
                            }else
                                data.addAll(bean.getData().getData());
                            // The empty layout shows only when no rows remain after merging.
                            if (data.size()<=0){
                                invite_no_layout.setVisibility(View.VISIBLE);
                            }else
                                invite_no_layout.setVisibility(View.GONE);
                            adapter.setData(data);
                        } else {
                            // A rejected later page rolls page back, for example from 2 to 1, so
                            // the next pull re-requests it; then the server message is toasted.
                            if (page > 1) {
                                page--;
                            }
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // page is stepped back after an error, so the next load-more retries the
                        // failed page.
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * The layout has to supply attention_iv, refresh_find and invite_no_layout for the binding.
     */
    @Override
    public int getContentViewId() {
        return R.layout.fragment_attention;
    }



}
