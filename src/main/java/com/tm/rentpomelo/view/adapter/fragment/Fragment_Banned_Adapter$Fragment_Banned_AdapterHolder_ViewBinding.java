/*
 * Connects the six annotated view fields of a Fragment_Banned_AdapterHolder to views in its row
 * and later clears them. The constructor looks up each id in source and casts the result, and
 * unbind sets those fields back to null.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class Fragment_Banned_Adapter$Fragment_Banned_AdapterHolder_ViewBinding implements Unbinder {

  private Fragment_Banned_Adapter.Fragment_Banned_AdapterHolder target;

  public Fragment_Banned_Adapter$Fragment_Banned_AdapterHolder_ViewBinding(
      Fragment_Banned_Adapter.Fragment_Banned_AdapterHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a layout change fails at holder creation.
    target.onlineImage = Utils
        .findRequiredViewAsType(source, R.id.online_image, "field 'onlineImage'",
            RoundImageView.class);
    target.onlineImageTv = Utils
        .findRequiredViewAsType(source, R.id.online_image_tv, "field 'onlineImageTv'",
            TextView.class);
    target.vipNumTv = Utils
        .findRequiredViewAsType(source, R.id.vip_num_tv, "field 'vipNumTv'", TextView.class);
    target.agTv = Utils.findRequiredViewAsType(source, R.id.ag_tv, "field 'agTv'", TextView.class);
    target.timeTv = Utils
        .findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.bannedTimeTv = Utils
        .findRequiredViewAsType(source, R.id.banned_time_tv, "field 'bannedTimeTv'",
            TextView.class);
  }

  @Override
  public void unbind() {
    Fragment_Banned_Adapter.Fragment_Banned_AdapterHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    this.target = null;

    target.onlineImage = null;
    target.onlineImageTv = null;
    target.vipNumTv = null;
    target.agTv = null;
    target.timeTv = null;
    target.bannedTimeTv = null;
  }
}
