/*
 * Connects the image and two text views of a NeedStyleChildAdapter gift cell to its holder fields
 * by id, and unbind drops those references again.
 */
package com.tm.rentpomelo.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class NeedStyleChildAdapter$Qualification_Gift_AdapterHolder_ViewBinding implements Unbinder {
  private NeedStyleChildAdapter.Qualification_Gift_AdapterHolder target;

  @UiThread
  public NeedStyleChildAdapter$Qualification_Gift_AdapterHolder_ViewBinding(
      NeedStyleChildAdapter.Qualification_Gift_AdapterHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another type, naming the field in
    // the message.
    target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", ImageView.class);
    target.giftAdapterNameTv = Utils.findRequiredViewAsType(source, R.id.gift_adapter_name_tv, "field 'giftAdapterNameTv'", TextView.class);
    target.giftNumTv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'giftNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeedStyleChildAdapter.Qualification_Gift_AdapterHolder target = this.target;
    // Clearing target before the fields makes any further unbind call fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftIv = null;
    target.giftAdapterNameTv = null;
    target.giftNumTv = null;
  }
}
