/*
 * Hosts the post feed inside a pager with a single DtFragment page, beneath a bar of filter
 * controls. Tapping all_layout or near_layout opens a popup anchored under top_layout. The chosen
 * option recolors the labels, sets the pager item and calls DtFragment.refresh with a position (0
 * or 1) and a sex string, so the child reloads. near_layout first checks login, payment and
 * membership preferences and may show a recharge prompt instead. sort_tv opens the publish screen
 * after payment and verification checks, in the same way as the button in DtFragment.
 */
package com.tm.rentpomelo.view.fragment.main.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;


import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.widget.CustomViewPager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.view.activity.login.GirlTrueActivity;
import com.tm.rentpomelo.view.activity.login.Login_Activity;
import com.tm.rentpomelo.view.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.view.activity.user.DynamicActivity;
import com.tm.rentpomelo.view.adapter.MyPagerAdapter;
import com.tm.rentpomelo.view.popwindows.CategoryPopWiondow;
import com.tm.rentpomelo.view.popwindows.Dt_City_PopupWindows;
import com.tm.rentpomelo.view.popwindows.Dt_Near_PopupWindows;
import com.tm.rentpomelo.view.popwindows.TrueRePopWiondow;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DtParentFragment extends BaseFragment {
    Dt_Near_PopupWindows dt_near_popupWindows;
    Dt_City_PopupWindows dt_city_popupWindows;
    CategoryPopWiondow   categoryPopWiondow;
    /**
     * Set in onAttach; used as the context for popups and intents.
     */
    Activity activity;
    LinearLayout    all_layout;
    TextView        all_tv;
    TextView        all_tv1;
    TextView        all_tv2;
    LinearLayout    near_layout;
    TextView        near_tv;
    TextView        sort_tv;
    RelativeLayout  orderParentLayout;
    RelativeLayout  top_layout;
    CustomViewPager orderVp;

    /**
     * Labels for the pager pages; its first entry is passed to DtFragment.newInstance.
     */
    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Read from the "sex" preference in initAllMembersView with default 2; only the sort_tv branch
     * consults it.
     */
    private int sex      = 1;
    /**
     * 0 selects the all-regions filter and 1 the nearby filter; it is passed to refresh and used
     * as the pager item.
     */
    private int position = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    public static DtParentFragment newInstance(String from) {
        DtParentFragment orderFragment = new DtParentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dtparenfragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        all_layout = mRootView.findViewById(R.id.all_layout);
        all_tv = mRootView.findViewById(R.id.all_tv);
        all_tv1 = mRootView.findViewById(R.id.all_tv1);
        all_tv2 = mRootView.findViewById(R.id.all_tv2);
        near_layout = mRootView.findViewById(R.id.near_layout);
        near_tv = mRootView.findViewById(R.id.near_tv);
        sort_tv = mRootView.findViewById(R.id.sort_tv);
        orderParentLayout = mRootView.findViewById(R.id.order_parent_layout);
        top_layout = mRootView.findViewById(R.id.top_layout);
        orderVp = mRootView.findViewById(R.id.send_vp);
        // The three clickable controls share onViewClicked, which switches on the view id.
        for (int id : new int[]{R.id.all_layout, R.id.near_layout, R.id.sort_tv}) {
            mRootView.findViewById(id).setOnClickListener(this::onViewClicked);
        }
        // initTab reads names.get(0), so this entry must be added before it runs.
        names.add("全国");
        sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 2);
        initTab();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_layout:
                // A new popup is built on each tap and kept in the field so that its click
                // callback can dismiss it.
                showAsDropDown(dt_city_popupWindows = new Dt_City_PopupWindows(activity), top_layout, 0, 0);
                dt_city_popupWindows.setPopOnClick(new Dt_City_PopupWindows.PopOnClick() {
                    @Override
                    public void Onclick(int type) {
                        // position is forced to 0 here, so the child reloads with the "全国" filter
                        // and the chosen sex string: type 1 gives "all", 2 gives "man", and any
                        // other value gives "woman".
                        dt_city_popupWindows.dismiss();
                        position = 0;
                        orderVp.setCurrentItem(position);
                        // Active filter labels use #333333 and inactive ones #666666.
                        all_tv1.setTextColor(Color.parseColor("#333333"));
                        all_tv.setTextColor(Color.parseColor("#333333"));
                        all_tv2.setTextColor(Color.parseColor("#666666"));

                        near_tv.setTextColor(Color.parseColor("#666666"));
                        ((DtFragment) mFragments.get(position)).refresh(position, type == 1 ? "all" : type == 2 ? "man" : "woman");

                        all_tv.setText(type == 1 ? "(全部)" : type == 2 ? "(男生)" : "(女生)");


                    }
                });
                break;
            case R.id.near_layout:
                // position is set to 1 up front and reset to 0 on the paths that do not open the
                // nearby popup.
                position = 1;
                // If the user is not logged in, no popup opens, but the recoloring after this
                // block still runs.
                if (Login_Activity.isLogin(activity)) {
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                        position = 0;
                        orderVp.setCurrentItem(position);
                        goToCertification(activity);
                    } else {

                        // The recharge prompt appears only when cityUnline is not "1", is_member
                        // is "0" and the stored sex is not 2; otherwise the nearby popup opens.
                        if ((!(Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline").equals("1")) && (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "0"))) && (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) != 2)) {
                            position = 0;
                            // Returning here also skips the recoloring below, so a repeated tap
                            // while the prompt is showing changes nothing.
                            if (categoryPopWiondow != null && categoryPopWiondow.isShowing()) {
                                return;
                            }
                            categoryPopWiondow = new CategoryPopWiondow(activity, orderParentLayout, 2);
                            // The pager returns to item 0 for any choice; choice 1 also opens
                            // HeartBRechargeActivity with a "type" extra.
                            categoryPopWiondow.setTg_listener(choice -> {
                                orderVp.setCurrentItem(0);
                                if (choice == 1) {
                                    startActivity(new Intent(activity, HeartBRechargeActivity.class).putExtra("type", "type"));
                                }
                            });

                        } else {
                            showAsDropDown(dt_near_popupWindows = new Dt_Near_PopupWindows(activity), top_layout, 0, 0);
                            dt_near_popupWindows.setPopOnClick(new Dt_Near_PopupWindows.PopOnClick() {
                                @Override
                                public void Onclick(int type) {
                                    dt_near_popupWindows.dismiss();
                                    position = 1;
                                    orderVp.setCurrentItem(position);
                                    all_tv1.setTextColor(Color.parseColor("#333333"));
                                    all_tv.setTextColor(Color.parseColor("#333333"));
                                    all_tv2.setTextColor(Color.parseColor("#666666"));
                                    near_tv.setTextColor(Color.parseColor("#666666"));
                                    // only one feed page exists; position selects the nearby filter
                                    ((DtFragment) mFragments.get(0)).refresh(position, type == 1 ? "all" : type == 2 ? "man" : "woman");
                                    near_tv.setText(type == 1 ? "(全部)" : type == 2 ? "(男生)" : "(女生)");
                                }
                            });

                        }
                    }
                }

                // Runs for every near_layout tap that gets this far, including when the user is
                // not logged in or is sent to certification, and marks the nearby labels active.
                near_tv.setTextColor(Color.parseColor("#333333"));
                all_tv2.setTextColor(Color.parseColor("#333333"));
                all_tv1.setTextColor(Color.parseColor("#666666"));
                all_tv.setTextColor(Color.parseColor("#666666"));
                break;
            case R.id.sort_tv:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(activity);
                } else {
                    // Same gate as DtFragment's publish button: users with sex 2 and is_real not 1
                    // get the verification popup, and everyone else opens DynamicActivity.
                    if (sex == 2) {
                        if (Tools.getSharedPreferencesValues(activity, "is_real", 0) != 1) {
                            new TrueRePopWiondow(activity, orderParentLayout, Tools.getSharedPreferencesValues(activity, "is_real", 0), "发布动态").setTg_listener(choice -> {
                                if (Tools.getSharedPreferencesValues(activity, "open_auto_check").equals("1")) {
                                    startActivity(new Intent(activity, GirlTrueActivity.class));
                                } else {
                                    startActivity(new Intent(activity, TwoTrueActivity.class));
                                }
                            });
                        } else {
                            startActivity(new Intent(activity, DynamicActivity.class));
                        }
                    } else {
                        startActivity(new Intent(activity, DynamicActivity.class));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * On API 24 and above, the popup height is set to the space between the anchor's visible
     * bottom and the bottom of the screen. For example, a 2000 px display with the anchor ending
     * at 300 gives a 1700 px popup. Older versions show the popup with its own height.
     */
    public static void showAsDropDown(PopupWindow pw, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            pw.setHeight(height);
            pw.showAsDropDown(anchor, xoff, yoff);
        } else {
            pw.showAsDropDown(anchor, xoff, yoff);
        }
    }

    private void initTab() {


        // Only one page is created, so both filter popups drive the same DtFragment instance.
        mFragments.add(DtFragment.newInstance(names.get( 0)));

        MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager());
        mAdapter.setFragments(mFragments);
        orderVp.setOffscreenPageLimit(mFragments.size());
        orderVp.setAdapter(mAdapter);
        orderVp.setPagingEnabled(false);
        // Called after the first setOffscreenPageLimit, so 7 is the value last passed.
        orderVp.setOffscreenPageLimit(7);
    }

    /**
     * Copies the list into an array of the same size, in order; an empty list gives a zero-length
     * array.
     */
    public static String[] getArr(List<String> strings) {
        String[] strings1 = new String[strings.size()];
        for (int i = 0; i < strings.size(); i++) {
            strings1[i] = strings.get(i);
        }
        return strings1;
    }
}
