/*
 * Shows a screen of six swipeable tabs, each a fragment scoped to one room; the title bar's left
 * icon and the hardware back key both close it. initData reads the room id, type and power from
 * the launching intent and fills the tab titles. initTab then builds one fragment per title and
 * hands titles and fragments to the tab bar together.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.widget.CustomViewPager;
import com.tm.rentpomelo.view.fragment.main.usermanagement.Fragment_Banned;
import com.tm.rentpomelo.view.fragment.main.usermanagement.Fragment_Online;
import com.tm.rentpomelo.view.fragment.main.usermanagement.Fragment_Reward;
import com.tm.rentpomelo.view.fragment.main.usermanagement.Fragment_Shutup;
import com.tm.rentpomelo.view.fragment.main.usermanagement.Frament_Log;
import com.tm.rentpomelo.view.fragment.main.usermanagement.Framgent_Manage;

import java.util.ArrayList;
import java.util.List;

public class User_Management_Activity extends BaseActivity {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.manage_tl)
    SlidingTabLayout manageTl;
    @BindView(R.id.manage_vp)
    CustomViewPager manageVp;
    private String room_id;
    private int roomType;
    private int power;
    /**
     * Titles and fragments are paired by position: title i labels fragment i, so adding a tab
     * means adding to both lists in the same order.
     */
    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("用户管理");
        // Read before initTab runs because the fragments take these values at creation; a missing
        // extra gives a null room id, roomType 1 and power -1.
        room_id = getIntent().getStringExtra("room_id");
        roomType = getIntent().getIntExtra("roomType", 1);
        power = getIntent().getIntExtra("power", -1);


        names.add("在线");
        names.add("打赏");
        names.add("管理员");
        names.add("封禁");
        names.add("日志");
        names.add("禁言");
        // Must run after names is filled, since the title array is built from it.
        initTab();


    }

    private void initTab() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            list.add(names.get(i));
        }
        // Copies the titles into a fresh list and then into an array of equal length, six entries
        // here.
        String[] arr = getArr(list);
        mFragments.add(Fragment_Online.newInstance(room_id, power, roomType));
        mFragments.add(Fragment_Reward.newInstance(room_id));
        mFragments.add(Framgent_Manage.newInstance(room_id,power,roomType));
        mFragments.add(Fragment_Banned.newInstance(room_id,roomType));
        mFragments.add(Frament_Log.newInstance(room_id));
        mFragments.add(Fragment_Shutup.newInstance(room_id, roomType));
        // The tab bar receives the activity, the titles and the six fragments in one call, after
        // both collections are complete.
        manageTl.setViewPager(manageVp, arr,this,mFragments);
    }

    /**
     * Returns a new array in list order; an empty list gives a zero-length array.
     */
    public static String[] getArr(List<String> list) {
        String[] arr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i);
        }
        return arr;
    }

    @Override
    public int addContentView() {
        return R.layout.activity_user_management;
    }


    /**
     * Bound to the title bar's left icon; the switch handles only that id, so this click always
     * closes the screen.
     */
    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    /**
     * Back consumes the event and finishes directly; every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
