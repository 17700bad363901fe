/*
 * Shows a paged list of dynamic posts and lets the user like or unlike a post or delete their own.
 * The list belongs to the user id passed in the launching intent; with no such extra, no user_id
 * is sent. initData wires the list, adapter and pull-to-refresh. Each resume triggers a refresh,
 * whose listener resets page to 1 and calls getDy, while load-more moves to the next page as long
 * as hasNext is true. getDy merges each response into the shared data list, which the adapter
 * renders and OnClick indexes by position.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.DyBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.DynamicAdapter;
import com.tm.rentpomelo.view.popwindows.JuBaoPopupWindows;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements DynamicAdapter.DzListener so the adapter can report row actions back through OnClick
 * with a position and an action type.
 */
public class DynamicActivity extends BaseActivity implements DynamicAdapter.DzListener {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.dy_rv)
    RecyclerView dyRv;
    @BindView(R.id.refreshFind)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.need_layout)
    LinearLayout needLayout;
    @BindView(R.id.dy_layout)
    ConstraintLayout dy_layout;
    DynamicAdapter adapter;

    /**
     * An empty string means no user_id was passed in; getDy then omits the parameter, and only in
     * that case does OnClick offer deletion.
     */
    private String user_id;
    /**
     * Null until the first successful response; OnClick looks up posts by adapter position here,
     * so it must hold exactly what the adapter shows.
     */
    private List<DyBean.DataEntity> data;
    /**
     * Cleared together with data whenever page 1 is loaded.
     */
    private Set<String> setSum = new HashSet<>();
    /**
     * Index where the most recently appended page begins, used to tell the adapter which range was
     * inserted.
     */
    private int start = 0;
    /**
     * Taken from each successful response; once false, load-more stops asking for further pages.
     */
    private boolean hasNext = true;
    /**
     * 1-based page number sent to the server; refresh resets it to 1 and a failed load-more rolls
     * it back.
     */
    private int page = 1;

    @Override
    public void initData() {
        darkImmerseFontColor();
        // The presence of the extra, not its value, decides the mode, so an extra holding null
        // still counts as the other user's list.
        if (getIntent().hasExtra("user_id")) {
            user_id = getIntent().getStringExtra("user_id");
            activityTitleIncludeCenterTv.setText("动态");
        } else {
            user_id = "";
            activityTitleIncludeCenterTv.setText("我的动态");
        }
        dyRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new DynamicAdapter(this);
        dyRv.setAdapter(adapter);
        refreshFind.setOnRefreshListener(refreshLayout -> {
            // Ends the refresh animation after one second whether or not the request has finished
            // by then.
            refreshFind.finishRefresh(1000);
            page = 1;
            getDy();
        });
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            // When hasNext is false, page is left unchanged and no request is sent, but
            // finishLoadMore still runs so the footer never stays stuck loading.
            if (hasNext) {
                page++;
                getDy();
            }
            refreshFind.finishLoadMore();
        });
        adapter.setDzListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires the refresh listener, so each return to this screen reloads page 1,
        // for example after coming back from publishing a post.
        refreshFind.autoRefresh();
    }

    @Override
    public int addContentView() {
        return R.layout.dynamicactivity;
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                startActivity(new Intent(this, PubushDynamicActivity.class));
                break;
        }
    }

    public void getDy() {
        HttpParams params = new HttpParams();
        // Only a non-empty user_id is sent; otherwise the request carries just the page number.
        if (!Tools.isEmpty(user_id))
            params.put("user_id", user_id);
        params.put("page", page);
        Tools.getSign(params);
        OkGo.<String>post(URLs.DYLIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The anonymous TypeToken subclass keeps the full generic type
                        // BaseBean<DyBean>, so Gson can build the nested DyBean instead of a plain
                        // map.
                        Type type = new TypeToken<BaseBean<DyBean>>() {
                        }
                                .getType();
                        // This local is also named data and hides the field, which is why the
                        // field is written as DynamicActivity.this.data below.
                        BaseBean<DyBean> data = GsonHelper.gson.fromJson(response.body(), type);
                        // The loading dialog is closed here on success and in onError on failure.
                        UIhelper.stopLoadingDialog();
                        if (data.isSuccess()) {
                            hasNext = data.getData().isHasNext();
                            if (DynamicActivity.this.data == null) {
                                DynamicActivity.this.data = new ArrayList<>();
                            }
                            // Page 1 replaces the list instead of adding to it, so a refresh never
                            // duplicates posts.
                            if (page == 1) {
                                DynamicActivity.this.data.clear();
                                setSum.clear();
                            }
                            // first position of the newly loaded page
                            start = DynamicActivity.this.data.size();
                            DynamicActivity.this.data.addAll(data.getData().getData());
                            adapter.setData(DynamicActivity.this.data, user_id);
                            // For example, with 10 posts shown and a second page of 10, start is
                            // 10 and rows 10 to 19 are inserted. Page 1 redraws the whole list,
                            // since its old rows were cleared.
                            if (page > 1) {
                                adapter.notifyItemRangeInserted(start, DynamicActivity.this.data.size() - start);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            // needLayout is shown only when the merged list is empty.
                            if (DynamicActivity.this.data.size() > 0) {
                                needLayout.setVisibility(View.GONE);
                            } else {
                                needLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            UIhelper.ToastMessage(data.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(DynamicActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                        // Rolling back means the next load-more asks for the same page again; a
                        // failed page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }


    @Override
    public void OnClick(int p, int type) {
        // Type 1 toggles the like; any other type goes to the delete branch.
        if (type == 1) {
            HttpParams params = new HttpParams();
            params.put("id", data.get(p).getId());
            Tools.getSign(params);
            OkGo.<String>post(URLs.POSTUP)
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Type type = new TypeToken<BaseBean>() {
                            }
                                    .getType();
                            BaseBean data = GsonHelper.gson.fromJson(response.body(), type);
                            if (data.isSuccess()) {
                                // Flips is_up between 0 and 1 only after the server accepts the
                                // request, so a failed call leaves the row unchanged.
                                DynamicActivity.this.data.get(p).setIs_up(DynamicActivity.this.data.get(p).getIs_up() == 1 ? 0 : 1);
                                // Reads the already flipped is_up. For example, is_up 0 with
                                // up_num 5 becomes is_up 1 with up_num 6, and is_up 1 with up_num
                                // 6 becomes 0 with 5.
                                DynamicActivity.this.data.get(p).setUp_num(DynamicActivity.this.data.get(p).getIs_up() == 1 ? DynamicActivity.this.data.get(p).getUp_num() + 1 : DynamicActivity.this.data.get(p).getUp_num() - 1);
                                // Redraws only the affected row rather than the whole list.
                                adapter.notifyItemChanged(p);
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
        } else {
            //删除自己的动态
            if (Tools.isEmpty(user_id)) {
                // The lambda given to setShowPhoto sends the delete request. Nothing is offered
                // when another user's list is shown.
                new JuBaoPopupWindows(this, dy_layout).setShowPhoto(() -> {
                    HttpParams params = new HttpParams();
                    // p is captured now, but data.get(p) is read only when the popup callback
                    // runs.
                    params.put("id", data.get(p).getId());
                    Tools.getSign(params);
                    OkGo.<String>post(URLs.DELETE)
                            .params(params)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    Type type = new TypeToken<BaseBean>() {
                                    }
                                            .getType();
                                    BaseBean data = GsonHelper.gson.fromJson(response.body(), type);
                                    // The server message is shown on success and on failure alike.
                                    UIhelper.ToastMessage(data.getMsg());
                                    if (data.isSuccess()) {
                                        // Instead of removing the row locally, the list is
                                        // reloaded from page 1 through the refresh listener.
                                        refreshFind.autoRefresh();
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
                });
            }
        }

    }
}
