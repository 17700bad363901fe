/*
 * Pages through red packet records with a SmartRefreshLayout: pull-down resets to page 1, and
 * pull-up asks for the next page. Both go through getRed, which posts page and pageSize to
 * REDPACKETS. The fields page, hasmore and data are shared by the two listeners and the response
 * callback. data is the one list the adapter shows: a page-1 answer clears it, and any other page
 * appends to it. The server's hasNext flag decides whether a pull-up sends another request.
 */
package com.tm.rentpomelo.view.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Everyone's red packet records, ten per page, as the marquee on the home screen announces them;
 * the title's right button opens one's own records (RedHistoryActivity).
 */
public class RedActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.c_rv)
    RecyclerView cRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.cp_layout)
    LinearLayout cpLayout;

    /**
     * Built in initData over the data list; the response callback calls setData and
     * notifyDataSetChanged on it.
     */
    private RedAcAdapter acAdapter;
    private final List<RedBean.DataDTO> data = new ArrayList<>();
    private int page = 1;
    /**
     * Becomes false once a response's hasNext says there are no more pages; only a pull-down sets
     * it back to true.
     */
    private boolean hasmore = true;

    @Override
    public int addContentView() {
        return R.layout.activity_red;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("红包");
        activityTitleIncludeRightTv.setText("我的记录");
        refreshFind.setOnRefreshListener(refreshLayout -> {
            // Paging is reset before the request so that the page-1 answer replaces the list
            // instead of appending to it.
            page = 1;
            hasmore = true;
            getRed();
            // Closes the refresh header after 1000 ms, whether or not the response has arrived.
            refreshFind.finishRefresh(1000);
        });
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            // With no more pages the request is skipped, but finishLoadMore still runs so the
            // footer closes. Example: after page 2 answers hasNext false, a pull-up leaves page at
            // 2 and sends nothing.
            if (hasmore) {
                page++;
                getRed();
            }
            refreshFind.finishLoadMore();
        });
        cRv.setLayoutManager(new LinearLayoutManager(this));
        acAdapter = new RedAcAdapter(data, 0);
        cRv.setAdapter(acAdapter);
        // autoRefresh fires the refresh listener set above, so the listeners and adapter are in
        // place first; this is what loads page 1 when the screen opens.
        refreshFind.autoRefresh();
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                startActivity(new Intent(this, RedHistoryActivity.class));
                break;
        }
    }

    private void getRed() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pageSize", 10);
        Tools.getSign(params);
        // Only onSuccess is handled; a failed request leaves data, page and hasmore as they were.
        OkGo.<String>post(URLs.REDPACKETS).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<RedBean>>() {
                }.getType();
                BaseBean<RedBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean != null && bean.isSuccess()) {
                    hasmore = bean.getData().isHasNext();
                    // Example: page 1 clears the list and adds up to 10 rows; page 2 then adds up
                    // to 10 more, 20 in all.
                    if (page == 1) {
                        data.clear();
                    }
                    data.addAll(bean.getData().getData());
                    acAdapter.setData(data);
                    acAdapter.notifyDataSetChanged();
                } else if (bean != null) {
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }
        });
    }
}
