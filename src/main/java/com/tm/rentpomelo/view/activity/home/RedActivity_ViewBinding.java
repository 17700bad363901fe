/*
 * Connects a RedActivity to its layout. The constructor finds each required view under a source
 * view and stores it in the activity's fields. It also adds debounced click listeners to the left
 * title image and the right title text; both forward to target.onViewClicked. The two View fields
 * keep those clickable views so unbind can detach their listeners later. unbind runs once after
 * the constructor, and a second call throws because target is already null.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class RedActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private RedActivity target;

  /**
   * Left title image, kept only so unbind can remove its click listener.
   */
  private View view2131296552;

  private View view2131296554;

  @UiThread
  public RedActivity_ViewBinding(RedActivity target) {
    // With only the activity given, the window's decor view is the search root, so every id must
    // exist somewhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedActivity_ViewBinding(final RedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in the message,
    // so a layout missing this view fails here rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view2131296552 = view;
    // The debounced listener drops a click that arrives before the previous one is handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    // The right title text feeds the same onViewClicked as the left image, which receives the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv' and method 'onViewClicked'");
    target.activityTitleIncludeRightTv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.cRv = Utils.findRequiredViewAsType(source, R.id.c_rv, "field 'cRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.cpLayout = Utils.findRequiredViewAsType(source, R.id.cp_layout, "field 'cpLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedActivity target = this.target;
    // Copying target to a local lets this.target be nulled first while the activity's fields are
    // still cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.cRv = null;
    target.refreshFind = null;
    target.cpLayout = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
  }
}
