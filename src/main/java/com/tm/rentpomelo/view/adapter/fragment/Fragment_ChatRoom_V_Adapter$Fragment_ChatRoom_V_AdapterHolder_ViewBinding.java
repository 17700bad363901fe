/*
 * Binds the six views of a chat room row into the holder's fields by resource id and releases them
 * on unbind. The constructor must run once, with the row's root view, before the holder touches
 * those fields. Unbind is allowed only once, because a repeat finds the target already null and
 * throws.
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

public class Fragment_ChatRoom_V_Adapter$Fragment_ChatRoom_V_AdapterHolder_ViewBinding implements Unbinder {
  private Fragment_ChatRoom_V_Adapter.Fragment_ChatRoom_V_AdapterHolder target;

  @UiThread
  public Fragment_ChatRoom_V_Adapter$Fragment_ChatRoom_V_AdapterHolder_ViewBinding(Fragment_ChatRoom_V_Adapter.Fragment_ChatRoom_V_AdapterHolder target,
                                                                                   View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is absent from the layout or
    // the view has a different type, so a layout mismatch surfaces when the row is created.
    target.chatRoomVIv = Utils.findRequiredViewAsType(source, R.id.chat_room_v_iv, "field 'chatRoomVIv'", ImageView.class);
    target.roomNameTv = Utils.findRequiredViewAsType(source, R.id.room_name_tv, "field 'roomNameTv'", TextView.class);
    target.hotNumTv = Utils.findRequiredViewAsType(source, R.id.hot_num_tv, "field 'hotNumTv'", TextView.class);
    target.lock_iv = Utils.findRequiredViewAsType(source, R.id.lock_iv, "field 'lock_iv'", ImageView.class);
    target.chaRoomClassTv = Utils.findRequiredViewAsType(source, R.id.cha_room_class_tv, "field 'chaRoomClassTv'", TextView.class);
    target.firstChildTopRightIv = Utils.findRequiredViewAsType(source, R.id.first_child_top_right_iv, "field 'firstChildTopRightIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_ChatRoom_V_Adapter.Fragment_ChatRoom_V_AdapterHolder target = this.target;
    // A null target shows the bindings were already released, so a second unbind fails instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.chatRoomVIv = null;
    target.roomNameTv = null;
    target.hotNumTv = null;
    target.lock_iv = null;
    target.chaRoomClassTv = null;
    target.firstChildTopRightIv = null;
  }
}
