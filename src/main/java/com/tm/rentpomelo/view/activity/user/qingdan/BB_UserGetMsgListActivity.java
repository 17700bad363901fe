/*
 * Lists the data categories as one clickable TextView each, built in code into list_layout. Each
 * row opens BB_MsgDetailActivity with its 1-based position as "state". CATEGORIES is also read by
 * BB_UseDetailActivity to name a category.
 */
package com.tm.rentpomelo.view.activity.user.qingdan;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;

/**
 * The list of personal data the app collects, by category; a category opens BB_MsgDetailActivity
 * with its "state" (1 to 9, in the order of the detail screen's categories).
 */
public class BB_UserGetMsgListActivity extends BaseActivity {
    /**
     * Package-private so BB_UseDetailActivity can reuse these names; the array order fixes every
     * category's state number.
     */
    static final String[] CATEGORIES = {"基本信息", "身份证件信息", "面部识别信息", "职业信息", "头像与昵称",
            "会员支付信息", "位置信息", "设备信息", "网络信息"};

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
        activityTitleIncludeCenterTv.setText("个人信息收集清单");
        for (int i = 0; i < CATEGORIES.length; i++) {
            // A fresh final copy per pass, so each click lambda keeps its own number: row i = 0
            // sends state 1, the last row sends 9.
            final int state = i + 1;
            TextView row = row(CATEGORIES[i]);
            row.setOnClickListener(v -> startActivity(new Intent(this, BB_MsgDetailActivity.class).putExtra("state", state)));
            listLayout.addView(row);
        }
    }

    /**
     * Padding is density × 16 on all four sides, so at density 2 every side gets 32 px.
     */
    TextView row(String text) {
        TextView row = new TextView(this);
        int padding = (int) (getResources().getDisplayMetrics().density * 16);
        row.setPadding(padding, padding, padding, padding);
        row.setTextColor(0xff333333);
        row.setTextSize(15);
        row.setText(text);
        return row;
    }

    public void onViewClicked(View view) {
        finish();
    }
}
