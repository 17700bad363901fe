/*
 * Connects each field of a guard-list row holder to its view in the inflated row layout, and later
 * releases those views. `ButterKnife.bind` in the holder's constructor finds this class by the
 * holder's binary class name plus the `_ViewBinding` suffix. It then calls the constructor with
 * the holder and the row view. `unbind` is the only code here that clears the references again.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class Fragment_Guard_Adapter$Fragment_Guard_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this class fills. `unbind` sets it to null, so a second call is
   * detected.
   */
  private Fragment_Guard_Adapter.Fragment_Guard_AdapterHolder target;

  public Fragment_Guard_Adapter$Fragment_Guard_AdapterHolder_ViewBinding(
      Fragment_Guard_Adapter.Fragment_Guard_AdapterHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view's hierarchy by id and casts the result to the given
    // type. A missing view or a wrong type throws an exception that quotes the field description,
    // so the row layout must contain all twelve ids with compatible types.
    target.chatTrueLoveRightImage = Utils.findRequiredViewAsType(source, R.id.chat_true_love_right_image, "field 'chatTrueLoveRightImage'", RoundImageView.class);
    target.rankingIv = Utils.findRequiredViewAsType(source, R.id.ranking_iv, "field 'rankingIv'", ImageView.class);
    target.rankingTv = Utils.findRequiredViewAsType(source, R.id.ranking_tv, "field 'rankingTv'", TextView.class);
    target.rankingLayout = Utils.findRequiredViewAsType(source, R.id.ranking_layout, "field 'rankingLayout'", RelativeLayout.class);
    target.chatTrueLoveLeftImage = Utils.findRequiredViewAsType(source, R.id.chat_true_love_left_image, "field 'chatTrueLoveLeftImage'", RoundImageView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.vipLevelTv = Utils.findRequiredViewAsType(source, R.id.vip_level_tv, "field 'vipLevelTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.giftNumTv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'giftNumTv'", TextView.class);
    target.loveTv = Utils.findRequiredViewAsType(source, R.id.love_tv, "field 'loveTv'", TextView.class);
    target.giftNameTv = Utils.findRequiredViewAsType(source, R.id.gift_name_tv, "field 'giftNameTv'", TextView.class);
    target.loveRoomNameTv = Utils.findRequiredViewAsType(source, R.id.love_room_name_tv, "field 'loveRoomNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    Fragment_Guard_Adapter.Fragment_Guard_AdapterHolder target = this.target;
    // `target` is cleared before the fields are nulled, so calling `unbind` twice throws instead
    // of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.chatTrueLoveRightImage = null;
    target.rankingIv = null;
    target.rankingTv = null;
    target.rankingLayout = null;
    target.chatTrueLoveLeftImage = null;
    target.levelTv = null;
    target.vipLevelTv = null;
    target.nameTv = null;
    target.giftNumTv = null;
    target.loveTv = null;
    target.giftNameTv = null;
    target.loveRoomNameTv = null;
  }
}
