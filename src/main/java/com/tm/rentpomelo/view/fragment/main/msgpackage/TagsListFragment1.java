/*
 * Shows a paged list of TagsBean rows fetched by POST from URLs.upList, with pull-to-refresh and
 * load-more through a SmartRefreshLayout. The refresh and load-more listeners set the shared page
 * and hasmore fields and then call getOrder. Its callback clears or extends the data list that the
 * adapter also holds, and shows or hides an empty-state layout. initAllMembersView uses both the
 * bound views and the activity set in onAttach, so it depends on both being in place.
 */
package com.tm.rentpomelo.view.fragment.main.msgpackage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.TagsBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.TagsListAdapter1;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TagsListFragment1 extends BaseFragment {

    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;

    /**
     * Host activity, cast from the context in onAttach and used for the layout manager and the
     * loading dialog; the cast throws ClassCastException if the context is not an Activity.
     */
    Activity activity;
    /**
     * One-based page number sent with each request: reset to 1 on refresh, raised by load-more,
     * and lowered again when a request for a later page errors.
     */
    private int page = 1;
    /**
     * Copied from the server's hasNext flag after each successful response; while it is false,
     * load-more neither changes page nor sends a request.
     */
    private boolean hasmore = true;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.order_layout)
    RelativeLayout orderLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Builds the fragment with the given string stored in its arguments under the key "from".
     */
    public static TagsListFragment1 newInstance(String from) {
        Bundle arguments = new Bundle();
        TagsListFragment1 firstChildFrag = new TagsListFragment1();
        arguments.putString("from", from);
        firstChildFrag.setArguments(arguments);
        return firstChildFrag;
    }

    @Override
    public int getContentViewId() {
        return R.layout.likefragment;
    }

    TagsListAdapter1 adapter1;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The list is created only once, so a rebuilt view keeps the rows already loaded; the
        // adapter is handed this same list object.
        if (data == null) {
            data = new ArrayList<>();
        }

        firstChildRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter1 = new TagsListAdapter1(data);
        firstChildRv.setAdapter(adapter1);
        // Refresh restarts at page 1; finishRefresh(1000) ends the indicator after one second
        // whether or not the request has completed.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            refreshFind.finishRefresh(1000);
            getOrder();
        });
        // finishLoadMore runs whether or not a request was sent, so the footer stops spinning even
        // once hasmore is false.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
                getOrder();
            }
            refreshFind.finishLoadMore();
        });
        getOrder();
    }

    private List<TagsBean.DataDTO> data;

    BaseBean<TagsBean> tagsBeanBaseBean;

    @BindView(R.id.dz_layout)
    LinearLayout dz_layout;
    @BindView(R.id.dz_tv)
    TextView dz_tv;

    /**
     * Requests the current page and merges the result into data. For example, with pages 1 and 2
     * shown, load-more sets page to 3 and a success appends its rows; a refresh sets page back to
     * 1, and that success clears the list before adding.
     */
    private void getOrder() {
        HttpParams params = new HttpParams();
        {
            // The page is put into the params before they are passed to Tools.getSign.
            params.put("page", page);
            Tools.getSign(params);
        }

        OkGo.<String>post(URLs.upList)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<TagsBean>>() {
                        }.getType();
                        tagsBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (tagsBeanBaseBean.isSuccess()) {
                            // hasmore is updated before the rows are merged, so the next load-more
                            // uses the server's latest answer.
                            hasmore = tagsBeanBaseBean.getData().isHasNext();
                            // Only the first page replaces the list; every later page appends to
                            // it.
                            if (page == 1) {
                                data.clear();
                            }
                            data.addAll(tagsBeanBaseBean.getData().getData());
                            // The empty view is shown when there are no rows and hidden again
                            // when later results arrive.
                            if (data.size()==0){
                                dz_layout.setVisibility(View.VISIBLE);
                                dz_tv.setText("暂无TA人点赞");
                            } else {
                                dz_layout.setVisibility(View.GONE);
                            }
                            // The adapter is given the same list object again and then redraws
                            // every row.
                            adapter1.setData(data);
                            adapter1.notifyDataSetChanged();
                        } else {

                            // For a non-success result, the server's message is toasted and the
                            // refresh indicator is stopped; page is left unchanged here, unlike in
                            // onError.
                            UIhelper.ToastMessage(tagsBeanBaseBean.getMsg());
                            if (refreshFind != null) {
                                refreshFind.finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opens for every request, including refresh and
                        // load-more; onSuccess and onError close it.
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Rolling back a failed later page makes the next load-more ask for that
                        // page again: if page 3 fails, page returns to 2 and the next load-more
                        // requests 3 once more. A failed page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        refreshFind.finishRefresh();
                        UIhelper.stopLoadingDialog();

                    }
                });
    }
}
