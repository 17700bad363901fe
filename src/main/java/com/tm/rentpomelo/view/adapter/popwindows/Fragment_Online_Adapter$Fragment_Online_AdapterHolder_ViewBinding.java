/*
 * Binds the four views of one online-user row onto the holder's fields when constructed, and
 * clears them again in unbind, following ButterKnife's Unbinder contract.
 */
package com.tm.rentpomelo.view.adapter.popwindows;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class Fragment_Online_Adapter$Fragment_Online_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private Fragment_Online_Adapter.Fragment_Online_AdapterHolder target;

  @UiThread
  public Fragment_Online_Adapter$Fragment_Online_AdapterHolder_ViewBinding(Fragment_Online_Adapter.Fragment_Online_AdapterHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type. The
    // quoted string names the field in that error message.
    target.onlineImage = Utils.findRequiredViewAsType(source, R.id.online_image, "field 'onlineImage'", RoundImageView.class);
    target.onlineImageTv = Utils.findRequiredViewAsType(source, R.id.online_image_tv, "field 'onlineImageTv'", TextView.class);
    target.vipNumTv = Utils.findRequiredViewAsType(source, R.id.vip_num_tv, "field 'vipNumTv'", TextView.class);
    target.agTv = Utils.findRequiredViewAsType(source, R.id.ag_tv, "field 'agTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Online_Adapter.Fragment_Online_AdapterHolder target = this.target;
    // unbind may run only once. A second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineImage = null;
    target.onlineImageTv = null;
    target.vipNumTv = null;
    target.agTv = null;
  }
}
