/*
 * Wires the six view fields of a nobility row holder to views found by ID in the row layout, and
 * releases them again. The constructor runs from ButterKnife.bind in the holder's constructor and
 * fills every field at once. Later, unbind sets all of them back to null, and it may succeed only
 * once per binding object.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class Fragment_Nobility_Adapter$Fragment_Nobility_AdapterHolder_ViewBinding implements Unbinder {
  private Fragment_Nobility_Adapter.Fragment_Nobility_AdapterHolder target;

  @UiThread
  public Fragment_Nobility_Adapter$Fragment_Nobility_AdapterHolder_ViewBinding(
      Fragment_Nobility_Adapter.Fragment_Nobility_AdapterHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is missing from the layout or the
    // view is not of the requested class. A layout change therefore fails at bind time rather than
    // showing up later as a null field.
    target.nobilityImage = Utils.findRequiredViewAsType(source, R.id.nobility_image, "field 'nobilityImage'", RoundImageView.class);
    target.nobilityNameTv = Utils.findRequiredViewAsType(source, R.id.nobility_name_tv, "field 'nobilityNameTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.v_class_tv, "field 'levelTv'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
    target.onlineTv = Utils.findRequiredViewAsType(source, R.id.online_tv, "field 'onlineTv'", TextView.class);
    target.memberRvImage = Utils.findRequiredViewAsType(source, R.id.member_rv_image, "field 'memberRvImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Nobility_Adapter.Fragment_Nobility_AdapterHolder target = this.target;
    // Because target is cleared before the fields, a second unbind call fails this check instead
    // of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nobilityImage = null;
    target.nobilityNameTv = null;
    target.levelTv = null;
    target.signTv = null;
    target.onlineTv = null;
    target.memberRvImage = null;
  }
}
