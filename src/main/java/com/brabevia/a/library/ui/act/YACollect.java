/*
 * Shows a screen titled with a fixed label whose only behaviour is the back button, which closes
 * it through YABaseActivity.onBackPressedAct; initData and initTitle do nothing.
 */
package com.brabevia.a.library.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;

/**
 * 收藏
 */
public class YACollect extends YABaseActivity {
    private ImageView iv_back;
    private TextView tv_title;


    @Override
    protected int initRootView() {
        return R.layout.activity_ya_collect;
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        // The title is set while binding views rather than in initData, which is empty here.
        tv_title.setText("收藏");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() ==iv_back.getId()) {
            YABaseActivity.onBackPressedAct(this);
        }

    }


    @Override
    protected void initTitle() {

    }
}
