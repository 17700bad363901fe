/*
 * Wires the three view fields of Offer_Gtft_Adapter's gift row holder to the inflated row, and
 * later clears them. ButterKnife.bind in the holder's constructor creates this binder, and its
 * constructor does the lookups. unbind may run only once after that.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Offer_Gtft_Adapter$UserSetting_Gift_AdapterHolder_ViewBinding implements Unbinder {
  private Offer_Gtft_Adapter.UserSetting_Gift_AdapterHolder target;

  @UiThread
  public Offer_Gtft_Adapter$UserSetting_Gift_AdapterHolder_ViewBinding(
      Offer_Gtft_Adapter.UserSetting_Gift_AdapterHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // the view there has another type.
    target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", ImageView.class);
    target.giftAdapterNameTv = Utils.findRequiredViewAsType(source, R.id.gift_adapter_name_tv, "field 'giftAdapterNameTv'", TextView.class);
    target.giftNumTv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'giftNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Offer_Gtft_Adapter.UserSetting_Gift_AdapterHolder target = this.target;
    // A second unbind call ends here, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftIv = null;
    target.giftAdapterNameTv = null;
    target.giftNumTv = null;
  }
}
