/*
 * Binds the six views of a pair-list row into the holder's fields by resource id and clears them
 * again on unbind. The constructor must run once, with the row's root view, before the holder
 * reads any of those fields. Unbind may then run only once, because a second call finds the target
 * already null and throws.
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

public class Fragment_CP_Adapter$Fragment_CP_AdapterHolder_ViewBinding implements Unbinder {
  private Fragment_CP_Adapter.Fragment_CP_AdapterHolder target;

  @UiThread
  public Fragment_CP_Adapter$Fragment_CP_AdapterHolder_ViewBinding(Fragment_CP_Adapter.Fragment_CP_AdapterHolder target,
                                                                    View source) {
    this.target = target;

    // Each lookup fails with an exception that carries the quoted field description if the id is
    // missing from the layout or the view has a different type.
    target.cpLeftImage = Utils.findRequiredViewAsType(source, R.id.cp_left_image, "field 'cpLeftImage'", RoundImageView.class);
    target.leftNameTv = Utils.findRequiredViewAsType(source, R.id.left_name_tv, "field 'leftNameTv'", TextView.class);
    target.cpRightImage = Utils.findRequiredViewAsType(source, R.id.cp_right_image, "field 'cpRightImage'", RoundImageView.class);
    target.rightNameTv = Utils.findRequiredViewAsType(source, R.id.right_name_tv, "field 'rightNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.cp_iv = Utils.findRequiredViewAsType(source, R.id.cp_iv, "field 'cp_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_CP_Adapter.Fragment_CP_AdapterHolder target = this.target;
    // A null target means unbind already ran, so a second release fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpLeftImage = null;
    target.leftNameTv = null;
    target.cpRightImage = null;
    target.rightNameTv = null;
    target.timeTv = null;
    target.cp_iv = null;
  }
}
