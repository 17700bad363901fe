/*
 * Connects a User_Management_Activity to the views of its layout: the constructor looks up each
 * required view by id, checks its type and stores it in the activity's fields, and routes the back
 * icon's clicks to the activity's onViewClicked. unbind reverses this by clearing those fields and
 * the listener, and it may run only once per binding.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.CustomViewPager;

public class User_Management_Activity_ViewBinding implements Unbinder {
  private User_Management_Activity target;

  /**
   * Holds the back icon so unbind can detach its click listener after the target's fields have
   * been nulled.
   */
  private View activityTitleIncludeLeftIvView;

  public User_Management_Activity_ViewBinding(User_Management_Activity target) {
    // Binds against the window's decor view, so every id is searched for across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public User_Management_Activity_ViewBinding(final User_Management_Activity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the description names both the field and the click
    // handler that depend on this view.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // The debouncing listener ignores a click that follows a handled one too quickly, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    // The tab strip and the pager are found only as views here; the binding does not link them to
    // each other.
    target.manageTl = Utils.findRequiredViewAsType(source, R.id.manage_tl, "field 'manageTl'", SlidingTabLayout.class);
    target.manageVp = Utils.findRequiredViewAsType(source, R.id.manage_vp, "field 'manageVp'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    User_Management_Activity target = this.target;
    // A second call fails here instead of clearing already-null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.manageTl = null;
    target.manageVp = null;

    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
  }
}
