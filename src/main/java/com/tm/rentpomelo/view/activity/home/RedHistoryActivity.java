/*
 * Lists records fetched page by page from URLs.REDPACKETS in a pull-to-refresh RecyclerView and
 * shows the returned total. initData sets up the refresh and load-more listeners and the adapter,
 * then calls autoRefresh to trigger the first fetch. Every fetch goes through getOrder, whose
 * callback either replaces or appends to the shared data list, depending on page. page and hasmore
 * are shared between the listeners and the callback. Refresh resets them, load-more advances page
 * only while hasmore is true, and a failed request steps page back.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.tm.rentpomelo.bean.RedBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.RedAcAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RedHistoryActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.c_rv)
    RecyclerView cRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    /**
     * Built over the same data list that the response callback fills, so notifyDataSetChanged
     * shows the new items.
     */
    RedAcAdapter acAdapter;
    private BaseBean<RedBean> redBeanBaseBean;
    /**
     * Page to request; the value 1 makes the response replace the list instead of appending to it.
     */
    private int page=1;
    private List<RedBean.DataDTO> data= new ArrayList<>();
    /**
     * Whether the server reported another page; false until a refresh or a successful response
     * sets it.
     */
    private boolean hasmore;

    @Override
    public int addContentView() {
        return R.layout.redhistoryactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("记录");
        // getOrder returns before the response arrives, so finishRefresh(1000) closes the header
        // after a fixed 1000 ms delay, not when the data lands.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            getOrder();
            refreshFind.finishRefresh(1000);
        });

        // Example: after page 3 returns hasNext false, a pull-up leaves page at 3 and sends
        // nothing; the footer still closes at once.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
                getOrder();
            }
            refreshFind.finishLoadMore();
        });


        cRv.setLayoutManager(new LinearLayoutManager(this));
        acAdapter = new RedAcAdapter(data,1);
        cRv.setAdapter(acAdapter);

        // autoRefresh runs the refresh listener above, so the first page loads through the same
        // path as a manual pull.
        refreshFind.autoRefresh();
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the back image is handled here; it closes the activity.
            case R.id.activity_title_include_left_iv: // 返回

                finish();
                break;

        }
    }

    private void getOrder() {
        HttpParams params = new HttpParams();
        params.put("page",page);
        params.put("getMine",1);
        params.put("pageSize",10);
        // getSign is called after page, getMine and pageSize are all put, so it works on the
        // complete parameter set.
        Tools.getSign(params);
        OkGo.<String>post(URLs.REDPACKETS).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<RedBean>>() {
                }.getType();
                redBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                // On success, hasmore follows hasNext and the total is shown with a ￥ prefix.
                // Example: page 1 clears the list before adding 10 items, and page 2 appends to
                // reach 20.
                if (redBeanBaseBean.isSuccess()) {
                    allTv.setText("￥"+redBeanBaseBean.getTotal());
                    hasmore = redBeanBaseBean.getData().isHasNext();
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    if(page==1){
                        data.clear();
                    }
                    data.addAll(redBeanBaseBean.getData().getData());
                    acAdapter.setData(data);
                    acAdapter.notifyDataSetChanged();
                } else {
                    // Leaves the list, page and hasmore unchanged and only shows the server's
                    // message.
                    UIhelper.ToastMessage(redBeanBaseBean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the load-more increment so the next pull-up asks for the same page again;
                // page 1 is never lowered. Example: a failure on page 3 sets page to 2, and the
                // next load-more requests 3.
                if (page > 1) {
                    page--;
                }
                UIhelper.ToastMessage("网络错误，请重试");
            }
        });

    }
}
