/*
 * ButterKnife view binding for the detail row holder. The constructor looks up four TextViews by
 * id and stores them in the holder's fields. unbind clears them again.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class InDisburse_Detail_Adapter$Disburse_Detail_AdapterHolder_ViewBinding implements Unbinder {
  private InDisburse_Detail_Adapter.Disburse_Detail_AdapterHolder target;

  @UiThread
  public InDisburse_Detail_Adapter$Disburse_Detail_AdapterHolder_ViewBinding(
      InDisburse_Detail_Adapter.Disburse_Detail_AdapterHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view is
    // not a TextView.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.priceNameTv = Utils.findRequiredViewAsType(source, R.id.price_name_tv, "field 'priceNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InDisburse_Detail_Adapter.Disburse_Detail_AdapterHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.timeTv = null;
    target.priceTv = null;
    target.priceNameTv = null;
  }
}
