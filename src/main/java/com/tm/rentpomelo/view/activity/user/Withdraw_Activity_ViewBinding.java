/*
 * Connects Withdraw_Activity to its views. The constructor looks up each bound id under a root
 * view and stores the views in the activity's fields. It gives the back arrow and the three
 * account rows a click listener that forwards to onViewClicked. unbind undoes all of this and may
 * run only once.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Withdraw_Activity_ViewBinding implements Unbinder {
  private Withdraw_Activity target;

  /**
   * The four clickable views are kept here as well as in the activity, because unbind clears the
   * activity's fields before it removes the listeners.
   */
  private View leftIvClick;
  private View alipayLayoutClick;
  private View weichatLayoutClick;
  private View bankLayoutClick;

  /**
   * Searches from the window's decor view, so the activity's layout has to be inflated before this
   * constructor runs.
   */
  public Withdraw_Activity_ViewBinding(Withdraw_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Withdraw_Activity_ViewBinding(final Withdraw_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing; the text names the
    // field and method for that message.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvClick = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on a row opens its
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.toNextTv1 = Utils.findRequiredViewAsType(source, R.id.to_next_tv1, "field 'toNextTv1'", ImageView.class);
    target.alipayTv = Utils.findRequiredViewAsType(source, R.id.alipay_tv, "field 'alipayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alipay_layout, "field 'alipayLayout' and method 'onViewClicked'");
    target.alipayLayout = Utils.castView(view, R.id.alipay_layout, "field 'alipayLayout'", RelativeLayout.class);
    alipayLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toNextTv2 = Utils.findRequiredViewAsType(source, R.id.to_next_tv2, "field 'toNextTv2'", ImageView.class);
    target.weichatTv = Utils.findRequiredViewAsType(source, R.id.weichat_tv, "field 'weichatTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weichat_layout, "field 'weichatLayout' and method 'onViewClicked'");
    target.weichatLayout = Utils.castView(view, R.id.weichat_layout, "field 'weichatLayout'", RelativeLayout.class);
    weichatLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toNextTv3 = Utils.findRequiredViewAsType(source, R.id.to_next_tv3, "field 'toNextTv3'", ImageView.class);
    target.bankTv = Utils.findRequiredViewAsType(source, R.id.bank_tv, "field 'bankTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bank_layout, "field 'bankLayout' and method 'onViewClicked'");
    target.bankLayout = Utils.castView(view, R.id.bank_layout, "field 'bankLayout'", RelativeLayout.class);
    bankLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Withdraw_Activity target = this.target;
    // A second unbind call fails here instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to its views.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.toNextTv1 = null;
    target.alipayTv = null;
    target.alipayLayout = null;
    target.toNextTv2 = null;
    target.weichatTv = null;
    target.weichatLayout = null;
    target.toNextTv3 = null;
    target.bankTv = null;
    target.bankLayout = null;

    // Listeners are removed through the saved references, since the matching target fields are
    // already null.
    leftIvClick.setOnClickListener(null);
    leftIvClick = null;
    alipayLayoutClick.setOnClickListener(null);
    alipayLayoutClick = null;
    weichatLayoutClick.setOnClickListener(null);
    weichatLayoutClick = null;
    bankLayoutClick.setOnClickListener(null);
    bankLayoutClick = null;
  }
}
