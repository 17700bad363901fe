/*
 * Fills the image and the two text fields of a gift row holder from its inflated row, and clears
 * them in unbind, which can succeed only once.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class UserSetting_Gift_Adapter$UserSetting_Gift_AdapterHolder_ViewBinding implements Unbinder {
  private UserSetting_Gift_Adapter.UserSetting_Gift_AdapterHolder target;

  public UserSetting_Gift_Adapter$UserSetting_Gift_AdapterHolder_ViewBinding(
      UserSetting_Gift_Adapter.UserSetting_Gift_AdapterHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing under source or the view
    // is of another class.
    target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", ImageView.class);
    target.giftAdapterNameTv = Utils.findRequiredViewAsType(source, R.id.gift_adapter_name_tv, "field 'giftAdapterNameTv'", TextView.class);
    target.giftNumTv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'giftNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSetting_Gift_Adapter.UserSetting_Gift_AdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat call fail the check above.
    this.target = null;

    target.giftIv = null;
    target.giftAdapterNameTv = null;
    target.giftNumTv = null;
  }
}
