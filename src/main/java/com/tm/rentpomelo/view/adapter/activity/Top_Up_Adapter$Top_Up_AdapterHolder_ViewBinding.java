/*
 * Connects the holder's three text fields to views in the row layout by id and clears them again
 * in unbind. The lookups throw if an id is missing or the view is not a TextView.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Top_Up_Adapter$Top_Up_AdapterHolder_ViewBinding implements Unbinder {
  private Top_Up_Adapter.Top_Up_AdapterHolder target;

  @UiThread
  public Top_Up_Adapter$Top_Up_AdapterHolder_ViewBinding(Top_Up_Adapter.Top_Up_AdapterHolder target,
      View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.priceNameTv = Utils.findRequiredViewAsType(source, R.id.price_name_tv, "field 'priceNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind nulls the stored target first, so a later call finds it null and throws.
    Top_Up_Adapter.Top_Up_AdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.timeTv = null;
    target.priceNameTv = null;
  }
}
