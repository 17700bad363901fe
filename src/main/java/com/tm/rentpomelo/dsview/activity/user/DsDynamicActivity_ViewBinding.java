/*
 * Connects DsDynamicActivity to its layout with Butter Knife. The constructor looks up each
 * annotated view under a root view, stores it in the activity's field, and routes the three
 * clickable views to onViewClicked. unbind reverses this by clearing the fields and click
 * listeners, so the activity no longer holds the views. The binding keeps the target and the
 * clickable views until unbind is called, which may happen only once.
 */
package com.tm.rentpomelo.dsview.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class DsDynamicActivity_ViewBinding implements Unbinder {
  private DsDynamicActivity target;

  private View leftIvView;

  private View rightTvView;

  private View publishNeedView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public DsDynamicActivity_ViewBinding(DsDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DsDynamicActivity_ViewBinding(final DsDynamicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // in the error message, so a layout that lacks a view fails at bind time instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    // Kept so that unbind can remove this listener later.
    leftIvView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // does not finish the activity or open the publish screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv' and method 'onViewClicked'");
    target.activityTitleIncludeRightTv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.dyRv = Utils.findRequiredViewAsType(source, R.id.dy_rv, "field 'dyRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.publish_need_tv, "field 'publishNeedTv' and method 'onViewClicked'");
    target.publishNeedTv = Utils.castView(view, R.id.publish_need_tv, "field 'publishNeedTv'", TextView.class);
    publishNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.needLayout = Utils.findRequiredViewAsType(source, R.id.need_layout, "field 'needLayout'", LinearLayout.class);
    target.dy_layout = Utils.findRequiredViewAsType(source, R.id.dy_layout, "field 'dy_layout'", ConstraintLayout.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refreshFind, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DsDynamicActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.dyRv = null;
    target.publishNeedTv = null;
    target.needLayout = null;
    target.dy_layout = null;
    target.refreshFind = null;

    // Removing the listeners drops the anonymous classes' reference to target, which would
    // otherwise keep the activity reachable from the views.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    publishNeedView.setOnClickListener(null);
    publishNeedView = null;
  }
}
