/*
 * Hosts two PrivacyChildFragment pages under a SlidingTabLayout over a CustomViewPager. The two
 * tabs share one title list: each title labels a tab and is passed to its page as the "from"
 * argument. Selecting a tab, or clicking layout or sort_tv, runs the same gate in order. An is_pay
 * value of 0 goes to certification; otherwise cityUnline or is_member equal to "1" shows
 * RedState_Popwindows; otherwise CategoryPopWiondow is shown, and it opens HeartBRechargeActivity
 * when it reports 1.
 */
package com.tm.rentpomelo.view.fragment.main.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.widget.CustomViewPager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.view.popwindows.CategoryPopWiondow;
import com.tm.rentpomelo.view.popwindows.RedState_Popwindows;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PrivacyFragment extends BaseFragment {
    @BindView(R.id.send_slide_tl)
    SlidingTabLayout SlideTl;
    @BindView(R.id.send_vp)
    CustomViewPager orderVp;
    @BindView(R.id.order_parent_layout)
    LinearLayout order_parent_layout;
    @BindView(R.id.layout)
    RelativeLayout layout;

    Activity activity;
    /**
     * Updated by onPageSelected with the index of the page now selected.
     */
    private int position = 0;
    /**
     * Tab titles; entries 0 and 1 label the two pages.
     */
    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    public static PrivacyFragment newInstance(String from) {
        PrivacyFragment fragment = new PrivacyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Both titles must be added before initTab, which reads names.get(0) and names.get(1).
        names.add("全国圈子");
        names.add("附近圈子");
        initTab();
    }

    private void initTab() {
        // Titles are converted from a copy of names, in the same order as the fragments below.
        String[] arr = getArr(new ArrayList<>(names));
        mFragments.clear();
        mFragments.add(PrivacyChildFragment.newInstance(names.get(0)));
        mFragments.add(PrivacyChildFragment.newInstance(names.get(1)));
        // Pairs the titles with the pages and uses the child fragment manager, so the pages belong
        // to this fragment.
        SlideTl.setViewPager(orderVp, arr, getChildFragmentManager(), mFragments);
        // The first tab is selected at start.
        SlideTl.setCurrentTab(0);
        SlideTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Runs the membership gate whenever the user selects a tab.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(activity);
                    return;
                }
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline").equals("1") || Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                    new RedState_Popwindows(activity, order_parent_layout, "11");
                    return;
                }
                new CategoryPopWiondow(activity, order_parent_layout, 1).setTg_listener(o -> {
                    if ((Integer) o == 1) {
                        startActivity(new Intent(activity, HeartBRechargeActivity.class).putExtra("type", "type"));
                    }
                });
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
        // Only onPageSelected acts; it records the new index in position.
        orderVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int position_s) {
            }

            @Override
            public void onPageSelected(int position_s) {
                position = position_s;

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });
    }

    /**
     * Copies the list into an array of the same size, in order. An empty list gives an empty
     * array, and two titles give an array of length 2.
     */
    public static String[] getArr(List<String> data) {
        String[] arr = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            arr[i] = data.get(i);
        }
        return arr;
    }

    @Override
    public int getContentViewId() {
        return R.layout.privacyfragment;
    }

    /**
     * Both views share one path; here the "1" case shows RedState_Popwindows instead of doing
     * nothing.
     */
    @OnClick({R.id.layout, R.id.sort_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout:
            case R.id.sort_tv:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(activity);
                    return;
                }
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline").equals("1") || Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                    new RedState_Popwindows(activity, order_parent_layout, "11");
                } else {
                    new CategoryPopWiondow(activity, order_parent_layout, 1).setTg_listener(o -> {
                        if ((Integer) o == 1) {
                            startActivity(new Intent(activity, HeartBRechargeActivity.class).putExtra("type", "type"));
                        }
                    });
                }
                break;

            default:
                break;
        }
    }
}
