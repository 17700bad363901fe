/*
 * Hosts two NationwideFragment tabs in a view pager and keeps the filter and sort choices in
 * static fields, then calls Refreshs on the current tab after each change. The screen and sort
 * buttons and the second tab are gated by the is_pay preference; when it is 0 a popup appears and
 * a popup result of 2 opens Login_Pay_Activity. A result from DsSkillListActivity sets either a
 * skill type by category name or a specific skill id.
 */
package com.tm.rentpomelo.view.fragment.main.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.home.DsSkillListActivity;
import com.tm.rentpomelo.view.activity.login.Login_Activity;
import com.tm.rentpomelo.view.activity.login.Login_Pay_Activity;
import com.tm.rentpomelo.view.popwindows.WalkPopWiondow;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class SendOrderFragment extends BaseFragment {

    /**
     * Static, so the chosen skill id outlives this instance and is visible to other classes; empty
     * means no specific skill.
     */
    public static String semd_SKill_Id = "";
    public static String skill_type = "";


    @BindView(R.id.send_slide_tl)
    SlidingTabLayout SlideTl;
    @BindView(R.id.send_vp)
    CustomViewPager orderVp;
    @BindView(R.id.order_parent_layout)
    LinearLayout orderParentLayout;
    @BindView(R.id.sort_tv)
    TextView sort_tv;
    @BindView(R.id.skill_name_tv)
    TextView skill_name_tv;

    private static final String TYPE = "from";
    Activity activity;
    String id;


    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Holds the current sort label text; onViewClicked toggles it between the two labels and
     * copies the label here.
     */
    public static String sort = "当前时间排序";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }


    public static SendOrderFragment newInstance(String from) {
        SendOrderFragment fragment = new SendOrderFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, from);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Index of the selected tab, used to pick which child to refresh; the payment popup resets it
     * to 0.
     */
    private int position = 0;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        names.add("全国");
        names.add("附近");
        initTab();
    }


    @OnClick({R.id.screen_tv, R.id.sort_tv})
    public void onViewClicked(View view) {
        // With is_pay 0 both buttons show the popup instead of acting.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {

            new WalkPopWiondow(activity, orderParentLayout).setTg_listener(result -> {
                if (result == 2) {
                    startActivity(new Intent(activity, Login_Pay_Activity.class));
                }
            });

        } else {
            switch (view.getId()) {
                case R.id.screen_tv:
                    startActivityForResult(new Intent(activity, DsSkillListActivity.class), 11112);
                    break;
                case R.id.sort_tv:
                    if (sort_tv.getText().equals("当前时间排序")) {
                        sort_tv.setText("发布时间排序");
                    } else {
                        sort_tv.setText("当前时间排序");
                    }
                    sort = sort_tv.getText().toString();
                    ((NationwideFragment) mFragments.get(position)).Refreshs();
                    break;
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on resultCode, so DsSkillListActivity must return 11112 as its result code
        // for anything to change.
        if (resultCode == 11112) {
            //刷新数据
            if (data.getStringExtra("id").equals("id")) {
                semd_SKill_Id = "";
                String name = data.getStringExtra("name");
                switch (name) {
                    case "线上":
                        skill_type = "1";
                        skill_name_tv.setText("(线上)");
                        break;
                    case "线下":
                        skill_type = "2";
                        skill_name_tv.setText("(线下)");
                        break;
                    case "全部":
                        skill_type = "";
                        skill_name_tv.setText("(全部)");
                        break;
                }
            } else {
                // A specific skill clears the category type so only one filter is set at a time.
                semd_SKill_Id =  data.getStringExtra("id")+"";
                skill_type = "";
                skill_name_tv.setText("(" + data.getStringExtra("name") + ")");
            }

            ((NationwideFragment) mFragments.get(position)).Refreshs();

        }

    }




    /**
     * 初始化Tab
     */
    private void initTab() {
        // Titles come from names in the same order as mFragments, so tab i shows fragment i.
        String[] array = getArr(new ArrayList<>(names));
        mFragments.add(NationwideFragment.newInstance(names.get(0)));
        mFragments.add(NationwideFragment.newInstance(names.get(1)));
        SlideTl.setViewPager(orderVp, array, getChildFragmentManager(), mFragments);
        SlideTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                SendOrderFragment.this.position = position;

                // Tab 0 needs no check; other tabs act only for a logged-in user. Without payment
                // any popup result sends the view back to tab 0, and with payment the chosen tab
                // refreshes.
                if (position != 0) {
                    if (Login_Activity.isLogin(activity)) {
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                            new WalkPopWiondow(activity, orderParentLayout).setTg_listener(result -> {
                                SendOrderFragment.this.position = 0;
                                SlideTl.setCurrentTab(0);
                                if (result == 2) {
                                    startActivity(new Intent(activity, Login_Pay_Activity.class));
                                }
                            });

                        } else {
                            ((NationwideFragment) mFragments.get(position)).Refresh();
                        }

                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Copies the list in order; an empty list gives an empty array.
     */
    public static String[] getArr(List<String> lists) {
        String[] a = new String[lists.size()];
        for (int i = 0; i < lists.size(); i++) {
            a[i] = lists.get(i);
        }
        return a;
    }

    @Override
    public int getContentViewId() {
        return R.layout.sendorderfragment;
    }
}
