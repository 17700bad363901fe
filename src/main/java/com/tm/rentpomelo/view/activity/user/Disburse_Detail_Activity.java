package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.view.fragment.main.usermanagement.Income_Detail_Fragment;

/**
 * One list of the wallet details on a screen of its own: here the spending (the details screen's
 * second tab); Top_Up_Activity and Withdraw_Detaile_Activity show the top-ups and withdrawals.
 */
public class Disburse_Detail_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.income_detail_layout)
    LinearLayout incomeDetailLayout;

    /**
     * Subclasses swap this layout. It must still hold income_detail_layout and the title views,
     * since all bound fields are required.
     */
    @Override
    public int addContentView() {
        return R.layout.activity_disburse_detail;
    }

    /** The list of Income_Detail_Fragment shown: 1 spending, 2 top-ups, 3 withdrawals. */
    int detailType() {
        return 1;
    }

    /**
     * Overridden with detailType. The two must agree, or the title names a different list.
     */
    String title() {
        return "支出明细";
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText(title());
        // replace, not add, so the container holds a single list fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.income_detail_layout, Income_Detail_Fragment.newInstance(detailType()))
                .commit();
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        finish();
    }
}
