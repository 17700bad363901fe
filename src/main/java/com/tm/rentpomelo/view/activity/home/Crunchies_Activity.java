/*
 * Shows a room's two ranking lists as tabs over a swipeable pager. initData reads room_id from the
 * launching intent, fills names with two tab titles, then runs initTab. initTab builds one
 * Crunchies_Fragment per title, each given that title and the same room id. It then hands the
 * titles and fragments to the SlidingTabLayout, which links them to crunVp. Both the hardware back
 * key and the title-bar back icon close the activity.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.widget.CustomViewPager;
import com.tm.rentpomelo.view.fragment.main.chatchild.Crunchies_Fragment;

import java.util.ArrayList;
import java.util.List;

public class Crunchies_Activity extends BaseActivity {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.chat_room_tl)
    SlidingTabLayout chatRoomTl;
    @BindView(R.id.chat_room_layout)
    RelativeLayout chatRoomLayout;
    @BindView(R.id.line_v)
    View lineV;
    @BindView(R.id.crun_vp)
    CustomViewPager crunVp;

    /**
     * Tab titles in display order; index i is both the tab position and the position of its
     * fragment in mFragments.
     */
    private List<String> names = new ArrayList<>();

    /**
     * Holds one fragment per entry of names, in the same order. initTab appends without clearing,
     * so each extra call would add another full set.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Null when the intent carries no "room_id" extra; it is passed unchanged to every fragment.
     */
    private String room_id;

    @Override
    public int addContentView() {
        return R.layout.crunchies_activity;
    }

    @Override
    public void initData() {
        // Must be read before initTab runs, because every fragment is created with this value.
        room_id = getIntent().getStringExtra("room_id");
        darkImmerseFontColor();


        names.add("钻石榜");
        names.add("魅力榜");
        // Runs after both titles are added: initTab loops over names, so calling it earlier would
        // build zero tabs.
        initTab();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }


    private void initTab() {
        // Copy of names used only to produce the title array.
        List<String> tabList = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {

            tabList.add(names.get(i));
        }

        // setViewPager takes titles as an array, so the list is converted; with two names this
        // yields a length-2 array.
        String[] mTitles = getArr(tabList);


        // Builds exactly one fragment per title, so the titles array and mFragments always have
        // equal length.
        for (int i = 0; i < names.size(); i++) {
            if (i == 0) {
                mFragments.add(Crunchies_Fragment.newInstance(names.get(i), room_id));
            } else {
                mFragments.add(Crunchies_Fragment.newInstance(names.get(i), room_id));
            }

        }


        // Pairs mTitles[i] with mFragments.get(i). The activity is passed so the tab layout can
        // create the pager's fragment adapter.
        chatRoomTl.setViewPager(crunVp, mTitles, this, mFragments);
        chatRoomTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        crunVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });


    }


    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        int i = view.getId();
        // Only the back icon is bound to this handler, so any other id does nothing.
        if (i == R.id.activity_title_include_left_iv) {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumes the back key by returning true after finish, so the default back handling does
        // not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Copies the list into an array of the same size, keeping the order. For example, ["a","b"]
     * gives {"a","b"}, and an empty list gives a zero-length array.
     */
    public static String[] getArr(List<String> arrayList) {
        String[] strArr = new String[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            strArr[i] = arrayList.get(i);
        }
        return strArr;
    }

}
