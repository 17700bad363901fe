/*
 * Hosts a two-page swipeable screen whose tabs are titled by the strings in names and backed by
 * one fragment each, in the same order. initData fills names and then calls initTab, which builds
 * the fragments, hands the titles and fragments to the SlidingTabLayout together with the pager,
 * and registers two listeners. Both listeners keep a per-tab image visible only for the selected
 * tab. One reacts to taps on a tab and the other to swipes of the pager, so the marker follows
 * either kind of navigation.
 */
package com.tm.rentpomelo.view.activity.msg;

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
import com.tm.rentpomelo.view.fragment.main.LikeTwoFragment;
import com.tm.rentpomelo.view.fragment.main.usermanagement.LikeFragment;

import java.util.ArrayList;
import java.util.List;

public class LikeListActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activity_title_include_left_iv;
    @BindView(R.id.order_vp)
    CustomViewPager firstVp;
    @BindView(R.id.order_parent_layout)
    RelativeLayout order_parent_layout;
    @BindView(R.id._slide_tl)
    SlidingTabLayout fragmentSlideTl;

    /**
     * Tab titles; index i titles mFragments entry i, and its size bounds the marker loops, so both
     * lists must stay the same length.
     */
    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initData() {
        darkImmerseFontColor();


        names.add("喜欢我");
        names.add("我喜欢");

        // initTab reads names at index 0 and 1, so both titles must be added before this call.
        initTab();

    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    private void initTab() {
        // 设置ViewPager 属性
        String[] arr = getArr(new ArrayList<String>(names));
        // Each fragment receives its tab title as its argument.
        mFragments.add(LikeFragment.newInstance(names.get(0)));
        mFragments.add(LikeTwoFragment.newInstance(names.get(1)));
        fragmentSlideTl.setViewPager(firstVp, arr, getSupportFragmentManager(), mFragments);
        fragmentSlideTl.setCurrentTab(0);
        // The first tab starts selected, so its marker is shown by hand; the listeners registered
        // below only react to later changes.
        fragmentSlideTl.getTab_iv(0).setVisibility(View.VISIBLE);

        // A limit of 5 exceeds the two pages, so both fragments stay alive and are not rebuilt
        // when switching.
        firstVp.setOffscreenPageLimit(5);

        fragmentSlideTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                for (int i = 0; i < names.size(); i++) {
                    if (i == position) {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.VISIBLE);
                    } else {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        firstVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same marker update as onTabSelect, applied to pages reached by swiping.
                for (int i = 0; i < names.size(); i++) {
                    if (i == position) {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.VISIBLE);
                    } else {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }




    @Override
    public int addContentView() {
        return R.layout.likelistactivity;
    }


    /**
     * Copies the list into an array in the same order; an empty list gives an empty array.
     */
    public static String[] getArr(List<String> list){
        String[] arry=new String[list.size()];
        for(int i=0;i<list.size();i++){
            arry[i]=list.get(i);
        }
        return arry;
    }
}
