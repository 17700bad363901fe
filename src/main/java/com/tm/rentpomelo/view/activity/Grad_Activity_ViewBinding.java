/*
 * Connects Grad_Activity's annotated view fields to views in its layout and later releases them.
 * The constructor looks up each id under a root view and stores the result in the matching field.
 * unbind nulls those fields and can run only once per binding.
 */
package com.tm.rentpomelo.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Grad_Activity_ViewBinding implements Unbinder {
  private Grad_Activity target;

  public Grad_Activity_ViewBinding(Grad_Activity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  public Grad_Activity_ViewBinding(Grad_Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // from source or has another view type. A layout that lacks any of these ten views therefore
    // fails here instead of later.
    target.activityTitleIncludeLeftIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.dyRv = Utils.findRequiredViewAsType(source, R.id.dy_rv, "field 'dyRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refreshFind, "field 'refreshFind'", SmartRefreshLayout.class);
    target.publishNeedTv = Utils.findRequiredViewAsType(source, R.id.publish_need_tv, "field 'publishNeedTv'", TextView.class);
    target.needLayout = Utils.findRequiredViewAsType(source, R.id.need_layout, "field 'needLayout'", LinearLayout.class);
    target.dyLayout = Utils.findRequiredViewAsType(source, R.id.dy_layout, "field 'dyLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    Grad_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the check above and throws
    // instead of running twice.
    this.target = null;

    // Nulling the fields means the activity no longer holds these views after unbinding.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.titleLayout = null;
    target.dyRv = null;
    target.refreshFind = null;
    target.publishNeedTv = null;
    target.needLayout = null;
    target.dyLayout = null;
  }
}
