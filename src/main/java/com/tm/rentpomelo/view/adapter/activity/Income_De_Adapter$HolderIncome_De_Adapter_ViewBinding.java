/*
 * Wires a HolderIncome_De_Adapter's three view fields to views found under its row view, and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor reaches this
 * constructor, and unbind may run only once.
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

/**
 * Requires dsz_tv, price_tv and online_image in income_de_adapter with matching types.
 */
public class Income_De_Adapter$HolderIncome_De_Adapter_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can null the same holder's fields; it is null once unbind has run.
   */
  private Income_De_Adapter.HolderIncome_De_Adapter target;

  @UiThread
  public Income_De_Adapter$HolderIncome_De_Adapter_ViewBinding(
      Income_De_Adapter.HolderIncome_De_Adapter target, View source) {
    this.target = target;

    // The quoted field description appears only in the exception message when a lookup or type
    // check fails.
    target.dszTv = Utils.findRequiredViewAsType(source, R.id.dsz_tv, "field 'dszTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.online_image = Utils.findRequiredViewAsType(source, R.id.online_image, "field 'online_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Income_De_Adapter.HolderIncome_De_Adapter target = this.target;
    // Throws if unbind is called twice; clears target first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, calling showHolderIncome_De_Adapter on this holder would throw
    // NullPointerException.
    target.dszTv = null;
    target.priceTv = null;
    target.online_image = null;
  }
}
