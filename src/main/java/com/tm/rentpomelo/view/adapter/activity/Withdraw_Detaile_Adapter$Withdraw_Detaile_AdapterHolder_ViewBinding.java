/*
 * Connects a money-record row holder to its row view: the constructor finds the amount, time,
 * trade-type and status text views by id and stores them in the holder. unbind nulls the same four
 * fields. Binding must come first, and unbind may run only once.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Withdraw_Detaile_Adapter$Withdraw_Detaile_AdapterHolder_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind. Its being null marks the bindings as released.
   */
  private Withdraw_Detaile_Adapter.Withdraw_Detaile_AdapterHolder target;

  @UiThread
  public Withdraw_Detaile_Adapter$Withdraw_Detaile_AdapterHolder_ViewBinding(
      Withdraw_Detaile_Adapter.Withdraw_Detaile_AdapterHolder target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.priceNameTv = Utils.findRequiredViewAsType(source, R.id.price_name_tv, "field 'priceNameTv'", TextView.class);
    target.wiht_tv = Utils.findRequiredViewAsType(source, R.id.wiht_tv, "field 'wiht_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    Withdraw_Detaile_Adapter.Withdraw_Detaile_AdapterHolder target = this.target;
    // A second unbind reaches this check with a null target and throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.timeTv = null;
    target.priceNameTv = null;
    target.wiht_tv = null;
  }
}
