/*
 * Binds views for AnniversaryActivity in the ButterKnife style. The constructor finds the two
 * count texts and puts debounced listeners that call onViewClicked on the back arrow and the
 * open-VIP button; unbind undoes all of it, once.
 */
package com.tm.rentpomelo.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

/**
 * Binds AnniversaryActivity's countdown and count texts and routes the back arrow and the
 * open-VIP button to onViewClicked.
 */
public class AnniversaryActivity_ViewBinding implements Unbinder {
  private AnniversaryActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View viewBack;

  private View viewOpenVip;

  public AnniversaryActivity_ViewBinding(final AnniversaryActivity target, View source) {
    this.target = target;

    View view;
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    viewBack = view;
    // A second click before the main thread's next turn is dropped, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_tv, "method 'onViewClicked'");
    viewOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnniversaryActivity target = this.target;
    // target is cleared by the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time_tv = null;
    target.num_tv = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOpenVip.setOnClickListener(null);
    viewOpenVip = null;
  }
}
