/*
 * Connects LimitActivity's annotated fields to the views under a root view and routes its clicks.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it,
 * and gives the title back icon and the buy button a DebouncingOnClickListener that calls
 * onViewClicked. Those two views are kept in fields so unbind can detach their listeners after
 * clearing every bound field, and unbind works only once.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class LimitActivity_ViewBinding implements Unbinder {
  private LimitActivity target;

  private View leftIvView;

  private View buyTvView;

  @UiThread
  public LimitActivity_ViewBinding(LimitActivity target) {
    // With no explicit root, lookups run against the activity window's decor view, so the content
    // layout must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitActivity_ViewBinding(final LimitActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception raised when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvView = view;
    // The debouncing listener ignores further clicks until a runnable it posts re-enables it, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.datyTv = Utils.findRequiredViewAsType(source, R.id.daty_tv, "field 'datyTv'", TextView.class);
    target.hoursTv = Utils.findRequiredViewAsType(source, R.id.hours_tv, "field 'hoursTv'", TextView.class);
    target.minuteTv = Utils.findRequiredViewAsType(source, R.id.minute_tv, "field 'minuteTv'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    // The buy button is bound the same way as the back icon: one lookup feeds both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onViewClicked'");
    target.buyTv = Utils.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
    buyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.limit_rv = Utils.findRequiredViewAsType(source, R.id.limit_rv, "field 'limit_rv'", RecyclerView.class);
    target.lim_layout = Utils.findRequiredViewAsType(source, R.id.lim_layout, "field 'lim_layout'", RelativeLayout.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching an activity already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.imgIv = null;
    target.datyTv = null;
    target.hoursTv = null;
    target.minuteTv = null;
    target.timeLayout = null;
    target.buyTv = null;
    target.limit_rv = null;
    target.lim_layout = null;
    target.price_tv = null;

    // Removing the listeners drops the views' references back to the activity.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    buyTvView.setOnClickListener(null);
    buyTvView = null;
  }
}
