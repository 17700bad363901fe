/*
 * Finds the gift image, name and count views of one gift row and stores them on the holder. unbind
 * clears those references and rejects a second call.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class UserSetting_Gift_Adapter$UserSetting_Gift_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a repeated call is detected.
   */
  private UserSetting_Gift_Adapter.UserSetting_Gift_AdapterHolder target;

  public UserSetting_Gift_Adapter$UserSetting_Gift_AdapterHolder_ViewBinding(UserSetting_Gift_Adapter.UserSetting_Gift_AdapterHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the quoted field.
    target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", ImageView.class);
    target.giftAdapterNameTv = Utils.findRequiredViewAsType(source, R.id.gift_adapter_name_tv, "field 'giftAdapterNameTv'", TextView.class);
    target.giftNumTv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'giftNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserSetting_Gift_Adapter.UserSetting_Gift_AdapterHolder target = this.target;
    // After the first unbind, target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the row's views be released even if the holder lives on.
    target.giftIv = null;
    target.giftAdapterNameTv = null;
    target.giftNumTv = null;
  }
}
