/*
 * Connects the report screen's fields to views found by id, and connects two click handlers. The
 * constructor looks up each required view in the source view (the window's decor view by default),
 * casts it to the field's type and assigns it to the target. The back icon and the commit text get
 * debounced listeners that forward to onViewClicked. unbind clears every field and listener and
 * works only once.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Report_Activity_ViewBinding implements Unbinder {
  private Report_Activity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view7f090128;

  private View view7f0902e4;

  /**
   * Uses the activity's decor view as the root for all id lookups.
   */
  public Report_Activity_ViewBinding(Report_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Report_Activity_ViewBinding(final Report_Activity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f090128 = view;
    // A debounced listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    view7f0902e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.report_edt = Utils.findRequiredViewAsType(source, R.id.report_edt, "field 'report_edt'", EditText.class);
    target.report_layout = Utils.findRequiredViewAsType(source, R.id.report_layout, "field 'report_layout'", LinearLayout.class);
    target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'noScrollgridview'", GridView.class);
  }

  @Override
  public void unbind() {
    Report_Activity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.commitTv = null;
    target.report_edt = null;
    target.report_layout = null;
    target.noScrollgridview = null;

    // Removing the listeners stops them from calling onViewClicked on an unbound activity.
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
  }
}
