/*
 * Binds and releases the eleven views of an Invite_Adapter row holder. The constructor looks up
 * each view by id in the inflated row and stores it in the matching holder field. unbind clears
 * those fields again.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class Invite_Adapter$Invite_AdapterHolder_ViewBinding implements Unbinder {
  private Invite_Adapter.Invite_AdapterHolder target;

  /**
   * source is the row's root view, and every id below is searched inside it.
   */
  public Invite_Adapter$Invite_AdapterHolder_ViewBinding(Invite_Adapter.Invite_AdapterHolder target,
      View source) {
    this.target = target;

    // If an id is missing or the view has another type, findRequiredViewAsType throws an
    // IllegalStateException whose message includes the quoted field description.
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.refused_1tv = Utils.findRequiredViewAsType(source, R.id.refused_1tv, "field 'refused_1tv'", TextView.class);
    target.inviteHeadImage = Utils.findRequiredViewAsType(source, R.id.invite_head_image, "field 'inviteHeadImage'", RoundImageView.class);
    target.classifyTv = Utils.findRequiredViewAsType(source, R.id.classify_tv, "field 'classifyTv'", TextView.class);
    target.inviteTimeTv = Utils.findRequiredViewAsType(source, R.id.invite_time_tv, "field 'inviteTimeTv'", TextView.class);
    target.invitePriceTv = Utils.findRequiredViewAsType(source, R.id.invite_price_tv, "field 'invitePriceTv'", TextView.class);
    target.invite_Tv1 = Utils.findRequiredViewAsType(source, R.id.invite_Tv1, "field 'invite_Tv1'", TextView.class);
    target.invite_Tv2 = Utils.findRequiredViewAsType(source, R.id.invite_Tv2, "field 'invite_Tv2'", TextView.class);
    target.spec_tv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'spec_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.first_child1_iv = Utils.findRequiredViewAsType(source, R.id.first_child1_iv, "field 'first_child1_iv'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before the views are cleared, so a
    // second unbind call hits the null check and throws instead of running twice.
    Invite_Adapter.Invite_AdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the holder with no references to the row's views.
    target.stateTv = null;
    target.refused_1tv = null;
    target.inviteHeadImage = null;
    target.classifyTv = null;
    target.inviteTimeTv = null;
    target.invitePriceTv = null;
    target.invite_Tv1 = null;
    target.invite_Tv2 = null;
    target.spec_tv = null;
    target.name_tv = null;
    target.first_child1_iv = null;
  }
}
