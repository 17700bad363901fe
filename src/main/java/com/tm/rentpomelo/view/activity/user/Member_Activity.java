/*
 * Shows the member center: labels chosen from the stored "is_member" flag, a privileges grid, and
 * two tabs toggled by showTab. initData reads the flag once, the value Buy_Vip_Activity writes
 * after a paid term. It gives Member_V_Adapter the numbers 1 to 10 in a two-column grid and opens
 * on the VIP tab. The five ids in @OnClick all reach onViewClicked, which closes the screen,
 * switches tabs, or opens another screen.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.view.adapter.activity.Member_V_Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The membership and nobility privileges, one tab each ("VIP" and "贵族"). Buying goes to the
 * membership purchase; the right title button to the diamond top-up.
 */
public class Member_Activity extends BaseActivity {
    @BindView(R.id.member_iv)
    ImageView memberIv;
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.member_layout)
    RelativeLayout memberLayout;
    @BindView(R.id.nobility_tv)
    TextView nobilityTv;
    @BindView(R.id.VIP_tv)
    TextView VIPTv;
    @BindView(R.id.member_rv_image)
    ImageView memberRvImage;
    @BindView(R.id.user_center_pBar)
    ProgressBar userCenterPBar;
    @BindView(R.id.level_layout)
    LinearLayout levelLayout;
    @BindView(R.id.describe_tv)
    TextView describeTv;
    @BindView(R.id.can_user_time_tv)
    TextView canUserTimeTv;
    @BindView(R.id.member_H_rv)
    RecyclerView memberHRv;
    @BindView(R.id.member_v_rv)
    RecyclerView memberVRv;
    @BindView(R.id.nobility_layout)
    LinearLayout nobility_layout;
    @BindView(R.id.vip_layout)
    LinearLayout vip_layout;
    @BindView(R.id.v_tv)
    TextView v_tv;
    @BindView(R.id.tq_tv)
    TextView tq_tv;
    @BindView(R.id.v_next_tv)
    TextView v_next_tv;
    @BindView(R.id.buy_tv)
    TextView buy_tv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activity_title_include_right_tv;
    @BindView(R.id.noble_time_tv)
    TextView noble_time_tv;
    @BindView(R.id.member_relayout)
    RelativeLayout member_relayout;

    @Override
    public int addContentView() {
        return R.layout.activity_member;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("会员中心");
        activity_title_include_right_tv.setText("充值");
        // The literal is on the left, so an unset preference (null) counts as not a member instead
        // of throwing.
        boolean member = "1".equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"));
        // Both labels come from the same flag: a member sees "会员" and "续费会员", anyone else "普通用户"
        // and "开通会员".
        v_tv.setText(member ? "会员" : "普通用户");
        buy_tv.setText(member ? "续费会员" : "开通会员");
        // Ten plain numbers, one per privilege tile; with two columns the grid shows five rows.
        List<Integer> privileges = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            privileges.add(i);
        }
        Member_V_Adapter adapter = new Member_V_Adapter();
        adapter.setIntegerList(privileges, 1);
        memberVRv.setLayoutManager(new GridLayoutManager(this, 2));
        memberVRv.setAdapter(adapter);
        // The screen always opens on the VIP tab, whatever the membership flag.
        showTab(true);
    }

    /**
     * Keeps exactly one of the two layouts visible, and gives the shown tab's label the orange
     * color while the other turns grey.
     */
    private void showTab(boolean vip) {
        vip_layout.setVisibility(vip ? View.VISIBLE : View.GONE);
        nobility_layout.setVisibility(vip ? View.GONE : View.VISIBLE);
        VIPTv.setTextColor(Color.parseColor(vip ? "#FF7C08" : "#999999"));
        nobilityTv.setTextColor(Color.parseColor(vip ? "#999999" : "#FF7C08"));
    }

    /**
     * Only these five views are clickable through ButterKnife; the other bound fields are display
     * only.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.nobility_tv, R.id.VIP_tv, R.id.buy_tv, R.id.activity_title_include_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.VIP_tv:
                showTab(true);
                break;
            case R.id.nobility_tv:
                showTab(false);
                break;
            // The buy button starts HeartBRechargeActivity.
            case R.id.buy_tv:
                startActivity(new Intent(this, HeartBRechargeActivity.class));
                break;
            // The right title text, set to "充值" in initData, opens Top_Uping_Activity.
            case R.id.activity_title_include_right_tv:
                startActivity(new Intent(this, Top_Uping_Activity.class));
                break;
        }
    }
}
