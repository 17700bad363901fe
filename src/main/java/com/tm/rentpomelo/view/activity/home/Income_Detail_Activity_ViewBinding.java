/*
 * Connects Income_Detail_Activity's fields to the views in its layout. Clicks on five views (left
 * title icon, right title text, search icon, start time and end time) go to its onViewClicked,
 * which switches on the view id. Every lookup is required, so a missing id or a wrong view type
 * makes construction fail. The five clickable views are kept in fields, so unbind can remove their
 * listeners after clearing the twelve bound fields. unbind can run only once.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Income_Detail_Activity_ViewBinding implements Unbinder {
  private Income_Detail_Activity target;

  /**
   * Each of these five fields keeps one clickable view, set once in the constructor, so unbind can
   * remove its listener.
   */
  private View view2131296552;

  private View view2131296554;

  private View view2131299021;

  private View view2131299201;

  private View view2131297213;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs.
   */
  public Income_Detail_Activity_ViewBinding(Income_Detail_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains the layout's ids, because every lookup searches beneath
   * it.
   */
  public Income_Detail_Activity_ViewBinding(final Income_Detail_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view2131296552 = view;
    // Butter Knife's debouncing listener ignores repeat clicks until the main thread has handled
    // the first, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv' and method 'onViewClicked'");
    target.activityTitleIncludeRightTv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right title icon is bound but gets no listener, so tapping it does nothing here.
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onViewClicked'");
    target.searchIv = Utils.castView(view, R.id.search_iv, "field 'searchIv'", ImageView.class);
    view2131299021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start and end time texts also act as buttons; the activity opens the time picker when
    // they are clicked.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTimes' and method 'onViewClicked'");
    target.startTimes = Utils.castView(view, R.id.start_time, "field 'startTimes'", TextView.class);
    view2131299201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTimes' and method 'onViewClicked'");
    target.endTimes = Utils.castView(view, R.id.end_time, "field 'endTimes'", TextView.class);
    view2131297213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound without listeners. The activity passes income_layout to the
    // picker's show call.
    target.incomeDRv = Utils.findRequiredViewAsType(source, R.id.income_d_rv, "field 'incomeDRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.all_price_tv = Utils.findRequiredViewAsType(source, R.id.all_price_tv, "field 'all_price_tv'", TextView.class);
    target.income_layout = Utils.findRequiredViewAsType(source, R.id.income_layout, "field 'income_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Income_Detail_Activity target = this.target;
    // The first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.searchEdt = null;
    target.searchIv = null;
    target.startTimes = null;
    target.endTimes = null;
    target.incomeDRv = null;
    target.refreshFind = null;
    target.all_price_tv = null;
    target.income_layout = null;

    // Listeners are removed before each reference is dropped, so the views stop holding the
    // activity through the anonymous listeners.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131299021.setOnClickListener(null);
    view2131299021 = null;
    view2131299201.setOnClickListener(null);
    view2131299201 = null;
    view2131297213.setOnClickListener(null);
    view2131297213 = null;
  }
}
