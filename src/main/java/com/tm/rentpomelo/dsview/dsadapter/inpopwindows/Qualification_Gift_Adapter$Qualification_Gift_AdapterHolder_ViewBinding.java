/*
 * ButterKnife binding for the gift row holder: the constructor looks up the image view and two
 * text views in the row view and assigns them to the holder's fields, and unbind clears those
 * fields again.
 */
package com.tm.rentpomelo.dsview.dsadapter.inpopwindows;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Qualification_Gift_Adapter$Qualification_Gift_AdapterHolder_ViewBinding implements Unbinder {
  private Qualification_Gift_Adapter.Qualification_Gift_AdapterHolder target;

  @UiThread
  public Qualification_Gift_Adapter$Qualification_Gift_AdapterHolder_ViewBinding(Qualification_Gift_Adapter.Qualification_Gift_AdapterHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so the row layout must contain all three ids.
    target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", ImageView.class);
    target.giftAdapterNameTv = Utils.findRequiredViewAsType(source, R.id.gift_adapter_name_tv, "field 'giftAdapterNameTv'", TextView.class);
    target.giftNumTv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'giftNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Qualification_Gift_Adapter.Qualification_Gift_AdapterHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftIv = null;
    target.giftAdapterNameTv = null;
    target.giftNumTv = null;
  }
}
