/*
 * Connects the four TextView fields of Income_Detail_AdapterHolder to views in the inflated row
 * and releases them on unbind. Binding happens once, from the holder's constructor, before any
 * showIncome_Detail_AdapterHolder call reads the fields.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

/**
 * Binds the four ledger text views; each id must be a TextView in adapter_income_detail.
 */
public class Income_Detail_Adapter$Income_Detail_AdapterHolder_ViewBinding implements Unbinder {
  private Income_Detail_Adapter.Income_Detail_AdapterHolder target;

  @UiThread
  public Income_Detail_Adapter$Income_Detail_AdapterHolder_ViewBinding(
      Income_Detail_Adapter.Income_Detail_AdapterHolder target, View source) {
    this.target = target;

    // Lookups search only under source, so ids such as time_tv that other row layouts also use do
    // not clash.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.usersTv = Utils.findRequiredViewAsType(source, R.id.users_tv, "field 'usersTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Income_Detail_Adapter.Income_Detail_AdapterHolder target = this.target;
    // Rejects a repeated unbind; target is cleared before its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, a later showIncome_Detail_AdapterHolder on this holder would throw
    // NullPointerException.
    target.contentTv = null;
    target.timeTv = null;
    target.priceTv = null;
    target.usersTv = null;
  }
}
