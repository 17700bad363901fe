/*
 * Binds the four views of Income_AdapterHolder: the constructor finds dsz_tv, time_tv, price_tv
 * and online_image in the row view and assigns them to the holder, and unbind sets each field back
 * to null.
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

public class Income_Adapter$Income_AdapterHolder_ViewBinding implements Unbinder {
  private Income_Adapter.Income_AdapterHolder target;

  @UiThread
  public Income_Adapter$Income_AdapterHolder_ViewBinding(
      Income_Adapter.Income_AdapterHolder target, View source) {
    this.target = target;

    target.dszTv = Utils.findRequiredViewAsType(source, R.id.dsz_tv, "field 'dszTv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // online_image is looked up as an ImageView, and a view of another type under that id makes
    // the lookup fail.
    target.online_image = Utils.findRequiredViewAsType(source, R.id.online_image, "field 'online_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Income_Adapter.Income_AdapterHolder target = this.target;
    // Because target is cleared before the fields are nulled, a repeated unbind hits this check
    // and throws instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dszTv = null;
    target.time_tv = null;
    target.priceTv = null;
    target.online_image = null;
  }
}
