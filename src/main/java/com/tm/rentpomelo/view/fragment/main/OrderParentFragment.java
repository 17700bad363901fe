/*
 * Builds a tab bar with a ViewPager of order-related child fragments. There is always one tab; two
 * more are added when the stored is_mkf preference is non-zero, and the second tab's label depends
 * on the stored sex value. names and mFragments are filled in the same order, so a tab index is
 * also an index into both lists. Selecting tab 0 or 2 while logged in either opens certification,
 * when is_pay is 0, or refreshes that tab's fragment.
 */
package com.tm.rentpomelo.view.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.widget.CustomViewPager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.login.Login_Activity;
import com.tm.rentpomelo.view.fragment.main.order.NewRegisterFragment;
import com.tm.rentpomelo.view.fragment.main.order.NewSkillFragment;
import com.tm.rentpomelo.view.fragment.main.order.SendOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderParentFragment extends BaseFragment {


    Activity activity;
    @BindView(R.id._slide_tl)
    SlidingTabLayout fragmentSlideTl;
    @BindView(R.id.order_vp)
    CustomViewPager firstVp;
    /**
     * Stored sex value, defaulting to 2; only the value 2 picks the first label for tab 1.
     */
    int sex;
    /**
     * Tab titles in tab order; initTab turns them into an array and onPageSelected uses its size.
     */
    private List<String> names = new ArrayList<>();
    /**
     * Child fragments in the same order as names, so a position can be cast to the fragment type
     * created for that slot.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.order_parent_layout)
    LinearLayout order_parent_layout;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    public static OrderParentFragment newInstance(String from) {
        OrderParentFragment fragment = new OrderParentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        names.add("最新注册");

         sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 2);
        // With is_mkf at 0 there is a single tab; otherwise there are three, and tab 1's label
        // follows sex.
        if( Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0)!=0){
            if (sex==2) {
                names.add("接单大厅");
            } else {

                names.add("寻人大厅");
            }
            names.add("最新技能");
        }

        initTab();


    }

    @Override
    public void onResume() {
        super.onResume();


    }


    /**
     * Needs names already filled, because it reads names.get(0), and also names.get(1) and
     * names.get(2) when is_mkf is non-zero.
     */
    private void initTab() {

        String[] arr = getArr(new ArrayList<String>(names));
        mFragments.add(NewRegisterFragment.newInstance(names.get(0)));
        // Reads is_mkf again, so the number of fragments matches the labels only while the
        // preference holds the same value it had in initAllMembersView.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0)!=0) {
            mFragments.add(SendOrderFragment.newInstance(names.get(1)));
            mFragments.add(NewSkillFragment.newInstance(names.get(2)));
        }
        fragmentSlideTl.setViewPager(firstVp, arr, getActivity(), mFragments);

        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0)!=0) {
            // With three tabs the pager starts on tab 1 and shows its indicator image, since
            // onPageSelected may not run for this first selection.
            fragmentSlideTl.setCurrentTab(1);
            fragmentSlideTl.getTab_iv(1).setVisibility(View.VISIBLE);
        }

        fragmentSlideTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only positions 0 and 2 are handled: 0 holds a NewRegisterFragment and 2 a
                // NewSkillFragment, which is what the casts below expect. Tab 1 gets no action
                // here.
                if (position == 0  && Login_Activity.isLogin(activity)) {
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay",0)==0){
                        goToCertification(activity);
                    }else {
                        ((NewRegisterFragment) mFragments.get(position)).Refresh();
                    }
                }else if(position == 2  && Login_Activity.isLogin(activity)){
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay",0)==0){
                        goToCertification(activity);
                    }else {
                        ((NewSkillFragment) mFragments.get(position)).Refresh();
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
                // Shows the indicator image only on the selected tab and hides it on every other
                // tab, looping over names.size().
                for (int i = 0; i < names.size(); i++) {
                    if (i == position) {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.VISIBLE);
                    } else {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.GONE);
                    }
                }
                // Runs the same certification-or-refresh check as onTabSelect, so moving to a page
                // by swiping also triggers it.
                if (position == 0  && Login_Activity.isLogin(activity)) {
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay",0)==0){
                        goToCertification(activity);
                    }else {
                        ((NewRegisterFragment) mFragments.get(position)).Refresh();
                    }
                }else if(position == 2  && Login_Activity.isLogin(activity)){
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay",0)==0){
                        goToCertification(activity);
                    }else {
                        ((NewSkillFragment) mFragments.get(position)).Refresh();
                    }
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Copies the list into a new array of the same size, in order; an empty list gives an empty
     * array.
     */
    public static String[] getArr(List<String> list) {
        String[] arr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i);
        }
        return arr;
    }


    @Override
    public int getContentViewId() {
        return R.layout.orderparentfragment;
    }
}
