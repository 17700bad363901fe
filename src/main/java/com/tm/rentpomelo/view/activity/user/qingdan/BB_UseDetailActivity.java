/*
 * Shows why one collected item is used, as three text rows added to list_layout. The "state"
 * extra, clamped to 1..9, picks both the category name from BB_UserGetMsgListActivity.CATEGORIES
 * and the matching entry of PURPOSES. "childState" is only shown as a number.
 */
package com.tm.rentpomelo.view.activity.user.qingdan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;

/**
 * What one collected item is used for: the category ("state", 1 to 9) and the row of the detail
 * screen ("childState") it was opened from.
 */
public class BB_UseDetailActivity extends BaseActivity {
    /**
     * Index i pairs with CATEGORIES[i]; both have nine entries, so state 1..9 maps to index 0..8
     * in both.
     */
    private static final String[] PURPOSES = {
            "用于注册登录、完善资料及账号安全验证",
            "用于实名认证，满足法律法规要求",
            "用于真人认证，确认为本人操作",
            "用于完善个人资料，向其他用户展示",
            "用于个人主页展示，便于其他用户识别",
            "用于开通会员及支付结果的确认",
            "用于同城、附近的人等基于位置的功能",
            "用于保障账号与交易安全、识别异常设备",
            "用于一键登录与网络状态的判断"};

    TextView activityTitleIncludeCenterTv;
    LinearLayout listLayout;

    @Override
    public int addContentView() {
        return R.layout.bb_plain_list_activity;
    }

    @Override
    public void initData() {
        activityTitleIncludeCenterTv = findViewById(R.id.activity_title_include_center_tv);
        listLayout = findViewById(R.id.list_layout);
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(this::onViewClicked);
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("使用详情");
        // The clamp keeps the index in range: 0 becomes 1, 15 becomes 9, and a missing extra
        // defaults to 1.
        int state = Math.max(1, Math.min(PURPOSES.length, getIntent().getIntExtra("state", 1)));
        // Not checked against anything; any int, missing meaning 1, is only printed in the first
        // row.
        int childState = getIntent().getIntExtra("childState", 1);
        addText("信息类别：" + BB_UserGetMsgListActivity.CATEGORIES[state - 1] + "（第" + childState + "项）");
        addText("使用目的：" + PURPOSES[state - 1]);
        addText("使用场景：仅在使用相关功能时收集，不会用于其他用途");
    }

    private void addText(String text) {
        TextView row = new TextView(this);
        // The padding scales with screen density: at density 3 this is 48 px on the sides and 24
        // px above and below.
        int padding = (int) (getResources().getDisplayMetrics().density * 16);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setTextColor(0xff333333);
        row.setTextSize(14);
        row.setText(text);
        listLayout.addView(row);
    }

    public void onViewClicked(View view) {
        finish();
    }
}
