/*
 * Binds TwoTrueActivity's views from a root view and sends clicks on its back icon and on login_tv
 * to onViewClicked; unbind undoes all of this. Each required lookup throws if the id is missing
 * from the layout. The click listeners are ButterKnife debouncing listeners, so rapid repeated
 * taps collapse into one call.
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

public class TwoTrueActivity_ViewBinding implements Unbinder {
  private TwoTrueActivity target;

  private View activityTitleIncludeLeftIvView;

  private View loginTvView;

  /**
   * Uses the window's decor view as the root, so the lookups cover the whole activity layout.
   */
  public TwoTrueActivity_ViewBinding(TwoTrueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TwoTrueActivity_ViewBinding(final TwoTrueActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    // The view is kept here so unbind can still remove its listener after the matching field on
    // the target has been cleared.
    activityTitleIncludeLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both bound views share this single handler, which tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.shoushiIv = Utils.findRequiredViewAsType(source, R.id.shoushi_iv, "field 'shoushiIv'", ImageView.class);
    target.shoushiExampleIv = Utils.findRequiredViewAsType(source, R.id.shoushi_example_iv, "field 'shoushiExampleIv'", ImageView.class);
    target.upHeadLayout = Utils.findRequiredViewAsType(source, R.id.up_head_layout, "field 'upHeadLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tiaoguoTv = Utils.findRequiredViewAsType(source, R.id.tiaoguo_tv, "field 'tiaoguoTv'", TextView.class);
    target.true_verify_layout = Utils.findRequiredViewAsType(source, R.id.true_verify_layout, "field 'true_verify_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TwoTrueActivity target = this.target;
    // A second call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.shoushiIv = null;
    target.shoushiExampleIv = null;
    target.upHeadLayout = null;
    target.loginTv = null;
    target.tiaoguoTv = null;
    target.true_verify_layout = null;

    // Removing the listeners drops their captured reference to the target activity.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
  }
}
