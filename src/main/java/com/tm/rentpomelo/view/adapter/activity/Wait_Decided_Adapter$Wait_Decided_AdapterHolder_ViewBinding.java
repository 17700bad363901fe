/*
 * Binds the gift image, name and count views of one holder by id from its item view, and clears
 * them on unbind. Every id is required, so a layout missing any of them makes the constructor
 * throw. Unbind drops its target first, so repeated calls are rejected.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Wait_Decided_Adapter$Wait_Decided_AdapterHolder_ViewBinding implements Unbinder {
  private Wait_Decided_Adapter.Wait_Decided_AdapterHolder target;

  @UiThread
  public Wait_Decided_Adapter$Wait_Decided_AdapterHolder_ViewBinding(Wait_Decided_Adapter.Wait_Decided_AdapterHolder target,
      View source) {
    this.target = target;

    target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", ImageView.class);
    target.giftAdapterNameTv = Utils.findRequiredViewAsType(source, R.id.gift_adapter_name_tv, "field 'giftAdapterNameTv'", TextView.class);
    target.giftNumTv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'giftNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    Wait_Decided_Adapter.Wait_Decided_AdapterHolder target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftIv = null;
    target.giftAdapterNameTv = null;
    target.giftNumTv = null;
  }
}
