/*
 * Shows four income-detail tabs and lets the user filter the visible tab by month. initData stores
 * the tab titles and then builds one Income_Detail_Fragment per index 0 to 3. It attaches these
 * fragments to the sliding tab layout and its view pager, and then builds the date picker.
 * Switching tabs moves the indicator image and records the tab index in position1. Confirming a
 * date formats it as year and month and passes that string to the fragment at position1 through
 * refresh.
 */
package com.tm.rentpomelo.view.activity.user;

import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.widget.CustomViewPager;
import com.tm.rentpomelo.view.fragment.main.usermanagement.Income_Detail_Fragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Income_Detail_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    ImageView activityTitleIncludeRightTv;
    @BindView(R.id.fragment_slide_tl)
    SlidingTabLayout fragmentSlideTl;
    @BindView(R.id.first_vp)
    CustomViewPager firstVp;
    @BindView(R.id.income_detail_layout)
    LinearLayout income_detail_layout;
    /**
     * Holds the tab titles. Their order must match the fragment indices, so title i labels the
     * fragment created with newInstance(i).
     */
    private List<String> names = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the selected tab, starting at 0 because the first tab is selected first. The picker
     * callback uses it to pick the fragment to refresh.
     */
    public int position1 = 0;
    /**
     * Created in initTimePicker, which initData calls, and shown when the right title icon is
     * tapped.
     */
    TimePickerView pvTime;
    /**
     * Last picked month in yyyy-MM form, also handed straight to the current fragment.
     */
    private String time;

    @Override
    public int addContentView() {
        return R.layout.activity_income_detail;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("我的明细");
        names.add("流水明细");
        names.add("支出明细");
        names.add("充值明细");
        names.add("提现明细");
        initTab();
        initTimePicker();
    }

    /**
     * Copies the list into an array of the same size and order. An empty list gives an empty
     * array.
     */
    public static String[] getArr(List< String> list) {
        String[] stringArray = new String[list.size()];
        for(int i = 0; i < list.size(); i++) {
            stringArray[i] = list.get(i);
        }
        return stringArray;
    }


    private void initTab() {
        String[] arr = getArr(new ArrayList<>(names));
        // Clearing first keeps the list at exactly four fragments if initTab runs again.
        mFragments.clear();
        mFragments.add(Income_Detail_Fragment.newInstance(0));
        mFragments.add(Income_Detail_Fragment.newInstance(1));
        mFragments.add(Income_Detail_Fragment.newInstance(2));
        mFragments.add(Income_Detail_Fragment.newInstance(3));
        // The four titles and the four fragments are paired by index, so both lists must stay the
        // same length.
        fragmentSlideTl.setViewPager(firstVp,
                arr,
                this,
                mFragments);
        // Only the first tab's indicator image is made visible here, matching position1 = 0 before
        // any tab has been selected.
        fragmentSlideTl.getTab_iv(0).setVisibility(View.VISIBLE);
        viewListener();
    }

    private void viewListener() {
        fragmentSlideTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                position1 = position;
                // Shows the indicator for the chosen tab and hides the rest. For example,
                // selecting position 2 shows image 2 and hides 0, 1 and 3. The loop runs over
                // names.size(), which is four.
                for (int i = 0; i < names.size(); i++) {
                    if(i == position){
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.VISIBLE);
                    }else{
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                // Opens the picker built in initTimePicker. The chosen date reaches the fragment
                // only through onTimeSelect.
                pvTime.show(income_detail_layout);
                break;
        }
    }
    private void initTimePicker() {
        // The cast holds because initTab fills mFragments only with Income_Detail_Fragment
        // instances.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                time = getTime(date);
                ((Income_Detail_Fragment) mFragments.get(position1)).refresh(time);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();

        // The picker is built in dialog mode, and the dialog is null-checked before it is
        // restyled.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Full width with wrap-content height at the bottom, so the picker spans the screen
            // edge to edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM); //改成Bottom,底部显示
            }
        }

    }

    /**
     * Builds a new SimpleDateFormat on each call and returns the year-month string that is handed
     * to refresh.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

}
