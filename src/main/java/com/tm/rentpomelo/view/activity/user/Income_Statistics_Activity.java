/*
 * Shows the income statistics screen. initData sets a dark status bar font, gives the income list
 * a MyLinearLayoutManager and an Income_Statistics_Adapter, and the left title icon closes the
 * screen.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.view.adapter.activity.Income_Statistics_Adapter;

public class Income_Statistics_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.wallet_iv)
    ImageView walletIv;
    @BindView(R.id.income_layout)
    RelativeLayout incomeLayout;
    @BindView(R.id.all_price_tv)
    TextView allPriceTv;
    @BindView(R.id.income_rv)
    RecyclerView incomeRv;
    Income_Statistics_Adapter adapter;

    @Override
    public int addContentView() {
        return R.layout.activity_income_statistics;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        // The layout manager must be set before the list can lay out any rows from the adapter.
        incomeRv.setLayoutManager(new MyLinearLayoutManager(this));
        // The adapter is created with no arguments, and no data is passed to it here.
        adapter = new Income_Statistics_Adapter();
        incomeRv.setAdapter(adapter);
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {

        // Only the left icon is bound to this handler, so the single case covers every call.
        switch (view.getId()) {

            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
        
    }
}
