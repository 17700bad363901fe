/*
 * Screen for composing a short text post, with a title bar whose right-hand text acts as the send
 * button. initData sets the title texts and makes that button show a success toast and close the
 * screen. It also watches the input box and warns when the text passes 300 characters. The shown
 * code never reads or sends the typed text.
 */
package com.tm.rentpomelo.view.activity.newActivity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;

/**
 * 描述: 折飞机
 */

public class ZFJActivity extends BaseActivity {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.evalute_edt)
    EditText evalute_edt;

    @Override
    public int addContentView() {
        return R.layout.zfj_activity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("折个纸飞机");
        activityTitleIncludeRightTv.setText("发布");
        activityTitleIncludeRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is not checked before this, so an empty or over-length entry also gets
                // the success toast and closes the screen.
                Toast.makeText(ZFJActivity.this, "发布成功！", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

        evalute_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only warns and does not cut the text. Each further change past the limit
                // shows the toast again, for example typing the 301st and then the 302nd
                // character.
                if (s.toString().length() > 300) {
                    Toast.makeText(ZFJActivity.this, "字数不能超过300", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
