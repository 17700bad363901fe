/*
 * Connects each view field of an Invite_AdapterHolder to its child view in a row and disconnects
 * them again. The constructor finds all twelve views by resource id inside source and checks each
 * one's type; unbind clears the same twelve fields and may run only once per binding.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class Invite_Receing_Adapter$Invite_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private Invite_Receing_Adapter.Invite_AdapterHolder target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or the view has another type,
   * and the quoted field name appears in the message, so the row layout must contain all twelve
   * ids.
   */
  @UiThread
  public Invite_Receing_Adapter$Invite_AdapterHolder_ViewBinding(
      Invite_Receing_Adapter.Invite_AdapterHolder target, View source) {
    this.target = target;

    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.inviteHeadImage = Utils.findRequiredViewAsType(source, R.id.invite_head_image, "field 'inviteHeadImage'", RoundImageView.class);
    target.classifyTv = Utils.findRequiredViewAsType(source, R.id.classify_tv, "field 'classifyTv'", TextView.class);
    target.inviteTimeTv = Utils.findRequiredViewAsType(source, R.id.invite_time_tv, "field 'inviteTimeTv'", TextView.class);
    target.invitePriceTv = Utils.findRequiredViewAsType(source, R.id.invite_price_tv, "field 'invitePriceTv'", TextView.class);
    target.invite_Tv1 = Utils.findRequiredViewAsType(source, R.id.invite_Tv1, "field 'invite_Tv1'", TextView.class);
    target.invite_Tv2 = Utils.findRequiredViewAsType(source, R.id.invite_Tv2, "field 'invite_Tv2'", TextView.class);
    target.spec_tv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'spec_tv'", TextView.class);
    target.xundan_tv = Utils.findRequiredViewAsType(source, R.id.xundan_tv, "field 'xundan_tv'", TextView.class);
    target.first_child1_iv = Utils.findRequiredViewAsType(source, R.id.first_child1_iv, "field 'first_child1_iv'", SVGAImageView.class);
    target.refused_1tv = Utils.findRequiredViewAsType(source, R.id.refused_1tv, "field 'refused_1tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before this.target is nulled, so its fields can still be
    // cleared; a second call finds null and throws.
    Invite_Receing_Adapter.Invite_AdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateTv = null;
    target.inviteHeadImage = null;
    target.classifyTv = null;
    target.inviteTimeTv = null;
    target.invitePriceTv = null;
    target.invite_Tv1 = null;
    target.invite_Tv2 = null;
    target.spec_tv = null;
    target.xundan_tv = null;
    target.first_child1_iv = null;
    target.refused_1tv = null;
    target.name_tv = null;
  }
}
