/*
 * Connects a Fragment_Banned_AdapterHolder to the six views of its row. The constructor looks up
 * each id in the source view and stores the view in the matching holder field, and unbind later
 * clears those fields. A lookup fails with an exception naming the field when the id is missing or
 * the view has another type.
 */
package com.tm.rentpomelo.dsview.dsadapter.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class Fragment_Banned_Adapter$Fragment_Banned_AdapterHolder_ViewBinding implements Unbinder {
  private Fragment_Banned_Adapter.Fragment_Banned_AdapterHolder target;

  @UiThread
  public Fragment_Banned_Adapter$Fragment_Banned_AdapterHolder_ViewBinding(
      Fragment_Banned_Adapter.Fragment_Banned_AdapterHolder target, View source) {
    this.target = target;

    target.onlineImage = Utils.findRequiredViewAsType(source, R.id.online_image, "field 'onlineImage'", RoundImageView.class);
    target.onlineImageTv = Utils.findRequiredViewAsType(source, R.id.online_image_tv, "field 'onlineImageTv'", TextView.class);
    target.vipNumTv = Utils.findRequiredViewAsType(source, R.id.vip_num_tv, "field 'vipNumTv'", TextView.class);
    target.agTv = Utils.findRequiredViewAsType(source, R.id.ag_tv, "field 'agTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.bannedTimeTv = Utils.findRequiredViewAsType(source, R.id.banned_time_tv, "field 'bannedTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Banned_Adapter.Fragment_Banned_AdapterHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stop referencing the row's views.
    target.onlineImage = null;
    target.onlineImageTv = null;
    target.vipNumTv = null;
    target.agTv = null;
    target.timeTv = null;
    target.bannedTimeTv = null;
  }
}
