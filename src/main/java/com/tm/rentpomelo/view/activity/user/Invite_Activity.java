/*
 * Shows my invitations in two tabs over one pager. The names array gives the tab titles and each
 * fragment's argument, and SlidingTabLayout.setViewPager joins the pager, the titles and the two
 * fragments for this activity. Only the back icon is wired, and it closes the screen.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.widget.CustomViewPager;
import com.tm.rentpomelo.view.fragment.main.usermanagement.Fragment_Invite_Receiving;
import com.tm.rentpomelo.view.fragment.main.usermanagement.Fragment_Invite_Record;

import java.util.ArrayList;

/**
 * My skill invitations: the ones I received and the ones I sent, one tab each.
 */
public class Invite_Activity extends BaseActivity {
    TextView activityTitleIncludeCenterTv;
    SlidingTabLayout fragmentSlideTl;
    CustomViewPager firstVp;

    @Override
    public int addContentView() {
        return R.layout.activity_invite;
    }

    @Override
    public void initData() {
        activityTitleIncludeCenterTv = findViewById(R.id.activity_title_include_center_tv);
        fragmentSlideTl = findViewById(R.id.fragment_slide_tl);
        firstVp = findViewById(R.id.first_vp);
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(this::onViewClicked);
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("我的邀约");
        // The order of titles must match the order of fragments added below: index 0 is received,
        // index 1 is sent.
        String[] names = {"收到的邀约", "发出的邀约"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(Fragment_Invite_Receiving.newInstance(names[0]));
        fragments.add(Fragment_Invite_Record.newInstance(names[1]));
        fragmentSlideTl.setViewPager(firstVp, names, this, fragments);
    }

    /**
     * Bound only to the back icon, so it finishes without checking which view was clicked.
     */
    public void onViewClicked(View view) {
        finish();
    }
}
