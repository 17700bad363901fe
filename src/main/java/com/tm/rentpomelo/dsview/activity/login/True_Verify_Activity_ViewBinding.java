/*
 * Connects True_Verify_Activity's fields and clicks to the views of a root view, under
 * ButterKnife's Unbinder contract. The constructor finds each required view by id and assigns it
 * to the activity's field. The four clickable views get a DebouncingOnClickListener that forwards
 * to onViewClicked, and are also kept in this object's fields. unbind nulls the activity's fields
 * and detaches those listeners, and it may run only once.
 */
package com.tm.rentpomelo.dsview.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class True_Verify_Activity_ViewBinding implements Unbinder {
  private True_Verify_Activity target;

  /**
   * Each of these four fields holds one clickable view, so unbind can remove its listener after
   * the activity's own field has been cleared.
   */
  private View view7f09006c;

  private View view7f09038c;

  private View view7f0907ba;

  private View view7f09084a;

  public True_Verify_Activity_ViewBinding(True_Verify_Activity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public True_Verify_Activity_ViewBinding(final True_Verify_Activity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method; findRequiredView puts it in the
    // exception message when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f09006c = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables on the next main-thread
    // pass, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step, and no extra reference is kept.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.shoushiIv = Utils.findRequiredViewAsType(source, R.id.shoushi_iv, "field 'shoushiIv'", ImageView.class);
    target.shoushiExampleIv = Utils.findRequiredViewAsType(source, R.id.shoushi_example_iv, "field 'shoushiExampleIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    view7f09038c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiaoguo_tv, "field 'tiaoguoTv' and method 'onViewClicked'");
    target.tiaoguoTv = Utils.castView(view, R.id.tiaoguo_tv, "field 'tiaoguoTv'", TextView.class);
    view7f0907ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_head_layout, "field 'up_head_layout' and method 'onViewClicked'");
    target.up_head_layout = Utils.castView(view, R.id.up_head_layout, "field 'up_head_layout'", RelativeLayout.class);
    view7f09084a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.true_verify_layout = Utils.findRequiredViewAsType(source, R.id.true_verify_layout, "field 'true_verify_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    True_Verify_Activity target = this.target;
    // A second call throws instead of running again, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.shoushiIv = null;
    target.shoushiExampleIv = null;
    target.loginTv = null;
    target.tiaoguoTv = null;
    target.up_head_layout = null;
    target.true_verify_layout = null;

    // Removing the listeners drops their references to target, so the views no longer hold on to
    // the activity.
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
    view7f09038c.setOnClickListener(null);
    view7f09038c = null;
    view7f0907ba.setOnClickListener(null);
    view7f0907ba = null;
    view7f09084a.setOnClickListener(null);
    view7f09084a = null;
  }
}
