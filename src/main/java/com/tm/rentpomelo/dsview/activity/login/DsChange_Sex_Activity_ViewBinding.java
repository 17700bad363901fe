/*
 * Connects DsChange_Sex_Activity's annotated fields to views in its layout and routes clicks on
 * six views to onViewClicked. The constructor looks each view up under the given root, fails if a
 * required one is missing, stores it in the activity and attaches a debouncing click listener
 * where a method is bound. unbind() reverses this once: it nulls the activity's fields, removes
 * the listeners and drops the held views; a second call throws.
 */
package com.tm.rentpomelo.dsview.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class DsChange_Sex_Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which is how a second unbind() is detected.
   */
  private DsChange_Sex_Activity target;

  /**
   * Views that received a click listener, kept so unbind() can remove it again.
   */
  private View activityTitleIncludeLeftView;
  private View loginView;
  private View changeNanBoxView;
  private View changeNvBoxView;
  private View manIvView;
  private View girlIvView;

  /**
   * Binds against the window's decor view, so any view in the activity's content can be found.
   */
  public DsChange_Sex_Activity_ViewBinding(DsChange_Sex_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DsChange_Sex_Activity_ViewBinding(final DsChange_Sex_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run the re-enable
    // it posts after one click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no bound method are looked up and cast in one step and get no listener.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.sex1Tv = Utils.findRequiredViewAsType(source, R.id.sex_1_tv, "field 'sex1Tv'", TextView.class);
    target.sex2Tv = Utils.findRequiredViewAsType(source, R.id.sex_2_tv, "field 'sex2Tv'", TextView.class);
    target.sex3Tv = Utils.findRequiredViewAsType(source, R.id.sex_3_tv, "field 'sex3Tv'", TextView.class);
    target.sex4Tv = Utils.findRequiredViewAsType(source, R.id.sex_4_tv, "field 'sex4Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sex_iv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sex_iv'", ImageView.class);
    target.change_sex_layout = Utils.findRequiredViewAsType(source, R.id.change_sex_layout, "field 'change_sex_layout'", RelativeLayout.class);
    target.change_sex_iv = Utils.findRequiredViewAsType(source, R.id.change_sex_iv, "field 'change_sex_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.change_nan_box, "field 'change_nan_box' and method 'onViewClicked'");
    target.change_nan_box = Utils.castView(view, R.id.change_nan_box, "field 'change_nan_box'", CheckBox.class);
    changeNanBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_nv_box, "field 'change_nv_box' and method 'onViewClicked'");
    target.change_nv_box = Utils.castView(view, R.id.change_nv_box, "field 'change_nv_box'", CheckBox.class);
    changeNvBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // man_iv and girl_iv have no field in the activity; only their click is bound, and the view is
    // kept here so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.man_iv, "method 'onViewClicked'");
    manIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.girl_iv, "method 'onViewClicked'");
    girlIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DsChange_Sex_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the state check above fails on any later call.
    this.target = null;

    // After this the activity's view fields are null, so its code must not touch them once
    // unbound.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.sex1Tv = null;
    target.sex2Tv = null;
    target.sex3Tv = null;
    target.sex4Tv = null;
    target.loginTv = null;
    target.sex_iv = null;
    target.change_sex_layout = null;
    target.change_sex_iv = null;
    target.change_nan_box = null;
    target.change_nv_box = null;

    // Each listener is removed so these views no longer call back into the activity.
    activityTitleIncludeLeftView.setOnClickListener(null);
    activityTitleIncludeLeftView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    changeNanBoxView.setOnClickListener(null);
    changeNanBoxView = null;
    changeNvBoxView.setOnClickListener(null);
    changeNvBoxView = null;
    manIvView.setOnClickListener(null);
    manIvView = null;
    girlIvView.setOnClickListener(null);
    girlIvView = null;
  }
}
