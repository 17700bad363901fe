/*
 * Builds an order screen as a sliding tab strip over a pager. The first tab is always present, and
 * two more are added when the shared-preference flag "is_mkf" is nonzero. initAllMembersView fills
 * the titles first, then initTab builds fragments in the same order, binds them to the strip and
 * installs the listeners. For a logged-in user whose "is_pay" flag is 0, selecting tab 0 or tab 2
 * shows a WalkPopWiondow, and its callback returns the strip to tab 1. Otherwise the selected
 * fragment is refreshed. Each page change shows only the selected tab's indicator image.
 */
package com.tm.rentpomelo.dsview.fragment.inmain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.login.DsLogin_Activity;
import com.tm.rentpomelo.dsview.activity.login.DsLogin_Pay_Activity;
import com.tm.rentpomelo.dsview.dspopwindows.WalkPopWiondow;
import com.tm.rentpomelo.dsview.fragment.inmain.order.NewRegisterFragment;
import com.tm.rentpomelo.dsview.fragment.inmain.order.NewSkillFragment;
import com.tm.rentpomelo.dsview.fragment.inmain.order.SendOrderFragment;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class OrderParentFragment extends BaseFragment {
    @BindView(R.id._slide_tl)
    SlidingTabLayout fragmentSlideTl;
    @BindView(R.id.order_vp)
    CustomViewPager firstVp;
    int sex;
    /**
     * Tab titles, where index i must match index i of mFragments, because initTab pairs them by
     * position and the page listener loops over names.size().
     */
    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    Activity activity;
    @BindView(R.id.order_parent_layout)
    LinearLayout order_parent_layout;
    @Override
    public void onAttach(Context context) {
        // 在Activity中,得到的就是当前的Activity,而在Fragment中得到的是该Fragment所依赖的Activity
        super.onAttach(context);
        // Kept for the popups and intents created in the tab callbacks; the cast assumes the host
        // context is an Activity.
        activity = (Activity) context;
    }
    public OrderParentFragment() {
    }

    /**
     * Passes key to the new fragment through its arguments under the name "from".
     */
    public static OrderParentFragment newInstance(String key) {
        OrderParentFragment fragment = new OrderParentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", key);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initAllMembersView(Bundle inState) {
        // This title is always added, while the other two are added only when "is_mkf" reads
        // nonzero, with 0 passed as the fallback value.
        names.add("最新注册");
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
            names.add("发单大厅");
            names.add("最新技能");
        }
        initTab();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void initTab() {
        // The titles are copied into an array for setViewPager, so with "is_mkf" set the array
        // holds three titles in insertion order.
        String[] arr = getArr(new ArrayList<>(names));
        mFragments.add(NewRegisterFragment.newInstance(names.get(0)));
        // Same flag check as initAllMembersView, so names.get(1) and names.get(2) exist inside
        // this branch.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
            mFragments.add(SendOrderFragment.newInstance(names.get(1)));
            mFragments.add(NewSkillFragment.newInstance(names.get(2)));
        }
        fragmentSlideTl.setViewPager(firstVp, arr, getActivity(), mFragments);
        // With all three tabs present, the strip opens on the middle one and makes its indicator
        // image visible.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
            fragmentSlideTl.setCurrentTab(1);
            fragmentSlideTl.getTab_iv(1).setVisibility(View.VISIBLE);
        }
        fragmentSlideTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // 未付费用户弹出提示并切回发单大厅
                if (position == 0) {
                    // Only logged-in users are gated; for others the tab simply switches, with no
                    // popup and no refresh.
                    if (DsLogin_Activity.isLogin(activity)) {
                        // The tab has already switched by the time this listener runs, so the
                        // popup callback pulls it back to tab 1. Paying users instead get a
                        // Refresh, which relies on index 0 holding a NewRegisterFragment.
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                            WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity, order_parent_layout);
                            walkPopWiondow.setTg_listener(new WalkPopWiondow.TgListener() {
                                @Override
                                public void obBack(int type) {
                                    // Any callback type returns to tab 1, and type 2 also opens
                                    // the pay screen.
                                    fragmentSlideTl.setCurrentTab(1);
                                    if (type == 2) {
                                        startActivity(new Intent(activity, DsLogin_Pay_Activity.class));
                                    }
                                }
                            });

                        } else {
                            ((NewRegisterFragment) mFragments.get(position)).Refresh();
                        }
                    }

                }
                // Same gate as tab 0, except that the refresh goes to the NewSkillFragment
                // expected at index 2.
                if (position == 2) {
                    if (DsLogin_Activity.isLogin(activity)) {
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                            WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity, order_parent_layout);
                            walkPopWiondow.setTg_listener(new WalkPopWiondow.TgListener() {
                                @Override
                                public void obBack(int type) {
                                    fragmentSlideTl.setCurrentTab(1);
                                    if (type == 2) {
                                        startActivity(new Intent(activity, DsLogin_Pay_Activity.class));
                                    }

                                }
                            });

                        } else {
                            ((NewSkillFragment) mFragments.get(position)).Refresh();
                        }
                    }


                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        firstVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the indicator for the selected page and hides the rest; for example,
                // selecting position 2 of 3 hides images 0 and 1 and shows image 2.
                for (int j = 0; j < names.size(); j++) {
                    if (j == position) {
                        fragmentSlideTl.getTab_iv(j).setVisibility(View.VISIBLE);
                    } else {
                        fragmentSlideTl.getTab_iv(j).setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
    }

    /**
     * Copies the list into a new array of the same size, keeping its order; an empty list gives an
     * empty array.
     */
    public static String[] getArr(List<String> list) {
        String[] a = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            a[i] = list.get(i);
        }
        return a;
    }

    @Override
    public int getContentViewId() {
        return R.layout.orderparentfragment;
    }
}
