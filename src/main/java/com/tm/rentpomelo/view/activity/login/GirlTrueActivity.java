/*
 * Shows a real-person verification screen whose title is set in initData; the title's left icon
 * closes it and next_tv opens GirlTrueTiShiActivity.
 */
package com.tm.rentpomelo.view.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;

public class GirlTrueActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;

    @Override
    public int addContentView() {
        return R.layout.girltrueactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("真人验证");
    }

    /**
     * Both ids share this handler, which dispatches on the clicked view's id; this activity stays
     * open underneath when the next screen starts.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.next_tv:
                startActivity(new Intent(GirlTrueActivity.this,GirlTrueTiShiActivity.class));
                break;
        }
    }
}
