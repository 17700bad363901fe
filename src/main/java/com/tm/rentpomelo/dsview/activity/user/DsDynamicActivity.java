/*
 * Shows a paged list of dynamic posts: the signed-in user's own posts, or another user's when the
 * launching intent carries a user_id extra. Pull-to-refresh and onResume reload page 1, load-more
 * appends the next page, and getDy is the single loader that merges each response into the shared
 * data list the adapter renders. The adapter calls back into OnClick with a row position and an
 * action type. That action either toggles a like on the row or, on the user's own list only,
 * deletes the post after confirmation and reloads. The fields page, hasNext and data are read and
 * written across these callbacks and the network responses.
 */
package com.tm.rentpomelo.dsview.activity.user;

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
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.dsadapter.DsDynamicAdapter;
import com.tm.rentpomelo.dsview.dspopwindows.JuBaoPopupWindows;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.DyBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DsDynamicActivity extends BaseActivity implements DsDynamicAdapter.DzListener {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.dy_rv)
    RecyclerView dyRv;
    @BindView(R.id.publish_need_tv)
    TextView publishNeedTv;
    @BindView(R.id.need_layout)
    LinearLayout needLayout;
    @BindView(R.id.dy_layout)
    ConstraintLayout dy_layout;
    @BindView(R.id.refreshFind)
    SmartRefreshLayout refreshFind;

    /**
     * Index in data where the last appended batch began; getDy sets it and uses it as the start of
     * the inserted range.
     */
    private int start = 0;
    /**
     * Set from each successful response; while false, load-more requests nothing and just closes
     * the footer.
     */
    private boolean hasNext=true;
    /**
     * 1-based page number sent to the server; 1 means replace the list, higher values append to
     * it.
     */
    private int page=1;
    private String user_id;  //如果带id就是别人的，不带就是自己的

    private Set<String> setSum = new HashSet<String>();
    /**
     * Rows gathered across pages, created on the first successful response; OnClick indexes it by
     * adapter position, so it must stay the list passed to the adapter.
     */
    private List<DyBean.DataEntity> data;
    DsDynamicAdapter adapter;

    @Override
    public int addContentView() {
        return R.layout.dynamicactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        // The title and the publish label depend on the mode: with the extra, the list is another
        // user's and the right-hand text is left unset.
        if (getIntent().hasExtra("user_id")) {
            user_id = getIntent().getStringExtra("user_id");
            activityTitleIncludeCenterTv.setText("动态");
        } else {
            activityTitleIncludeCenterTv.setText("我的动态");
            activityTitleIncludeRightTv.setText("发布");
        }

        dyRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new DsDynamicAdapter();
        dyRv.setAdapter(adapter);
        // Refresh resets to page 1 so that getDy clears the list; finishRefresh(1000) closes the
        // header after one second, whenever the request returns.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            refreshFind.finishRefresh(1000);
            page = 1;
            getDy();
        });
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasNext) {
                // page advances before the request; a failed load-more rolls it back, so the next
                // attempt asks for the same page.
                page++;
                getDy();
            }
            // The footer closes at once, before the request completes.
            refreshFind.finishLoadMore();
        });
        adapter.setDzListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh runs the refresh listener set in initData, so every return to this screen,
        // including coming back from publishing, reloads page 1.
        refreshFind.autoRefresh();
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv, R.id.publish_need_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
            case R.id.publish_need_tv:
                startActivity(new Intent(this, PubushDynamicActivity.class));
                break;
        }
    }

    /**
     * Posts the current page, and adds user_id only when one was passed in, so an empty id asks
     * for the caller's own posts. Results are merged into data, and the adapter is told which rows
     * changed.
     */
    public void getDy() {
        HttpParams params = new HttpParams();
        if (!Tools.isEmpty(user_id)) {
            params.put("user_id", user_id);
        }
        params.put("page", page);
        OkGo.<String>post(URLs.DYLIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type jsonType = new TypeToken<BaseBean<DyBean>>() {
                        }.getType();
                        BaseBean<DyBean> dataBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                        // Hides the dialog opened in onStart on any parsed response. onError
                        // hides it as well.
                        UIhelper.stopLoadingDialog();
                        if (dataBean.isSuccess()) {
                            hasNext = dataBean.getData().isHasNext();
                            if(data == null){
                                data = new ArrayList<>();
                            }
                            // A page-1 response replaces everything, so a refresh after a delete
                            // drops the removed rows.
                            if (page == 1) {
                                data.clear();
                                setSum.clear();
                            }
                            // position where the newly loaded items begin
                            start = data.size();
                            data.addAll(dataBean.getData().getData()) ;
                            adapter.setData(data,user_id);
                            // Example: with 10 rows shown and page 2 returning 10 more, start is
                            // 10 and rows 10 to 19 are announced as inserted; page 1 redraws the
                            // whole list.
                            if (page > 1) {
                                adapter.notifyItemRangeInserted(start, data.size() - start);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            // needLayout is the empty-state block that holds the publish button;
                            // it shows only when the merged list has no rows.
                            if(data.size()>0){
                                needLayout.setVisibility(View.GONE);
                            }else {
                                needLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            UIhelper.ToastMessage(dataBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(DsDynamicActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                        // Undoes the increment made by load-more; page 1 is left as it is, so a
                        // failed refresh never reaches page 0.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Called by the adapter for a row action; position must still index data, because it is read
     * again inside the response callbacks.
     */
    @Override
    public void OnClick(int position, int type) {
        /**
         * type 1点击点赞  其他就是删除
         */
        if (type == 1) {
            HttpParams params = new HttpParams();
            params.put("id", data.get(position).getId());
            OkGo.<String>post(URLs.POSTUP)
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Type jsonType = new TypeToken<BaseBean>() {
                            }.getType();
                            BaseBean dataBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                            if (dataBean.isSuccess()) {
                                // Flips is_up first, then adjusts up_num from the new value: is_up
                                // 0 and up_num 5 become 1 and 6, and tapping again gives 0 and 5.
                                // Nothing changes until the server reports success.
                                data.get(position).setIs_up(data.get(position).getIs_up() == 1 ? 0 : 1);
                                data.get(position).setUp_num(data.get(position).getIs_up() == 1 ? data.get(position).getUp_num()+1 :  data.get(position).getUp_num() -1);
                                adapter.notifyItemChanged(position);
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
            // Deleting is offered only on the user's own list; on another user's list, a non-like
            // action does nothing.
            if (Tools.isEmpty(user_id)) {
                new JuBaoPopupWindows(this, dy_layout)
                        .setShowPhoto(() -> {
                            HttpParams params = new HttpParams();
                            params.put("id", data.get(position).getId());
                            OkGo.<String>post(URLs.DELETE)
                                    .params(params)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            Type jsonType = new TypeToken<BaseBean>() {
                                            }.getType();
                                            BaseBean dataBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                                            UIhelper.ToastMessage(dataBean.getMsg());
                                            // On success the list is reloaded from page 1 through
                                            // autoRefresh instead of removing the row locally, so
                                            // later positions match the reloaded list.
                                            if(dataBean.isSuccess()){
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
