/*
 * Binds HasPutaway_Activity's annotated fields to views in its layout and wires the three
 * clickable views to onViewClicked. The constructor looks up each id under the source view, casts
 * the view to the field's type and assigns it on the target; Utils reports the quoted field
 * description if an id is missing or has the wrong type. The clickable views are also kept here so
 * that unbind can detach their listeners, and unbind nulls every bound field. unbind may run only
 * once per binding.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class HasPutaway_Activity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private HasPutaway_Activity target;

  /**
   * These three views are kept only so that unbind can remove the click listeners set in the
   * constructor.
   */
  private View leftIvView;
  private View addQualificationsView;
  private View addView;

  public HasPutaway_Activity_ViewBinding(HasPutaway_Activity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public HasPutaway_Activity_ViewBinding(final HasPutaway_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.qualificationRv = Utils.findRequiredViewAsType(source, R.id.qualification_rv, "field 'qualificationRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.setting_layout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'setting_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_qualifications_tv, "field 'add_qualifications_tv' and method 'onViewClicked'");
    target.add_qualifications_tv = Utils.castView(view, R.id.add_qualifications_tv, "field 'add_qualifications_tv'", TextView.class);
    addQualificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'add_tv' and method 'onViewClicked'");
    target.add_tv = Utils.castView(view, R.id.add_tv, "field 'add_tv'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HasPutaway_Activity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.qualificationRv = null;
    target.refreshFind = null;
    target.setting_layout = null;
    target.add_qualifications_tv = null;
    target.add_tv = null;

    // The listeners are removed before the references are dropped, because each listener captures
    // target and would otherwise stay attached to its view.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    addQualificationsView.setOnClickListener(null);
    addQualificationsView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
