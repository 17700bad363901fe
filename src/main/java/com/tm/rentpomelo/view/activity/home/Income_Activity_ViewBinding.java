/*
 * Binds the views of Income_Activity's layout into the activity's fields and sends clicks on the
 * left title icon and the right title text to the activity's onViewClicked. The constructor looks
 * up each view by id under a source view and fails at once if a required view is missing or has
 * the wrong type. It also keeps the two clickable views, so that unbind can later remove their
 * listeners. unbind clears every bound field and listener, and it can run only once.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Income_Activity_ViewBinding implements Unbinder {
  private Income_Activity target;

  /**
   * Holds the left title icon so unbind can remove its click listener. It stays set until unbind.
   */
  private View view2131296552;

  private View view2131296554;

  /**
   * Uses the window's decor view as the root. The activity's content view must therefore be set
   * already, or the required lookups fail.
   */
  public Income_Activity_ViewBinding(Income_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Income_Activity_ViewBinding(final Income_Activity target, View source) {
    this.target = target;

    View view;
    target.walletIv = Utils.findRequiredViewAsType(source, R.id.wallet_iv, "field 'walletIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view2131296552 = view;
    // Butter Knife's debouncing listener ignores repeat clicks until the main thread has handled
    // the first one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv' and method 'onViewClicked'");
    target.activityTitleIncludeRightTv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.walletLayout = Utils.findRequiredViewAsType(source, R.id.wallet_layout, "field 'walletLayout'", RelativeLayout.class);
    target.myBalanceTv = Utils.findRequiredViewAsType(source, R.id.my_balance_tv, "field 'myBalanceTv'", TextView.class);
    target.incomeLayout = Utils.findRequiredViewAsType(source, R.id.income_layout, "field 'incomeLayout'", LinearLayout.class);
    target.incomeRv = Utils.findRequiredViewAsType(source, R.id.income_rv, "field 'incomeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Income_Activity target = this.target;
    // The first call nulls target, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletIv = null;
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.walletLayout = null;
    target.myBalanceTv = null;
    target.incomeLayout = null;
    target.incomeRv = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
  }
}
