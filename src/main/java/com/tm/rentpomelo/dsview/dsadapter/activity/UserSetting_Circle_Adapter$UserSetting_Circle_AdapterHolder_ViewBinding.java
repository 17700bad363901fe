/*
 * Binds the six views of a circle row into the holder's fields and later releases them. The
 * constructor finds each id inside the row view and assigns it to the matching holder field.
 * unbind clears those fields and may be called only once for each binding object.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class UserSetting_Circle_Adapter$UserSetting_Circle_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as already released.
   */
  private UserSetting_Circle_Adapter.UserSetting_Circle_AdapterHolder target;

  public UserSetting_Circle_Adapter$UserSetting_Circle_AdapterHolder_ViewBinding(UserSetting_Circle_Adapter.UserSetting_Circle_AdapterHolder target,
      View source) {
    this.target = target;

    // uCircleImage must be the app's RoundImageView. A missing id or a different class makes the
    // lookup throw, with the quoted field name in the message.
    target.uCircleImage = Utils.findRequiredViewAsType(source, R.id.u_circle_image, "field 'uCircleImage'", RoundImageView.class);
    target.circleNameTv = Utils.findRequiredViewAsType(source, R.id.circle_name_tv, "field 'circleNameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
    target.right_iv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'right_iv'", ImageView.class);
    target.room_t = Utils.findRequiredViewAsType(source, R.id.room_t, "field 'room_t'", TextView.class);
  }

  @Override
  public void unbind() {
    UserSetting_Circle_Adapter.UserSetting_Circle_AdapterHolder target = this.target;
    // Rejects a second unbind on the same binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping the row's views reachable after unbinding.
    target.uCircleImage = null;
    target.circleNameTv = null;
    target.numTv = null;
    target.classNameTv = null;
    target.right_iv = null;
    target.room_t = null;
  }
}
