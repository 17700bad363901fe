/*
 * Binds a SendRedActivity to its layout: the constructor finds each required view by id and casts
 * it into the activity's field. It hooks the back icon, the send text and the banner image to the
 * activity's onViewClicked. unbind may run only once; it nulls those fields and removes the three
 * listeners. Lookup happens in the view passed as source, which for the one-argument constructor
 * is the window's decor view, so the layout must already be set.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class SendRedActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as spent.
   */
  private SendRedActivity target;

  /**
   * These three fields hold the clickable views so unbind can detach their listeners.
   */
  private View view7f090128;

  private View view7f090b60;

  private View view7f09019b;

  public SendRedActivity_ViewBinding(SendRedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view type throws IllegalStateException naming the field. For example,
   * removing sned_tv from the layout fails at bind time with the message for 'snedTv'.
   */
  public SendRedActivity_ViewBinding(final SendRedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.redTv = Utils.findRequiredViewAsType(source, R.id.red_tv, "field 'redTv'", TextView.class);
    target.sendRedRv = Utils.findRequiredViewAsType(source, R.id.send_red_rv, "field 'sendRedRv'", RecyclerView.class);
    target.hbTv1 = Utils.findRequiredViewAsType(source, R.id.hb_tv1, "field 'hbTv1'", TextView.class);
    target.cityRv = Utils.findRequiredViewAsType(source, R.id.city_rv, "field 'cityRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sned_tv, "field 'snedTv' and method 'onViewClicked'");
    target.snedTv = Utils.castView(view, R.id.sned_tv, "field 'snedTv'", TextView.class);
    view7f090b60 = view;
    // The send tap goes to onViewClicked's sned_tv case, where the balance check and the request
    // start; debouncing ignores a second tap that lands before the first click's re-enable step
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bann_iv, "field 'bannIv' and method 'onViewClicked'");
    target.bannIv = Utils.castView(view, R.id.bann_iv, "field 'bannIv'", ImageView.class);
    view7f09019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redpackage_rv = Utils.findRequiredViewAsType(source, R.id.redpackage_rv, "field 'redpackage_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SendRedActivity target = this.target;
    // target is nulled before the fields, so a second call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.titleLayout = null;
    target.redTv = null;
    target.sendRedRv = null;
    target.hbTv1 = null;
    target.cityRv = null;
    target.snedTv = null;
    target.bannIv = null;
    target.redpackage_rv = null;

    // Each listener captures the activity, so removing the listeners lets the activity be released
    // even if a view outlives it.
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f090b60.setOnClickListener(null);
    view7f090b60 = null;
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
  }
}
