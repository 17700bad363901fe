/*
 * Binds the user management activity's title bar, tab strip and view pager to its fields. Only the
 * left title icon gets a click listener, which forwards to onViewClicked. unbind nulls the six
 * fields and detaches that listener, and it may run only once.
 */
package com.tm.rentpomelo.dsview.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.CustomViewPager;

public class DsUser_Management_Activity_ViewBinding implements Unbinder {
  private DsUser_Management_Activity target;

  private View activityTitleIncludeLeftIvClickTarget;

  /**
   * Searches from the window's decor view, so the content layout must already be set before
   * binding.
   */
  public DsUser_Management_Activity_ViewBinding(DsUser_Management_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DsUser_Management_Activity_ViewBinding(final DsUser_Management_Activity target,
      View source) {
    this.target = target;

    View view;
    // The lookup is required and fails at bind time if the id is missing. The click forwards to
    // onViewClicked, which finishes the activity for this id.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.manageTl = Utils.findRequiredViewAsType(source, R.id.manage_tl, "field 'manageTl'", SlidingTabLayout.class);
    target.manageVp = Utils.findRequiredViewAsType(source, R.id.manage_vp, "field 'manageVp'", CustomViewPager.class);
  }

  /**
   * A second call throws, because target is cleared first. The stored click view is used to remove
   * the listener, since the activity field is already null by then.
   */
  @Override
  public void unbind() {
    DsUser_Management_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.manageTl = null;
    target.manageVp = null;

    activityTitleIncludeLeftIvClickTarget.setOnClickListener(null);
    activityTitleIncludeLeftIvClickTarget = null;
  }
}
