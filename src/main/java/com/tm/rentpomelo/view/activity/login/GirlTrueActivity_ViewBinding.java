/*
 * Binds GirlTrueActivity's title TextView and forwards clicks on the title's left icon and next_tv
 * to its onViewClicked; unbind later clears the field and removes both listeners, and may run only
 * once.
 */
package com.tm.rentpomelo.view.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class GirlTrueActivity_ViewBinding implements Unbinder {
  private GirlTrueActivity target;

  /**
   * Neither click view has an activity field, so these references are the only way unbind reaches
   * them.
   */
  private View activityTitleLeftClickView;
  private View nextTvClickView;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public GirlTrueActivity_ViewBinding(GirlTrueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GirlTrueActivity_ViewBinding(final GirlTrueActivity target, View source) {
    this.target = target;

    View view;
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    // The description names only the method because this view is bound for its click alone; it
    // appears in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    activityTitleLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'onViewClicked'");
    nextTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GirlTrueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeCenterTv = null;

    activityTitleLeftClickView.setOnClickListener(null);
    activityTitleLeftClickView = null;
    nextTvClickView.setOnClickListener(null);
    nextTvClickView = null;
  }
}
