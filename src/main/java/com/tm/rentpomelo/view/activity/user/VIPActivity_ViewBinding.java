/*
 * Binds the membership screen's views into VIPActivity's fields and sends clicks on the back icon
 * and the two purchase buttons to its onViewClicked. The constructor finds each view under the
 * given root, and the three clickable views are also kept here so that unbind can detach their
 * listeners. unbind nulls the activity's fields, and a second call throws.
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
import com.tm.rentpomelo.common.widget.RoundImageView;

public class VIPActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is cleared first in unbind, so null marks bindings that have already
   * been released.
   */
  private VIPActivity target;

  /**
   * Kept only so unbind can remove this view's listener. Each listener captures the activity.
   */
  private View view2131296552;

  private View view2131296787;

  private View view2131298314;

  /**
   * Uses the window's decor view, so the activity's content view must be set before this runs, or
   * the lookups throw.
   */
  public VIPActivity_ViewBinding(VIPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * An id missing from source, or a view of an unexpected class, makes the lookup throw with the
   * quoted description naming the field.
   */
  public VIPActivity_ViewBinding(final VIPActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is found as a plain View, cast for the field and then reused for the listener,
    // so only one lookup is made.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    // Views bound without a listener are not stored in this class, since unbind has nothing to
    // detach from them.
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.uHeadImage = Utils.findRequiredViewAsType(source, R.id.u_head_image, "field 'uHeadImage'", RoundImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.datyedTv = Utils.findRequiredViewAsType(source, R.id.datyed_tv, "field 'datyedTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_vip_tv, "field 'buyVipTv' and method 'onViewClicked'");
    target.buyVipTv = Utils.castView(view, R.id.buy_vip_tv, "field 'buyVipTv'", TextView.class);
    view2131296787 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on the buy button starts
    // the purchase screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vipTopLayout = Utils.findRequiredViewAsType(source, R.id.vip_top_layout, "field 'vipTopLayout'", RelativeLayout.class);
    target.vip1Layout = Utils.findRequiredViewAsType(source, R.id.vip1_layout, "field 'vip1Layout'", LinearLayout.class);
    target.vip2Layout = Utils.findRequiredViewAsType(source, R.id.vip2_layout, "field 'vip2Layout'", LinearLayout.class);
    target.vip3Layout = Utils.findRequiredViewAsType(source, R.id.vip3_layout, "field 'vip3Layout'", LinearLayout.class);
    // The open button reaches the same onViewClicked case as the buy button, so both launch the
    // purchase screen under the same data check.
    view = Utils.findRequiredView(source, R.id.open_vip_tv, "field 'openVipTv' and method 'onViewClicked'");
    target.openVipTv = Utils.castView(view, R.id.open_vip_tv, "field 'openVipTv'", TextView.class);
    view2131298314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nian_iv = Utils.findRequiredViewAsType(source, R.id.nian_iv, "field 'nian_iv'", ImageView.class);
    target.nian_tv = Utils.findRequiredViewAsType(source, R.id.nian_tv, "field 'nian_tv'", TextView.class);
  }

  /**
   * Clears target before anything else, so a repeated call throws. It then nulls the fields and
   * removes the three listeners.
   */
  @Override
  public void unbind() {
    VIPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.uHeadImage = null;
    target.nameTv = null;
    target.datyedTv = null;
    target.buyVipTv = null;
    target.vipTopLayout = null;
    target.vip1Layout = null;
    target.vip2Layout = null;
    target.vip3Layout = null;
    target.openVipTv = null;
    target.nian_iv = null;
    target.nian_tv = null;

    // Removing each listener drops the view's hold on the activity captured in its listener. The
    // stored reference is dropped as well.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131298314.setOnClickListener(null);
    view2131298314 = null;
  }
}
