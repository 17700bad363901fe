/*
 * Binds the title bar, the header layout and the pager of Big_vidoe_Activity by id, and forwards
 * taps on the left title icon to onViewClicked. unbind nulls every bound field and detaches the
 * icon's listener, and it may run only once per binding.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Big_vidoe_Activity_ViewBinding implements Unbinder {
  private Big_vidoe_Activity target;

  private View leftIvView;

  @UiThread
  public Big_vidoe_Activity_ViewBinding(Big_vidoe_Activity target) {
    // Searches the activity's decor view, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Big_vidoe_Activity_ViewBinding(final Big_vidoe_Activity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing view
    // mentions both bindings.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvView = view;
    // Clicks are debounced, so rapid repeated taps reach onViewClicked once instead of calling
    // finish again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.includeLayout = Utils.findRequiredViewAsType(source, R.id.include_layout, "field 'includeLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.big_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Big_vidoe_Activity target = this.target;
    // The nulled target marks the binding as spent, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.includeLayout = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
