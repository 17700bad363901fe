/*
 * A screen for withdrawal accounts with Alipay, WeChat and bank rows bound by ButterKnife.
 * initData sets the title text, and onViewClicked receives taps on the back icon and the three
 * rows; the back icon closes the screen.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;

public class Withdraw_Account_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.to_next_iv1)
    ImageView toNextIv1;
    @BindView(R.id.alipay_tv)
    TextView alipayTv;
    @BindView(R.id.alipay_layout)
    RelativeLayout alipayLayout;
    @BindView(R.id.to_next_iv2)
    ImageView toNextIv2;
    @BindView(R.id.weichat_tv)
    TextView weichatTv;
    @BindView(R.id.weichat_layout)
    RelativeLayout weichatLayout;
    @BindView(R.id.to_next_iv3)
    ImageView toNextIv3;
    @BindView(R.id.bank_tv)
    TextView bankTv;
    @BindView(R.id.bank_layout)
    RelativeLayout bankLayout;

    @Override
    public int addContentView() {
        // The layout must hold every id named in the @BindView fields, or binding throws when the
        // screen opens.
        return R.layout.activity_withdraw_account;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("提现账户");
    }


    /**
     * All four click ids reach this method through the binding class; the back icon case finishes
     * the activity.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.alipay_layout, R.id.weichat_layout, R.id.bank_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }
}
