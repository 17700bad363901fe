/*
 * Wires Fragment_Mine to its inflated views. The constructor looks each id up in source, stores
 * fifteen of them in the fragment's fields, and gives seventeen a debouncing click listener that
 * forwards to target.onViewClicked. The click targets are also kept in this object's view_ fields,
 * because unbind needs them to take the listeners off. unbind nulls the fifteen fragment fields,
 * removes the seventeen listeners and clears target, so it may run only once per binding. A
 * missing id or a wrong view class makes the constructor throw, with the field or method named in
 * the message.
 */
package com.tm.rentpomelo.dsview.fragment.inmain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.R;

/**
 * Binds Fragment_Mine's views and click handlers (the class ButterKnife.bind looks up by name).
 */
public class Fragment_Mine_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as gone.
   */
  private Fragment_Mine target;

  /**
   * Views kept only so unbind can remove the click listeners set on them; the seventeen fields
   * here match the seventeen listeners set in the constructor.
   */
  private View view_user_sxieyi_tv;
  private View view_user_xieyi_tv;
  private View view_qd_iv;
  private View view_u_head_image;
  private View view_xb_layout;
  private View view_zs_layout;
  private View view_xinb_layout;
  private View view_mlz_layout;
  private View view_u_help_layout;
  private View view_wallet_layout;
  private View view_u_set_layout;
  private View view_invite_tv;
  private View view_member_tv;
  private View view_wallet_tv;
  private View view_jewel_layout;
  private View view_dt_layout;
  private View view_qualification_tv;

  public Fragment_Mine_ViewBinding(final Fragment_Mine target, View source) {
    this.target = target;

    // Each clickable view is found into this variable, cast into the fragment's field when it has
    // one, kept in its view_ field and then given a listener.
    View view;
    // Required lookups throw IllegalStateException, quoting the description string, when the id is
    // missing from source; the AsType form also checks the view's class.
    target.home_num_tv = Utils.findRequiredViewAsType(source, R.id.home_num_tv, "field 'home_num_tv'", TextView.class);
    target.userNumTv = Utils.findRequiredViewAsType(source, R.id.user_num_tv, "field 'userNumTv'", TextView.class);
    // u_head_image1 is bound as an SVGAImageView, and u_head_image below as a RoundImageView, each
    // into its own field.
    target.u_head_image1 = Utils.findRequiredViewAsType(source, R.id.u_head_image1, "field 'u_head_image1'", SVGAImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
    // This view is both a field and a click target, so its description names both.
    view = Utils.findRequiredView(source, R.id.u_head_image, "field 'uHeadImage' and method 'onViewClicked'");
    target.uHeadImage = Utils.castView(view, R.id.u_head_image, "field 'uHeadImage'", RoundImageView.class);
    view_u_head_image = view;
    // ButterKnife's debouncing ignores further clicks until the main thread re-enables clicks
    // after one is handled, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target calls the same onViewClicked, so the fragment must tell them apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.signature_tv = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'signature_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qd_iv, "field 'qd_iv' and method 'onViewClicked'");
    target.qd_iv = Utils.castView(view, R.id.qd_iv, "field 'qd_iv'", ImageView.class);
    view_qd_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: fields with no listeners.
    target.z_tv = Utils.findRequiredViewAsType(source, R.id.z_tv, "field 'z_tv'", TextView.class);
    target.my_xb_tv = Utils.findRequiredViewAsType(source, R.id.my_xb_tv, "field 'my_xb_tv'", TextView.class);
    target.xb_tv = Utils.findRequiredViewAsType(source, R.id.xb_tv, "field 'xb_tv'", TextView.class);
    target.m_tv = Utils.findRequiredViewAsType(source, R.id.m_tv, "field 'm_tv'", TextView.class);
    target.u_center_layout = Utils.findRequiredViewAsType(source, R.id.u_center_layout, "field 'u_center_layout'", LinearLayout.class);
    target.who_lock_me_layout = Utils.findRequiredViewAsType(source, R.id.who_lock_me_layout, "field 'who_lock_me_layout'", RelativeLayout.class);
    // Click-only view with no fragment field, so the description names just the method, and only
    // view_user_sxieyi_tv keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.user_sxieyi_tv, "method 'onViewClicked'");
    view_user_sxieyi_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_xieyi_tv, "method 'onViewClicked'");
    view_user_xieyi_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xb_layout, "method 'onViewClicked'");
    view_xb_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zs_layout, "method 'onViewClicked'");
    view_zs_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xinb_layout, "method 'onViewClicked'");
    view_xinb_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mlz_layout, "method 'onViewClicked'");
    view_mlz_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.u_help_layout, "method 'onViewClicked'");
    view_u_help_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wallet_layout here and wallet_tv further down are separate targets that both reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.wallet_layout, "method 'onViewClicked'");
    view_wallet_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.u_set_layout, "method 'onViewClicked'");
    view_u_set_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_tv, "method 'onViewClicked'");
    view_invite_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_tv, "method 'onViewClicked'");
    view_member_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_tv, "method 'onViewClicked'");
    view_wallet_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jewel_layout, "method 'onViewClicked'");
    view_jewel_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dt_layout, "method 'onViewClicked'");
    view_dt_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click target; unbind clears the same set of seventeen, in a different order.
    view = Utils.findRequiredView(source, R.id.qualification_tv, "method 'onViewClicked'");
    view_qualification_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target before clearing it; a second unbind finds null and throws.
    Fragment_Mine target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are nulled so the fragment no longer holds these views; any later use of
    // them meets null.
    target.home_num_tv = null;
    target.userNumTv = null;
    target.u_head_image1 = null;
    target.userNameTv = null;
    target.vip_iv = null;
    target.end_time = null;
    target.uHeadImage = null;
    target.signature_tv = null;
    target.qd_iv = null;
    target.z_tv = null;
    target.my_xb_tv = null;
    target.xb_tv = null;
    target.m_tv = null;
    target.u_center_layout = null;
    target.who_lock_me_layout = null;

    // Removing each listener drops the view's reference to it, and through it the reference to the
    // fragment captured in the constructor.
    view_user_sxieyi_tv.setOnClickListener(null);
    view_user_sxieyi_tv = null;
    view_user_xieyi_tv.setOnClickListener(null);
    view_user_xieyi_tv = null;
    view_qd_iv.setOnClickListener(null);
    view_qd_iv = null;
    view_u_head_image.setOnClickListener(null);
    view_u_head_image = null;
    view_xb_layout.setOnClickListener(null);
    view_xb_layout = null;
    view_zs_layout.setOnClickListener(null);
    view_zs_layout = null;
    view_xinb_layout.setOnClickListener(null);
    view_xinb_layout = null;
    view_mlz_layout.setOnClickListener(null);
    view_mlz_layout = null;
    view_u_help_layout.setOnClickListener(null);
    view_u_help_layout = null;
    view_wallet_layout.setOnClickListener(null);
    view_wallet_layout = null;
    view_u_set_layout.setOnClickListener(null);
    view_u_set_layout = null;
    view_invite_tv.setOnClickListener(null);
    view_invite_tv = null;
    view_member_tv.setOnClickListener(null);
    view_member_tv = null;
    view_wallet_tv.setOnClickListener(null);
    view_wallet_tv = null;
    view_jewel_layout.setOnClickListener(null);
    view_jewel_layout = null;
    view_dt_layout.setOnClickListener(null);
    view_dt_layout = null;
    view_qualification_tv.setOnClickListener(null);
    view_qualification_tv = null;
  }
}
