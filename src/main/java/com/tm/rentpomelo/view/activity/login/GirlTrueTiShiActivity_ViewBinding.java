/*
 * Binds GirlTrueTiShiActivity's title text, next_tv and head_iv, and forwards clicks on next_tv,
 * head_iv and the title's left icon to its onViewClicked, which must tell them apart by view id.
 * unbind clears the three fields and detaches the three listeners, and throws if called again.
 */
package com.tm.rentpomelo.view.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class GirlTrueTiShiActivity_ViewBinding implements Unbinder {
  private GirlTrueTiShiActivity target;

  /**
   * Held only so unbind can remove each listener; the left icon has no activity field.
   */
  private View nextTvClickView;
  private View headIvClickView;
  private View activityTitleLeftClickView;

  /**
   * Searches the activity's whole window through its decor view.
   */
  public GirlTrueTiShiActivity_ViewBinding(GirlTrueTiShiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GirlTrueTiShiActivity_ViewBinding(final GirlTrueTiShiActivity target, View source) {
    this.target = target;

    View view;
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    // findRequiredView throws when the id is missing and castView throws when the view is not a
    // TextView, so a mismatched layout fails during binding.
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'next_tv' and method 'onViewClicked'");
    target.next_tv = Utils.castView(view, R.id.next_tv, "field 'next_tv'", TextView.class);
    nextTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_iv, "field 'head_iv' and method 'onViewClicked'");
    target.head_iv = Utils.castView(view, R.id.head_iv, "field 'head_iv'", ImageView.class);
    headIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only, so no field on the activity receives this view.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    activityTitleLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before the rest makes a second unbind fail on this check.
    GirlTrueTiShiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeCenterTv = null;
    target.next_tv = null;
    target.head_iv = null;

    nextTvClickView.setOnClickListener(null);
    nextTvClickView = null;
    headIvClickView.setOnClickListener(null);
    headIvClickView = null;
    activityTitleLeftClickView.setOnClickListener(null);
    activityTitleLeftClickView = null;
  }
}
