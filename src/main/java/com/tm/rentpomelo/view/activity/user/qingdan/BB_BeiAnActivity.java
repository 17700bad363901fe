/*
 * Shows a screen whose title is set in code and whose one text view displays the string stored
 * under the "app_icp" shared-preferences key; tapping the back icon in the title bar closes it.
 * initData depends on the fields already being filled by the generated binding class.
 */
package com.tm.rentpomelo.view.activity.user.qingdan;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.utils.Tools;

public class BB_BeiAnActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.beian_tv)
    TextView beian_tv;
    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("备案号");
        // The value is read with the application context rather than this activity.
        beian_tv.setText(Tools.getSharedPreferencesValues(AppContext.applicationContext, "app_icp"));
    }

    @Override
    public int addContentView() {
        return R.layout.beian_acitivity;
    }


    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;

        }
    }
}
