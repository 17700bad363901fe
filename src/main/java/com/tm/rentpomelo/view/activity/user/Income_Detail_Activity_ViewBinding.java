/*
 * Connects Income_Detail_Activity's six view fields to views under a source view. Both title icons
 * are wired to the single onViewClicked, which tells them apart by view id. Construction throws if
 * any view is missing or has the wrong type. unbind nulls the fields, detaches both listeners, and
 * throws on a second call.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.CustomViewPager;

public class Income_Detail_Activity_ViewBinding implements Unbinder {
  private Income_Detail_Activity target;

  /**
   * Left title icon, kept so its listener can be removed in unbind.
   */
  private View view7f090128;

  /**
   * Right title view, kept for the same reason. Its tap opens the month picker.
   */
  private View view7f09012a;

  public Income_Detail_Activity_ViewBinding(Income_Detail_Activity target) {
    // Searches from the decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public Income_Detail_Activity_ViewBinding(final Income_Detail_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f090128 = view;
    // Debounced, so a quick double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv' and method 'onViewClicked'");
    // Cast to ImageView to match the activity's field type, so the layout must hold an ImageView
    // under this id or the cast throws.
    target.activityTitleIncludeRightTv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", ImageView.class);
    view7f09012a = view;
    // Debounced, so a quick double tap does not call pvTime.show twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentSlideTl = Utils.findRequiredViewAsType(source, R.id.fragment_slide_tl, "field 'fragmentSlideTl'", SlidingTabLayout.class);
    target.firstVp = Utils.findRequiredViewAsType(source, R.id.first_vp, "field 'firstVp'", CustomViewPager.class);
    target.income_detail_layout = Utils.findRequiredViewAsType(source, R.id.income_detail_layout, "field 'income_detail_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Income_Detail_Activity target = this.target;
    // Rejects a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.fragmentSlideTl = null;
    target.firstVp = null;
    target.income_detail_layout = null;

    // Both listeners are detached from the stored views because the target's fields are already
    // null.
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
  }
}
