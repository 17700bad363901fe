/*
 * Binds a seat-change row holder to its layout: the constructor looks up six child views by id and
 * stores them in the holder's fields, and unbind sets those fields back to null. The holder's
 * fields are usable only between construction and unbind.
 */
package com.tm.rentpomelo.view.adapter.popwindows;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class Mic_Change_Place_PopwindowsAdapter$Mic_Change_Place_PopwindowsAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; it is non-null only while the views are bound.
   */
  private Mic_Change_Place_PopwindowsAdapter.Mic_Change_Place_PopwindowsAdapterHolder target;

  @UiThread
  public Mic_Change_Place_PopwindowsAdapter$Mic_Change_Place_PopwindowsAdapterHolder_ViewBinding(
      Mic_Change_Place_PopwindowsAdapter.Mic_Change_Place_PopwindowsAdapterHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails when the holder is created.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", RoundImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.vipTv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vipTv'", TextView.class);
    target.noIv = Utils.findRequiredViewAsType(source, R.id.no_iv, "field 'noIv'", ImageView.class);
    target.yesIv = Utils.findRequiredViewAsType(source, R.id.yes_iv, "field 'yesIv'", ImageView.class);
  }

  /**
   * Subclasses that override this must call it, so the six holder fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    Mic_Change_Place_PopwindowsAdapter.Mic_Change_Place_PopwindowsAdapterHolder target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the holder no longer keeps the row's views reachable through
    // its fields.
    target.headImage = null;
    target.nameTv = null;
    target.levelTv = null;
    target.vipTv = null;
    target.noIv = null;
    target.yesIv = null;
  }
}
