/*
 * Shows a static help detail screen whose title bar reads "帮助" and whose left icon closes the
 * screen.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;

public class Help_Detail_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;

    @Override
    public int addContentView() {
        return R.layout.activity_help_detail;
    }

    @Override
    public void initData() {
        // Makes the status bar text dark before the title is filled in.
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("帮助");
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {

        // Only the left icon is wired to this method, so the single case is the only branch taken,
        // and finish returns to the previous screen.
        switch (view.getId()) {

            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
        
    }
}
