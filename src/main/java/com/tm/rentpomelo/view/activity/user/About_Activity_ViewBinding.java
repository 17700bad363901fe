/*
 * Connects About_Activity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each required view by id and assigns it to the activity's field. Clickable
 * views also get a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this
 * by nulling the fields and detaching every listener. A second unbind throws.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class About_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a repeated unbind is detected.
   */
  private About_Activity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View activityTitleIncludeLeftIvView;
  private View codeTvView;
  private View baLayoutView;
  private View userXieyiLayoutView;
  private View userSxieyiLayoutView;
  private View fkLayoutView;

  public About_Activity_ViewBinding(About_Activity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public About_Activity_ViewBinding(final About_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent. The description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // The debouncing listener forwards the click to onViewClicked, which then switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    // The right title text is bound as a field but gets no click listener.
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.v_tv = Utils.findRequiredViewAsType(source, R.id.v_tv, "field 'v_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'code_tv' and method 'onViewClicked'");
    target.code_tv = Utils.castView(view, R.id.code_tv, "field 'code_tv'", TextView.class);
    codeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.about_layout = Utils.findRequiredViewAsType(source, R.id.about_layout, "field 'about_layout'", LinearLayout.class);
    // ba_layout, user_xieyi_layout, user_sxieyi_layout and fk_layout are only click targets. The
    // activity holds no field for them, so their views are stored here alone.
    view = Utils.findRequiredView(source, R.id.ba_layout, "method 'onViewClicked'");
    baLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_xieyi_layout, "method 'onViewClicked'");
    userXieyiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sxieyi_layout, "method 'onViewClicked'");
    userSxieyiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fk_layout, "method 'onViewClicked'");
    fkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    About_Activity target = this.target;
    // Throws IllegalStateException if bindings were already cleared, so unbind must run at most
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.v_tv = null;
    target.code_tv = null;
    target.about_layout = null;

    // Clearing each listener drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    baLayoutView.setOnClickListener(null);
    baLayoutView = null;
    userXieyiLayoutView.setOnClickListener(null);
    userXieyiLayoutView = null;
    userSxieyiLayoutView.setOnClickListener(null);
    userSxieyiLayoutView = null;
    fkLayoutView.setOnClickListener(null);
    fkLayoutView = null;
  }
}
