/*
 * Binds Withdraw_Detaile_Activity's title bar and its income_detail_layout container by id. Only
 * the back arrow gets a click listener, which forwards to onViewClicked. unbind clears the fields
 * and that listener and throws if called twice.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Withdraw_Detaile_Activity_ViewBinding implements Unbinder {
  private Withdraw_Detaile_Activity target;

  /**
   * Only the back arrow has a listener, so it is the one view kept here for removal in unbind.
   */
  private View leftIvClick;

  public Withdraw_Detaile_Activity_ViewBinding(Withdraw_Detaile_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Withdraw_Detaile_Activity_ViewBinding(final Withdraw_Detaile_Activity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    // The income container has no click handler; findRequiredViewAsType throws if the id is absent
    // or the view is not a LinearLayout.
    target.incomeDetailLayout = Utils.findRequiredViewAsType(source, R.id.income_detail_layout, "field 'incomeDetailLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Withdraw_Detaile_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.incomeDetailLayout = null;

    // Removed through the saved reference because activityTitleIncludeLeftIv was set to null
    // above.
    leftIvClick.setOnClickListener(null);
    leftIvClick = null;
  }
}
