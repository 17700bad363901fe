/*
 * Connects RedHistoryActivity's fields to views found under a source view. It attaches one
 * debounced click listener, on the left title image, that forwards to onViewClicked. The right
 * title text is bound as a plain field with no listener. unbind clears every field and that
 * listener, and throws if it is called again.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class RedHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind sets it to null so a repeated call can be detected.
   */
  private RedHistoryActivity target;

  /**
   * Left title image, kept only so unbind can remove its listener.
   */
  private View view2131296552;

  @UiThread
  public RedHistoryActivity_ViewBinding(RedHistoryActivity target) {
    // The decor view is the search root, so every id below must be in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedHistoryActivity_ViewBinding(final RedHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing, with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    // initData uses allTv, cRv and refreshFind right away, so a missing view fails here with its
    // field name instead of as a null dereference there.
    target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
    target.cRv = Utils.findRequiredViewAsType(source, R.id.c_rv, "field 'cRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedHistoryActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.allTv = null;
    target.cRv = null;
    target.refreshFind = null;

    // Detaching the listener releases its captured reference to the activity.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
  }
}
