/*
 * Binds each view field of an Invite_Adapter row holder to its child view under the row's root
 * view, and clears those fields again on unbind. The constructor looks up twelve ids with
 * findRequiredViewAsType, which throws if a view is missing or has another type. unbind nulls the
 * same twelve fields and drops the holder reference, so the holder stops pointing at views it no
 * longer owns.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class Invite_Adapter$Invite_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. It is null once unbind has run, which is how a second
   * unbind is detected.
   */
  private Invite_Adapter.Invite_AdapterHolder target;

  /**
   * Runs once per holder, from ButterKnife.bind in the holder's constructor. The quoted field
   * names appear only in the exception message when a lookup fails.
   */
  @UiThread
  public Invite_Adapter$Invite_AdapterHolder_ViewBinding(Invite_Adapter.Invite_AdapterHolder target,
      View source) {
    this.target = target;

    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.againTv = Utils.findRequiredViewAsType(source, R.id.again_tv, "field 'againTv'", TextView.class);
    target.inviteRb = Utils.findRequiredViewAsType(source, R.id.invite_rb, "field 'inviteRb'", RatingBar.class);
    target.inviteHeadImage = Utils.findRequiredViewAsType(source, R.id.invite_head_image, "field 'inviteHeadImage'", RoundImageView.class);
    target.classifyTv = Utils.findRequiredViewAsType(source, R.id.classify_tv, "field 'classifyTv'", TextView.class);
    target.inviteClassTv = Utils.findRequiredViewAsType(source, R.id.invite_class_tv, "field 'inviteClassTv'", TextView.class);
    target.inviteTimeTv = Utils.findRequiredViewAsType(source, R.id.invite_time_tv, "field 'inviteTimeTv'", TextView.class);
    target.invitePriceTv = Utils.findRequiredViewAsType(source, R.id.invite_price_tv, "field 'invitePriceTv'", TextView.class);
    target.payStateTv = Utils.findRequiredViewAsType(source, R.id.pay_state_Tv, "field 'payStateTv'", TextView.class);
    target.evaluate_tv = Utils.findRequiredViewAsType(source, R.id.evaluate_tv, "field 'evaluate_tv'", TextView.class);
    target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
    target.first_child1_iv = Utils.findRequiredViewAsType(source, R.id.first_child1_iv, "field 'first_child1_iv'", SVGAImageView.class);
  }

  /**
   * Subclasses that override this must call it so the twelve fields are still nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    Invite_Adapter.Invite_AdapterHolder target = this.target;
    // unbind can be called only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateTv = null;
    target.againTv = null;
    target.inviteRb = null;
    target.inviteHeadImage = null;
    target.classifyTv = null;
    target.inviteClassTv = null;
    target.inviteTimeTv = null;
    target.invitePriceTv = null;
    target.payStateTv = null;
    target.evaluate_tv = null;
    target.vip_iv = null;
    target.first_child1_iv = null;
  }
}
