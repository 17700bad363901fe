/*
 * Screen with a white title on a transparent title bar, a back icon and one button that opens a
 * matching dialog. A tap on the button picks a random duration from longsTime and hands it to the
 * dialog helper with an empty callback. A tap on the back icon is passed to the base class's back
 * handling.
 */
package com.brabevia.a.library.ui.act;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.utils.StateBarTranslucentUtils;

import java.util.Random;

public class YAGuess extends YABaseActivity {
    /**
     * Durations handed to the matching dialog. The 22 entries are the same eleven values listed
     * twice.
     */
    private long[] longsTime = new long[]{3000, 4000, 5000, 6000, 7000, 8000, 9000, 10000, 12000, 14000, 15000, 3000, 4000, 5000, 6000, 7000, 8000, 9000, 10000, 12000, 14000, 15000};
    private ImageView iv_back;
    private TextView tv_title;
    private FrameLayout fl_titleViewBG;
    private TextView tv_btn;

    @Override
    protected int initRootView() {
        StateBarTranslucentUtils.setAndroidNativeLightStatusBar(this, 1);
        return R.layout.activity_ya_guess;
    }

    @Override
    protected void initViews() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        fl_titleViewBG = (FrameLayout) findViewById(R.id.fl_titleViewBG);
        tv_btn = (TextView) findViewById(R.id.tv_btn);
    }

    @Override
    protected void initData() {
        tv_title.setText("心动找找找");
        tv_title.setTextColor(Color.parseColor("#ffffff"));
        // The title bar background is made transparent here, so the layout behind it shows through
        // the white title text.
        fl_titleViewBG.setBackgroundColor(getResources().getColor(R.color.p_transparent));
        iv_back.setImageResource(R.mipmap.ya_back_pic_pic2);
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        tv_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressedAct(this);
        } else if (v.getId() == R.id.tv_btn) {
            // nextInt(length - 1) yields an index from 0 to 20 for these 22 entries. Index 21 is
            // never drawn, but its value 15000 also sits at index 10, so every listed duration can
            // still be chosen. The one-button callback is empty, so closing the dialog does
            // nothing more here.
            DialogUtils.getInstance().showMatchingToastDialog(this, longsTime[new Random().nextInt(longsTime.length - 1)], new DialogUtils.DialogOneBtnClickListener() {
                @Override
                public void OnOneClick() {
                }
            });
        }
    }
}
