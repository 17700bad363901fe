/*
 * Sets its title on load and routes three taps: back, applying for a skill and viewing the skills
 * already put up.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;

/**
 * The start of adding a skill: apply for a new skill (the online and offline categories) or see
 * the skills already put up.
 */
public class Add_Skill_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;

    @Override
    public int addContentView() {
        return R.layout.activity_add_skill;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("添加技能");
    }

    /**
     * All three ids share one handler. The switch on the tapped view's id picks the action, and
     * any other id does nothing.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.online_tv, R.id.up_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            // Opens Add_Qualifications_Activity and leaves this screen on the back stack.
            case R.id.online_tv:
                startActivity(new Intent(this, Add_Qualifications_Activity.class));
                break;
            // Unlike online_tv, this also finishes the screen, so going back from
            // HasPutaway_Activity skips it.
            case R.id.up_tv:
                startActivity(new Intent(this, HasPutaway_Activity.class));
                finish();
                break;
        }
    }
}
