package com.tm.rentpomelo.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tm.rentpomelo.R;

import java.util.ArrayList;

/**
 * flyco's SlidingTabLayout with what the screens add to it: the mark under each tab (tab_iv of
 * res/layout/layout_tab.xml, which stands in for flyco's own tab layout) and pages kept by a
 * given FragmentManager, such as a fragment's child manager.
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView getTab_iv(int tab) {
        return ((android.view.View) getTitleView(tab).getParent()).findViewById(R.id.tab_iv);
    }

    public void setViewPager(ViewPager vp, String[] titles, FragmentManager fm, final ArrayList<Fragment> fragments) {
        vp.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        setViewPager(vp, titles);
    }
}
