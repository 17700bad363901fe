/*
 * Shows a room's user management screen as six tabs in a sliding tab strip over a custom view
 * pager. Each tab is a fragment built from the room id, and some tabs also get the room type and
 * power read from the launching intent. initData sets the title, reads the extras and fills the
 * tab titles, then calls initTab to create the fragments in the same order. The view fields are
 * filled by DsUser_Management_Activity_ViewBinding. Both the title-bar left icon and the back key
 * close the screen.
 */
package com.tm.rentpomelo.dsview.activity.home;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.fragment.inmain.usermanagement.Fragment_Banned;
import com.tm.rentpomelo.dsview.fragment.inmain.usermanagement.Fragment_Online;
import com.tm.rentpomelo.dsview.fragment.inmain.usermanagement.Fragment_Reward;
import com.tm.rentpomelo.dsview.fragment.inmain.usermanagement.Fragment_Shutup;
import com.tm.rentpomelo.dsview.fragment.inmain.usermanagement.Frament_Log;
import com.tm.rentpomelo.dsview.fragment.inmain.usermanagement.Framgent_Manage;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：用户管理
 */
public class DsUser_Management_Activity  extends BaseActivity {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.manage_tl)
    SlidingTabLayout manageTl;
    @BindView(R.id.manage_vp)
    CustomViewPager manageVp;

    /**
     * Read from the intent; null if the extra is absent. It is passed unchanged to all six tab
     * fragments.
     */
    private String room_id;

    /**
     * Defaults to 1 when the intent has no value; given to the online, manager, banned and mute
     * tabs.
     */
    private int roomType;

    /**
     * Defaults to -1 when absent; only the online and manager tabs receive it.
     */
    private int power;

    /**
     * Tab titles in display order; setViewPager pairs title i with mFragments entry i by position.
     */
    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int addContentView() {
        return R.layout.activity_user_management;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("用户管理");
        room_id = getIntent().getStringExtra("room_id");
        roomType = getIntent().getIntExtra("roomType",1);
        power = getIntent().getIntExtra("power",-1);

        names.add("在线");
        names.add("打赏");
        names.add("管理员");
        names.add("封禁");
        names.add("日志");
        names.add("禁言");

        initTab();
    }


    private void initTab() {
        // The fragments must be added in the same order as names. Both lists only ever grow, so
        // the tab count stays six only while initTab runs once per instance.
        String[] arr = getArr(new ArrayList<>(names));
        mFragments.add(Fragment_Online.newInstance(room_id,power,roomType));
        mFragments.add(Fragment_Reward.newInstance(room_id));
        mFragments.add(Framgent_Manage.newInstance(room_id,power,roomType));
        mFragments.add(Fragment_Banned.newInstance(room_id,roomType));
        mFragments.add(Frament_Log.newInstance(room_id));
        mFragments.add(Fragment_Shutup.newInstance(room_id,roomType));



        manageTl.setViewPager(manageVp, arr, this, mFragments);
    }



    /**
     * Copies the list element by element into an array of equal length; an empty list gives an
     * empty array.
     */
    public static String[] getArr(List<String> list) {
        String[] st = new String[list.size()];
//         list转化为数组
        for (int i = 0; i < list.size(); i++) {
            st[i] = list.get(i);
        }
        return st;
    }




    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.activity_title_include_left_iv) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true after finish consumes the back key, so the base class never handles it;
        // every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
