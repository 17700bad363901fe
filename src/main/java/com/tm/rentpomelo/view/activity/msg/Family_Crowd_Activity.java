/*
 * Shows a paged list of family groups with pull-to-refresh and load-more. initData wires the
 * refresh layout and the adapter, then fetches page 1. getGroup posts the current page, and its
 * callback either replaces or extends the shared data list before handing it to the adapter. The
 * page and hasmore fields are shared by the refresh listener, the load-more listener and the
 * callback, so each request sends whatever page they hold at that moment.
 */
package com.tm.rentpomelo.view.activity.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.RoomListBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.activity.Family_Crowd_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Family_Crowd_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.crowd_rv)
    RecyclerView crowdRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;
    Family_Crowd_Adapter adapter;
    /**
     * One-based page number sent with each request; refresh resets it to 1 and load-more raises it
     * by one.
     */
    private int page = 1;
    /**
     * Overwritten from the reply's hasNext on every successful response; while it is false,
     * load-more sends no request.
     */
    private boolean hasmore = true;
    private List<RoomListBean.DataBean> data = new ArrayList<>();

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("家族群");
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting before the request makes the callback take the replace branch instead
                // of appending to the old rows.
                page = 1;
                hasmore = true;
                getGroup();
                // Ends the refresh animation after a fixed 1000 ms, not when the reply arrives.
                refreshFind.finishRefresh(1000);
            }
        });
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (hasmore) {
                    page++;
                    getGroup();
                }
                // Called whether or not a request was sent, so the load-more indicator closes
                // right away, before the next page arrives.
                refreshFind.finishLoadMore();
            }
        });
        adapter = new Family_Crowd_Adapter();
        crowdRv.setLayoutManager(new MyLinearLayoutManager(this));
        crowdRv.setAdapter(adapter);
        getGroup();
    }

    @Override
    public int addContentView() {
        return R.layout.activity_family_crowd;
    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    //家族群列表
    private void getGroup() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("type", "2");
        // Called after both params are put, so it receives the full set that is then posted.
        Tools.getSign(params);
        OkGo.<String>post(URLs.GROUPLIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<RoomListBean>>() {
                        }.getType();
                        BaseBean<RoomListBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            hasmore = bean.getData().isHasNext();
                            // Example: a refresh reply with 10 rows makes data exactly those 10; a
                            // following page 2 reply with 10 more appends them, giving 20.
                            if (page == 1) {
                                // Here data becomes the list object taken from the reply itself,
                                // and later pages are appended into that same object.
                                data = bean.getData().getData();
                            } else {
                                data.addAll(bean.getData().getData());
                            }
                            // The empty-state layout shows only when the combined list has no
                            // rows, so an empty later page does not hide earlier rows.
                            if (data.size() <= 0) {
                                invite_no_layout.setVisibility(View.VISIBLE);
                            } else {
                                invite_no_layout.setVisibility(View.GONE);
                            }
                            adapter.setData(data);
                        } else {
                            // On a failed reply, data, page and hasmore keep the values they had
                            // when the request was sent.
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Each request shows the loading dialog on start; onSuccess and onError
                        // both dismiss it.
                        UIhelper.showLoadingDialog(Family_Crowd_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });

    }
}
