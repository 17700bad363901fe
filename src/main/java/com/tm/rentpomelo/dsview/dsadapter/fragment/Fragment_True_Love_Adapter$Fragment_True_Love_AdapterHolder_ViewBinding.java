/*
 * Binds the ten row views of a true-love list holder to the holder's fields and later clears them.
 * The constructor looks up each view by id in the row and stores it on the holder. unbind()
 * detaches the holder and nulls every field, and it may run only once per binding.
 */
package com.tm.rentpomelo.dsview.dsadapter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class Fragment_True_Love_Adapter$Fragment_True_Love_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. It is set to null by unbind(), and that null is
   * what marks the binding as released.
   */
  private Fragment_True_Love_Adapter.Fragment_True_Love_AdapterHolder target;

  @UiThread
  public Fragment_True_Love_Adapter$Fragment_True_Love_AdapterHolder_ViewBinding(Fragment_True_Love_Adapter.Fragment_True_Love_AdapterHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // from the inflated row or the view is not of the given class. A layout mismatch therefore
    // shows up when the holder is created, not later as a null field.
    target.chatTrueLoveRightImage = Utils.findRequiredViewAsType(source, R.id.chat_true_love_right_image, "field 'chatTrueLoveRightImage'", RoundImageView.class);
    target.chatTrueLoveLeftImage = Utils.findRequiredViewAsType(source, R.id.chat_true_love_left_image, "field 'chatTrueLoveLeftImage'", RoundImageView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.vipLevelTv = Utils.findRequiredViewAsType(source, R.id.vip_level_tv, "field 'vipLevelTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.loveGiftIv = Utils.findRequiredViewAsType(source, R.id.love_gift_iv, "field 'loveGiftIv'", ImageView.class);
    target.sendGiftTimeTv = Utils.findRequiredViewAsType(source, R.id.send_gift_time_tv, "field 'sendGiftTimeTv'", TextView.class);
    target.loveTv = Utils.findRequiredViewAsType(source, R.id.love_tv, "field 'loveTv'", TextView.class);
    target.giftNameTv = Utils.findRequiredViewAsType(source, R.id.gift_name_tv, "field 'giftNameTv'", TextView.class);
    target.loveRoomNameTv = Utils.findRequiredViewAsType(source, R.id.love_room_name_tv, "field 'loveRoomNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_True_Love_Adapter.Fragment_True_Love_AdapterHolder target = this.target;
    // A second unbind() throws instead of running quietly. The field is cleared before the views
    // are nulled, so a repeat call is always caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatTrueLoveRightImage = null;
    target.chatTrueLoveLeftImage = null;
    target.levelTv = null;
    target.vipLevelTv = null;
    target.nameTv = null;
    target.loveGiftIv = null;
    target.sendGiftTimeTv = null;
    target.loveTv = null;
    target.giftNameTv = null;
    target.loveRoomNameTv = null;
  }
}
