/*
 * Binds the three views of a Top_Uping_Adapter row holder by id, and releases them again, for the
 * ButterKnife.bind call in that holder's constructor.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Top_Uping_Adapter$Top_Uping_AdapterHolder_ViewBinding implements Unbinder {
  private Top_Uping_Adapter.Top_Uping_AdapterHolder target;

  public Top_Uping_Adapter$Top_Uping_AdapterHolder_ViewBinding(
      Top_Uping_Adapter.Top_Uping_AdapterHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view is missing or has another type,
    // so the row layout must contain all three ids.
    target.topUpTv = Utils.findRequiredViewAsType(source, R.id.top_up_tv, "field 'topUpTv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.hot_iv = Utils.findRequiredViewAsType(source, R.id.hot_iv, "field 'hot_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    Top_Uping_Adapter.Top_Uping_AdapterHolder target = this.target;
    // Unbinding a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topUpTv = null;
    target.price_tv = null;
    target.hot_iv = null;
  }
}
