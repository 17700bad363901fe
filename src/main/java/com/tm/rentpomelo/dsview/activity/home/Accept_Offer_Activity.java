/*
 * Shows a titled screen with a list inside a pull-to-refresh container. Setup attaches a list
 * adapter created with no data, so the list starts empty. The refresh and load-more gestures only
 * end their own animations and fetch nothing.
 */
package com.tm.rentpomelo.dsview.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.adapter.activity.Accept_Offer_Adapter;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.common.base.BaseActivity;

public class Accept_Offer_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.accept_rv)
    RecyclerView acceptRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    Accept_Offer_Adapter accept_offer_adapter ;
    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("对方信息");
        // Refresh is closed after a 1000 ms delay and load-more at once; neither gesture changes
        // the list contents.
        refreshFind.setOnRefreshListener(refreshlayout -> refreshFind.finishRefresh(1000));
        refreshFind.setOnLoadMoreListener(refreshFind -> refreshFind.finishLoadMore());
        accept_offer_adapter = new Accept_Offer_Adapter();
        // initData dereferences the bound fields directly, so they must already be filled in when
        // it runs.
        acceptRv.setLayoutManager(new MyLinearLayoutManager(this));
        acceptRv.setAdapter(accept_offer_adapter);
    }
    @Override
    public int addContentView() {
        return R.layout.activity_accept_offer;
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        // The id check repeats the id bound by the annotation, so only the title's back icon
        // closes the screen.
        if(view.getId() == R.id.activity_title_include_left_iv){
            finish();
        }
    }
}
