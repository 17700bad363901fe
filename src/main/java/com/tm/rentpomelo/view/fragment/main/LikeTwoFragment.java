/*
 * Shows a paged list fetched from URLs.liked in a RecyclerView with pull-to-refresh and load-more,
 * and opens UserInfoActivity when an entry is tapped. Refresh resets page to 1 and load-more moves
 * it forward, and both call getOrder. Its callback replaces the list for page 1 or appends to it
 * for later pages, shows or hides dz_layout, and hands the list to the adapter. page, hasmore and
 * rows are shared by the listeners and the callback. A failed request moves page back one so the
 * same page is asked for again.
 */
package com.tm.rentpomelo.view.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.tm.rentpomelo.bean.MeLikeBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.adapter.LikeTwoAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LikeTwoFragment extends BaseFragment {


    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.order_layout)
    RelativeLayout orderLayout;


    /**
     * Accumulated entries across pages; stays null until the first successful reply, and on page 1
     * it becomes the reply's own list rather than a copy.
     */
    private List<MeLikeBean.DataDTO> rows;
    BaseBean<MeLikeBean> likeMeBeanBaseBean;
    Activity activity;
    /**
     * One-based page number sent with each request; a failure moves it back (for example 3 to 2),
     * so the next load-more asks for page 3 again, while page 1 never drops below 1.
     */
    private int page = 1;
    /**
     * Set from the server's hasNext flag; when false, load-more sends no request and only closes
     * the footer.
     */
    private boolean hasmore = true;
    LikeTwoAdapter adapter;
    @BindView(R.id.dz_tv)
    TextView dz_tv;
    @BindView(R.id.dz_layout)
    LinearLayout dz_layout;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept so the layout manager, intents and loading dialog can use the host activity.
        activity = (Activity) context;
    }

    /**
     * Stores the "from" argument in the bundle; nothing in this class reads it back.
     */
    public static LikeTwoFragment newInstance(String from) {
        LikeTwoFragment fragment = new LikeTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Gives dz_tv its empty-list message before any data has loaded.
        dz_tv.setText("暂未喜欢TA人");
        firstChildRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new LikeTwoAdapter();
        firstChildRv.setAdapter(adapter);
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging so the next reply replaces rows instead of appending to them.
                page = 1;
                hasmore = true;

                // Closes the refresh header after 1000 ms, whether or not the request below has
                // finished.
                refreshFind.finishRefresh(1000);
                getOrder();
            }

        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasmore) {
                    page += 1;
                    getOrder();
                }
                // Closes the footer at once; rows appear later, when the reply arrives.
                refreshFind.finishLoadMore();
            }

        });
        getOrder();

            // The adapter reports a position plus a child position, or a ready id; in both cases
            // UserInfoActivity opens with that user_id.
            adapter.setLikeListener(new LikeTwoAdapter.LikeListener() {
                @Override
                public void Onclick(int position, int childPosition) {
                    startActivity(new Intent(activity, UserInfoActivity.class)
                            .putExtra("user_id",
                                    rows.get(position).getRows().get(childPosition).getUser_id()));
                }

                @Override
                public void StartOnclick(String id) {
                    startActivity(new Intent(activity, UserInfoActivity.class)
                            .putExtra("user_id",id));
                }
            });



    }

    /**
     * Sends the current page in a signed POST and handles the reply on the callback, which updates
     * rows, hasmore, page and the views.
     */
    private void getOrder() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        // Adds a signature to the params; it runs after page is set, so the page value is part of
        // what gets signed.
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.liked).
                params(httpParams).execute(new StringCallback() {


            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                // An anonymous TypeToken keeps the generic BaseBean<MeLikeBean> type, so Gson can
                // build the nested data list.
                Type type = new TypeToken<BaseBean<MeLikeBean>>() {

                }.getType();

                likeMeBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);

                if (likeMeBeanBaseBean.isSuccess()) {
                    // Read before the list merge, so the next load-more decides from this reply.
                    hasmore = likeMeBeanBaseBean.getData().isHasNext();
                    if (rows == null) {
                        rows = new ArrayList<>();
                    }
                    // Page 1 drops earlier entries; later pages add to the end, so page 2 with 10
                    // entries after 10 gives 20.
                    if (page == 1) {
                        rows = likeMeBeanBaseBean.getData().getData();
                    } else {
                        rows.addAll(likeMeBeanBaseBean.getData().getData());
                    }
                    // Once unbind has cleared the views, this returns after rows is updated but
                    // before the views or the adapter are touched.
                    if (dz_layout == null) {
                        return;
                    }
                    // An empty result shows dz_layout and a non-empty one hides it.
                    if (rows.size() > 0) {
                        dz_layout.setVisibility(View.GONE);
                    } else {
                        dz_layout.setVisibility(View.VISIBLE);
                    }
                    adapter.setRows(rows);
                    adapter.notifyDataSetChanged();
                } else {
                    UIhelper.ToastMessage(likeMeBeanBaseBean.getMsg());
                    // Undoes the increment from load-more, so the failed page is asked for again
                    // next time.
                    if (page > 1) {
                        page -= 1;
                    }
                    // The binding can be cleared by the time the reply arrives, hence the null
                    // check; onError checks it too.
                    if (refreshFind != null) {
                        refreshFind.finishRefresh();
                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shows the loading dialog before each request; the success path and the error
                // path both close it.
                UIhelper.showLoadingDialog(activity);
            }

            @Override
            public void onError(Response<String> response) {

                super.onError(response);
                // Moves the page back as the failure branch of onSuccess does, and it also stops
                // the refresh header.
                if (page > 1) {
                    page -= 1;
                }
                if (refreshFind != null) {
                    refreshFind.finishRefresh();
                }
                UIhelper.stopLoadingDialog();
            }
        });
    }

    @Override
    public int getContentViewId() {
        // Layout that must contain every id bound in LikeTwoFragment_ViewBinding.
        return R.layout.likefragment;
    }
}
