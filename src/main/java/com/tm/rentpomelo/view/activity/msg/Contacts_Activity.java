/*
 * Shows the user's blocked list as a paged, pull-to-refresh list and lets them remove entries from
 * it. initData sets up the list, the refresh and load-more gestures and the adapter's remove
 * callback, then fetches the first page. getBlackList posts the current page number. It replaces
 * or appends to the shared data list depending on whether page is 1, and it copies the reply's
 * hasNext flag into hasmore, which gates further load-more requests. remove posts an id and, on
 * success, resets page and hasmore and reloads the list from page 1.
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
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.BlackBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Blacklist_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Contacts_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.attention_iv)
    RecyclerView attentionIv;
    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    Fragment_Blacklist_Adapter adapter;
    /**
     * One-based page number sent with each list request; refresh and a successful removal reset it
     * to 1, and each load-more raises it by one.
     */
    private int page = 1;
    /**
     * Copied from the reply's hasNext flag; while it is false, load-more sends no request.
     */
    private boolean hasmore = true;
    /**
     * Rows handed to the adapter; page 1 replaces the list and later pages are appended, so it
     * holds every page loaded since the last reset.
     */
    private List<BlackBean.DataBean> data = new ArrayList<>();

    @Override
    public int addContentView() {
        return R.layout.activity_contacts;
    }

    @Override
    public void initData() {
        activityTitleIncludeCenterTv.setText("黑名单");
        darkImmerseFontColor();
        attentionIv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new Fragment_Blacklist_Adapter();
        attentionIv.setAdapter(adapter);

        // Pull-down restarts paging at page 1 and re-enables load-more; finishRefresh(1000) closes
        // the indicator after a 1000 ms delay instead of waiting for the reply.
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                hasmore = true;
                getBlackList();
                refreshFind.finishRefresh(1000);
            }
        });

        // The next page is requested only while hasmore is true, but the indicator is finished at
        // once in both cases, so with no further pages the gesture just ends.
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (hasmore) {
                    page++;
                    getBlackList();
                }
                refreshFind.finishLoadMore();
            }
        });

        // The adapter passes a row's id through this callback, and remove posts that id to the
        // server.
        adapter.setRemoverInter(new Fragment_Blacklist_Adapter.RemoverInter() {
            @Override
            public void removerOnclick(String sendFromId) {
                remove(sendFromId);
            }
        });
        // page starts at 1, so this first call loads the first page.
        getBlackList();
    }

    /**
     * Reads the current page field, so callers set page before calling; the loading dialog opens
     * in onStart and is stopped in both onSuccess and onError.
     */
    private void getBlackList() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        // Tools.getSign is called only after every parameter has been put.
        Tools.getSign(params);
        OkGo.<String>post(URLs.BLACKLIST).params(params).
                execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Contacts_Activity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<BlackBean>>() {
                        }.getType();
                        BaseBean<BlackBean> Bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (Bean.isSuccess()) {
                            hasmore = Bean.getData().isHasNext();
                            // A page 1 reply replaces the list and later pages add to it; with 10
                            // rows already shown, a page 2 reply with 10 rows leaves 20 rows.
                            if (page == 1) {
                                data = Bean.getData().getData();
                            } else {
                                data.addAll(Bean.getData().getData());
                            }
                            // The empty-state layout appears when no rows are left, for example
                            // after the last entry is removed and page 1 comes back empty.
                            if (data.size() <= 0) {
                                invite_no_layout.setVisibility(View.VISIBLE);
                            } else {
                                invite_no_layout.setVisibility(View.GONE);
                            }
                            adapter.setData(data);
                        } else {
                            // On a failed reply the list stays as it was and only the server's
                            // message is toasted.
                            UIhelper.ToastMessage(Bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * The reply's message is toasted whether or not the call succeeded; on success the whole list
     * is reloaded from page 1 so that the removed row disappears.
     */
    private void remove(String sendFromId) {
        HttpParams params = new HttpParams();
        params.put("id", sendFromId);
        Tools.getSign(params);
        OkGo.<String>post(URLs.REMOVER).params(params).
                execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Contacts_Activity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<BlackBean>>() {
                        }.getType();
                        BaseBean<BlackBean> Bean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(Bean.getMsg());
                        if (Bean.isSuccess()) {
                            page = 1;
                            hasmore = true;
                            getBlackList();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Only the back icon is bound to this handler, so the switch handles just that id and closes
     * the activity.
     */
    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }
}
