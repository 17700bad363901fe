/*
 * Binds and releases the gift icon, name and price views of an Offer_Gtft_Adapter row holder. The
 * constructor finds each view by id in the row's root and assigns it to the holder's field, and
 * unbind sets those fields back to null.
 */
package com.tm.rentpomelo.view.adapter.activity;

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
  public Offer_Gtft_Adapter$UserSetting_Gift_AdapterHolder_ViewBinding(Offer_Gtft_Adapter.UserSetting_Gift_AdapterHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent from the source view
    // or the view found has another type.
    target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", ImageView.class);
    target.giftAdapterNameTv = Utils.findRequiredViewAsType(source, R.id.gift_adapter_name_tv, "field 'giftAdapterNameTv'", TextView.class);
    target.giftNumTv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'giftNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Offer_Gtft_Adapter.UserSetting_Gift_AdapterHolder target = this.target;
    // Calling unbind a second time throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftIv = null;
    target.giftAdapterNameTv = null;
    target.giftNumTv = null;
  }
}
