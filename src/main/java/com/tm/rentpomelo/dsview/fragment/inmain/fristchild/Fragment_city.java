/*
 * Hosts two Fragment_SameCity tabs that differ only in the title passed as their sort argument,
 * inside a CustomViewPager driven by a SlidingTabLayout. The last type given through setType or
 * Refresh is remembered and passed to whichever tab is selected next, and Refresh also forwards it
 * to the first tab.
 */
package com.tm.rentpomelo.dsview.fragment.inmain.fristchild;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class Fragment_city extends BaseFragment {
    @BindView(R.id.city_vp)
    CustomViewPager firstVp;
    @BindView(R.id.fragment_city_tl)
    SlidingTabLayout fragmentSlideTl;
    Activity activity;
    private List<String> names=new ArrayList<>();
    private int type;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_city;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    public static Fragment_city newInstance(String title) {
        Fragment_city fragment_city = new Fragment_city();
        Bundle bundle = new Bundle();
        bundle.putString("from", title);
        fragment_city.setArguments(bundle);
        return fragment_city;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Each tab selection refreshes the chosen tab with the stored type; a tab that is not yet
        // visible ignores the refresh.
        fragmentSlideTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ((Fragment_SameCity) mFragments.get(position)).Refresh(type);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The list is cleared so that initialising again does not duplicate titles; index 0 must
        // stay the title that Fragment_SameCity matches for time sorting.
        names.clear();
        names.add("时间排序");
        names.add("距离排序");
        initTab();
    }

    private void initTab() {
        // The tab titles come out in the same order as mFragments, so title i labels fragment i.
        String[] arr = getArr(new ArrayList<>(names));
        mFragments.clear();
        mFragments.add(Fragment_SameCity.newInstance(names.get(0)));
        mFragments.add(Fragment_SameCity.newInstance(names.get(1)));
        fragmentSlideTl.setViewPager(firstVp, arr, getActivity(), mFragments);
        fragmentSlideTl.setCurrentTab(0);
    }

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Copies the list into an array of the same order and length; an empty list gives a
     * zero-length array.
     */
    public static String[] getArr(List<String> listKits) {
        String[]
                strArray = new String[listKits.size()];
        for (int i = 0; i < listKits.size(); i++) {
            String pah = listKits.get(i);
            strArray[i] = pah;
        }
        return strArray;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only the first tab is refreshed directly; storing the type afterwards lets later tab
     * selections refresh the other tab with it.
     */
    public void Refresh(int type){
        ((Fragment_SameCity) mFragments.get(0)).Refresh(type);
        this.type = type;
    }
}
