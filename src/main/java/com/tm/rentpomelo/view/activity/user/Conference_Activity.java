/*
 * Shows a screen with a header, an ID input and a submit text. Its layout comes from
 * addContentView and its title is set in initData, while the annotated fields and the click method
 * are filled and wired by the matching view-binding class.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;

/**
 * 功能介绍：填写ID
 */
public class Conference_Activity extends BaseActivity {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.id_edt)
    EditText idEdt;
    @BindView(R.id.submit_tv)
    TextView submitTv;

    @Override
    public int addContentView() {
        return R.layout.activity_conference;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("工会ID");
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.submit_tv})
    public void onViewClicked(View view) {
        // Only the back arrow is acted on here, and it closes the screen.
        if (view.getId() == R.id.activity_title_include_left_iv) {
            finish();
        }
    }
}
