/*
 * Shows a two-tab screen. Each tab hosts its own fragment, and the tab titles come from a list of
 * names built in initData. initTab pairs each title with a fragment and binds them to a sliding
 * tab strip over a view pager. It then keeps a per-tab image visible only on the selected tab,
 * whether the user taps a tab or swipes a page. The left title image closes the screen.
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
import com.tm.rentpomelo.view.fragment.main.msgpackage.TagsListFragment1;
import com.tm.rentpomelo.view.fragment.main.msgpackage.TagsListFragment2;

import java.util.ArrayList;
import java.util.List;

public class TagsListActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activity_title_include_left_iv;
    @BindView(R.id.order_vp)
    CustomViewPager firstVp;
    @BindView(R.id._slide_tl)
    SlidingTabLayout fragmentSlideTl;
    @BindView(R.id.order_parent_layout)
    RelativeLayout order_parent_layout;
    /**
     * Tab titles in display order; initTab reads entries 0 and 1, and both listeners use its size
     * as the tab count.
     */
    private List<String> names = new ArrayList<>();
    /**
     * Fragments in the same order as the names, handed to the tab strip and pager together.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initData() {
        darkImmerseFontColor();
        names.add("TA赞了我");
        names.add("我赞了TA");
        // Must run after both names are added, because initTab indexes names 0 and 1 directly.
        initTab();
    }

    @Override
    public int addContentView() {
        return R.layout.tagslistactivity;
    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        finish();
    }

    private void initTab() {
        //Tab的标题
        String[] adult_arr = getArr(new ArrayList<>(names));
        //Tab的标题对应渲染的fragment
        mFragments.add(TagsListFragment1.newInstance(names.get(0)));
        mFragments.add(TagsListFragment2.newInstance(names.get(1)));
        // The title array and the fragment list both hold two entries, giving one tab per
        // fragment.
        fragmentSlideTl.setViewPager(firstVp, adult_arr, getSupportFragmentManager(), mFragments);
        fragmentSlideTl.setCurrentTab(0);
        // Shows the first tab's image at start, matching what the selection listeners set for
        // position 0.
        fragmentSlideTl.getTab_iv(0).setVisibility(View.VISIBLE);
        // A limit of 5 exceeds the two pages, so both fragments stay alive rather than being
        // rebuilt when the user swipes.
        firstVp.setOffscreenPageLimit(5);

        fragmentSlideTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // For position 1, tab 0's image is set to GONE and tab 1's to VISIBLE; the images
                // of unselected tabs are removed, not just hidden.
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
        // Repeats the tab listener's logic so that swiping between pages moves the visible image
        // too.
        firstVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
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

    /**
     * list转arr
     */

    public static String[] getArr(List<String> cates) {
        // Copies in list order; an empty list gives an empty array, and ["a","b"] gives {"a","b"}.
        String[] cate = new String[cates.size()];
        for (int i = 0; i < cates.size(); i++) {
            cate[i] = cates.get(i);
        }
        return cate;
    }
}
