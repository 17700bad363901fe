/*
 * Wires up the five views of one Framgent_Manage_Adapter row holder. The constructor looks up each
 * view by id in the row view and stores it in the holder's fields. unbind later clears those
 * fields and the stored holder. The target field is the state the two methods share, so each
 * binding can be cleared once.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class Framgent_Manage_Adapter$Framgent_Manage_AdapterHolder_ViewBinding implements Unbinder {
  private Framgent_Manage_Adapter.Framgent_Manage_AdapterHolder target;

  @UiThread
  public Framgent_Manage_Adapter$Framgent_Manage_AdapterHolder_ViewBinding(
      Framgent_Manage_Adapter.Framgent_Manage_AdapterHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the quoted field if the id is missing
    // from source or the view is not of the given class.
    target.onlineImage = Utils.findRequiredViewAsType(source, R.id.online_image, "field 'onlineImage'", RoundImageView.class);
    target.onlineImageTv = Utils.findRequiredViewAsType(source, R.id.online_image_tv, "field 'onlineImageTv'", TextView.class);
    target.vipNumTv = Utils.findRequiredViewAsType(source, R.id.vip_num_tv, "field 'vipNumTv'", TextView.class);
    target.agTv = Utils.findRequiredViewAsType(source, R.id.ag_tv, "field 'agTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Framgent_Manage_Adapter.Framgent_Manage_AdapterHolder target = this.target;
    // A second call finds target already nulled by the first call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineImage = null;
    target.onlineImageTv = null;
    target.vipNumTv = null;
    target.agTv = null;
    target.statusTv = null;
  }
}
