/*
 * Connects Income_Statistics_Activity's seven view fields to views under a source view and routes
 * taps on the left title icon to onViewClicked. Every lookup is required, so a missing id or a
 * wrong view type makes construction throw. unbind nulls all fields, removes the one listener, and
 * throws if called again.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Income_Statistics_Activity_ViewBinding implements Unbinder {
  private Income_Statistics_Activity target;

  /**
   * The only view given a listener, kept so unbind can clear it.
   */
  private View view7f090128;

  public Income_Statistics_Activity_ViewBinding(Income_Statistics_Activity target) {
    // The decor view is the search root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public Income_Statistics_Activity_ViewBinding(final Income_Statistics_Activity target,
      View source) {
    this.target = target;

    View view;
    // Plain lookups like this one only assign the field, and only the left icon gets a click
    // listener.
    target.walletIv = Utils.findRequiredViewAsType(source, R.id.wallet_iv, "field 'walletIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f090128 = view;
    // Debouncing stops a rapid second tap from calling finish again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.incomeLayout = Utils.findRequiredViewAsType(source, R.id.income_layout, "field 'incomeLayout'", RelativeLayout.class);
    target.allPriceTv = Utils.findRequiredViewAsType(source, R.id.all_price_tv, "field 'allPriceTv'", TextView.class);
    target.incomeRv = Utils.findRequiredViewAsType(source, R.id.income_rv, "field 'incomeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Income_Statistics_Activity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletIv = null;
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.incomeLayout = null;
    target.allPriceTv = null;
    target.incomeRv = null;

    // Runs after the fields are nulled and uses the stored view reference, since the target no
    // longer holds it.
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
  }
}
