/*
 * Shows a fixed layout with a title set while binding views and a back icon routed to the base
 * class's back handling. No data is loaded.
 */
package com.brabevia.a.library.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;

public class YAMailbox extends YABaseActivity {

    private ImageView iv_back;
    private TextView tv_title;

    @Override
    protected int initRootView() {
        return R.layout.activity_ya_mailbox;
    }

    @Override
    protected void initViews() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);

        // The title is set here during view binding, since initTitle and initData are empty.
        tv_title.setText("套圈信箱");
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // Back handling is passed to the base class with this activity as its argument.
            onBackPressedAct(this);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

    }

}
