/*
 * Connects a gift-style row holder to its row view: the constructor looks up the image, name text
 * and count text by id and assigns them to the holder's fields. unbind clears all three fields. It
 * must run only once after binding, and a second call throws.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Wait_Decided_Adapter$Wait_Decided_AdapterHolder_ViewBinding implements Unbinder {

  /**
   * Null only after unbind has run. This is the check that makes a repeat unbind fail.
   */
  private Wait_Decided_Adapter.Wait_Decided_AdapterHolder target;

  @UiThread
  public Wait_Decided_Adapter$Wait_Decided_AdapterHolder_ViewBinding(
      Wait_Decided_Adapter.Wait_Decided_AdapterHolder target, View source) {
    this.target = target;

    target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", ImageView.class);
    target.giftAdapterNameTv = Utils.findRequiredViewAsType(source, R.id.gift_adapter_name_tv, "field 'giftAdapterNameTv'", TextView.class);
    target.giftNumTv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'giftNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    Wait_Decided_Adapter.Wait_Decided_AdapterHolder target = this.target;
    // Reads and nulls the field before clearing the views, so the holder is released even though
    // its own references are cleared afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftIv = null;
    target.giftAdapterNameTv = null;
    target.giftNumTv = null;
  }
}
