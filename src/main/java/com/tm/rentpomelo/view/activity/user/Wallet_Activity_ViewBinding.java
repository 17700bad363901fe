/*
 * Binds the Wallet_Activity layout's views into the activity's fields and sends clicks on four of
 * them to its onViewClicked(View) handler. Construction finds each view by id under a root view,
 * checks its type and assigns it. Unbind nulls the eleven fields and detaches the four listeners,
 * and it may be called only once.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Wallet_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private Wallet_Activity target;

  /**
   * These references are kept only so unbind can remove their click listeners.
   */
  private View leftIvBound;
  private View rightTvBound;
  private View withdrawBound;
  private View topUpBound;

  public Wallet_Activity_ViewBinding(Wallet_Activity target) {
    // With the decor view as root, the lookups search the whole window, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Wallet_Activity_ViewBinding(final Wallet_Activity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvBound = view;
    // Debouncing listeners pass the clicked view on; the four ids wired here are the same four
    // that onViewClicked switches over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv' and method 'onViewClicked'");
    target.activityTitleIncludeRightTv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    rightTvBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // walletLayout and the later walletlayout are bound from different ids into different fields.
    target.walletLayout = Utils.findRequiredViewAsType(source, R.id.wallet_layout, "field 'walletLayout'", RelativeLayout.class);
    target.myBalanceTv = Utils.findRequiredViewAsType(source, R.id.my_balance_tv, "field 'myBalanceTv'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balance_layout, "field 'balanceLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.withdraw_tv, "field 'withdrawTv' and method 'onViewClicked'");
    target.withdrawTv = Utils.castView(view, R.id.withdraw_tv, "field 'withdrawTv'", TextView.class);
    withdrawBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_up_tv, "field 'topUpTv' and method 'onViewClicked'");
    target.topUpTv = Utils.castView(view, R.id.top_up_tv, "field 'topUpTv'", TextView.class);
    topUpBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The withdraw popups in Wallet_Activity are anchored to this view.
    target.walletlayout = Utils.findRequiredViewAsType(source, R.id.walletlayout, "field 'walletlayout'", RelativeLayout.class);
    target.all_tv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'all_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    Wallet_Activity target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.walletLayout = null;
    target.myBalanceTv = null;
    target.balanceTv = null;
    target.balanceLayout = null;
    target.withdrawTv = null;
    target.topUpTv = null;
    target.walletlayout = null;
    target.all_tv = null;

    // Detaching the listeners stops clicks after unbind from reaching the released activity.
    leftIvBound.setOnClickListener(null);
    leftIvBound = null;
    rightTvBound.setOnClickListener(null);
    rightTvBound = null;
    withdrawBound.setOnClickListener(null);
    withdrawBound = null;
    topUpBound.setOnClickListener(null);
    topUpBound = null;
  }
}
