/*
 * Binds the activity's views: the constructor looks up each required id in a source view and
 * stores it in the activity's fields. It also attaches a debounced click listener that forwards
 * back-icon taps to onViewClicked. unbind nulls those fields and detaches the listener, and it may
 * succeed only once.
 */
package com.tm.rentpomelo.dsview.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Accept_Offer_Activity_ViewBinding implements Unbinder {
  private Accept_Offer_Activity target;

  private View leftIvView;

  public Accept_Offer_Activity_ViewBinding(Accept_Offer_Activity target) {
    // Without an explicit source, every lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Accept_Offer_Activity_ViewBinding(final Accept_Offer_Activity target, View source) {
    this.target = target;

    View view;
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.acceptRv = Utils.findRequiredViewAsType(source, R.id.accept_rv, "field 'acceptRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    // The view is kept in a field so that unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    Accept_Offer_Activity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeCenterTv = null;
    target.acceptRv = null;
    target.refreshFind = null;

    // Removing the listener drops its captured reference to the activity, so a late click cannot
    // reach it.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
