// Stand-in for the app's own build of FlycoTabLayout's SlidingTabLayout: the served library has
// neither the per-tab marker image (getTab_iv) nor setViewPager with a FragmentManager, which the
// callers use. A row of titled tabs over a ViewPager, each with a marker image below its title.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private final List<ImageView> markers = new ArrayList<>();
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int current;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity activity, ArrayList<Fragment> fragments) {
        setViewPager(vp, titles, activity.getSupportFragmentManager(), fragments);
    }

    public void setViewPager(ViewPager vp, String[] titles, FragmentManager manager, ArrayList<Fragment> fragments) {
        viewPager = vp;
        vp.setAdapter(new FragmentPagerAdapter(manager) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        tabs.removeAllViews();
        markers.clear();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 8, 24, 8);
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            ImageView marker = new ImageView(getContext());
            marker.setImageDrawable(new android.graphics.drawable.ColorDrawable(0xFFFF8A00));
            marker.setLayoutParams(new LinearLayout.LayoutParams(40, 6));
            marker.setVisibility(View.GONE);
            tab.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            tab.addView(marker);
            tab.setOnClickListener(v -> {
                if (position == current) {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                } else {
                    setCurrentTab(position);
                }
            });
            tabs.addView(tab);
            markers.add(marker);
        }
        select(vp.getCurrentItem());
    }

    public void setCurrentTab(int position) {
        viewPager.setCurrentItem(position);
        select(position);
    }

    private void select(int position) {
        boolean changed = position != current;
        current = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Selection only sets each tab's selected state. The library also moves an indicator
            // and changes the title text style.
            tabs.getChildAt(i).setSelected(i == position);
        }
        // FlycoTabLayout calls onTabSelect only for a click on another tab, but this also calls it
        // when the pager is swiped or set to another page. setViewPager on page 0 calls nothing,
        // since current starts at 0.
        if (changed && listener != null) {
            listener.onTabSelect(position);
        }
    }

    /** The marker image under a tab's title; the callers show it on the tab on show. */
    public ImageView getTab_iv(int position) {
        return markers.get(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
