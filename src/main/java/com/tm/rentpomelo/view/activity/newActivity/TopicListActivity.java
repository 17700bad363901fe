/*
 * Shows a topic's posts in two tabs, 首页 and 最新, each a TopicListFragment built from the tab name
 * and the Intent's "title" and "position" extras. The commit button opens PublishTopicActivity.
 * initData must add both names before initTab, which reads names by index. The page listener shows
 * only the selected tab's indicator image.
 */
package com.tm.rentpomelo.view.activity.newActivity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class TopicListActivity extends BaseActivity {
    @BindView(R.id.fragment_slide_tl)
    SlidingTabLayout fragmentSlideTl;
    @BindView(R.id.first_vp)
    CustomViewPager firstVp;
    private final List<String> names = new ArrayList<>();
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initData() {

        darkImmerseFontColor();
        viewListener();
        names.add("首页");
        names.add("最新");
        initTab();
    }

    @Override
    public int addContentView() {
        return R.layout.topiclistactivity;
    }

    @OnClick(R.id.commit_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_tv:
                // The topic title from this screen's Intent is passed on to the publish screen.
                startActivity(new Intent(TopicListActivity.this, PublishTopicActivity.class).putExtra("title", getIntent().getStringExtra("title")));
                break;
        }
    }

    private void viewListener() {
        firstVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the tab image of the selected page and hides the others; with two tabs,
                // selecting page 1 shows image 1 and hides image 0.
                for (int i = 0; i < names.size(); i++) {
                    if (i == position) {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.VISIBLE);
                    } else {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.GONE);

                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Copies the list into an array of the same order and size; an empty list gives an empty
     * array.
     */
    public static String[] getArr(List<String> list) {
        String[] arr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i);
        }
        return arr;
    }

    private void initTab() {
        List<String> cloneList = new ArrayList<>(names);
        String[] arrays = getArr(cloneList);


        // Clearing first keeps the list at exactly two fragments if initTab runs again.
        mFragments.clear();
        // Both fragments get the same title and position, with position 0 when the extra is
        // absent; only the tab name differs.
        mFragments.add(TopicListFragment.newInstance(names.get(0), getIntent().getStringExtra("title"), getIntent().getIntExtra("position", 0)));
        mFragments.add(TopicListFragment.newInstance(names.get(1), getIntent().getStringExtra("title"),  getIntent().getIntExtra("position", 0)));
        fragmentSlideTl.setViewPager(firstVp, arrays, this, mFragments);
        // The listener only reacts to later page changes, so the first tab's image is shown here.
        fragmentSlideTl.getTab_iv(0).setVisibility(View.VISIBLE);

    }

}
