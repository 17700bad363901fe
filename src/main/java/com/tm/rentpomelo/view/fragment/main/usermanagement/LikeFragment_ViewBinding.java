/*
 * Binds LikeFragment's six view fields to views in the inflated layout and routes like_iv's clicks
 * to onViewClicked. The click goes through ButterKnife's DebouncingOnClickListener, which drops a
 * repeat click that arrives before the previous one has been dispatched. unbind clears every field
 * and detaches the click listener, and calling it a second time throws.
 */
package com.tm.rentpomelo.view.fragment.main.usermanagement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class LikeFragment_ViewBinding implements Unbinder {
  private LikeFragment target;

  /**
   * Kept so unbind can detach the listener from the same view after the target's fields are
   * cleared.
   */
  private View likeIvView;

  public LikeFragment_ViewBinding(final LikeFragment target, View source) {
    this.target = target;

    target.firstChildRv = Utils.findRequiredViewAsType(source, R.id.first_child_rv, "field 'firstChildRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", RelativeLayout.class);
    // The single lookup serves both as the like_iv field and as the click source, so the error
    // message names both uses.
    View view = Utils.findRequiredView(source, R.id.like_iv, "field 'like_iv' and method 'onViewClicked'");
    target.like_iv = Utils.castView(view, R.id.like_iv, "field 'like_iv'", LinearLayout.class);
    likeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.dz_layout = Utils.findRequiredViewAsType(source, R.id.dz_layout, "field 'dz_layout'", LinearLayout.class);
    target.dz_tv = Utils.findRequiredViewAsType(source, R.id.dz_tv, "field 'dz_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    LikeFragment target = this.target;
    // The target is nulled before any field is cleared, so a second unbind call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstChildRv = null;
    target.refreshFind = null;
    target.orderLayout = null;
    target.like_iv = null;
    target.dz_layout = null;
    target.dz_tv = null;

    // Detaching the listener drops its reference to the target, so the view no longer holds the
    // fragment.
    likeIvView.setOnClickListener(null);
    likeIvView = null;
  }
}
