/*
 * Binds the three views that Member_H_AdapterHolder displays: the constructor finds vip_iv,
 * price_tv and content_tv in the row view and writes them into the holder's fields, and unbind
 * clears them again.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class InMember_H_Adapter$Member_H_AdapterHolder_ViewBinding implements Unbinder {
  private InMember_H_Adapter.Member_H_AdapterHolder target;

  @UiThread
  public InMember_H_Adapter$Member_H_AdapterHolder_ViewBinding(
      InMember_H_Adapter.Member_H_AdapterHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row layout or the view found is
    // not of the given class.
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InMember_H_Adapter.Member_H_AdapterHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipIv = null;
    target.priceTv = null;
    target.contentTv = null;
  }
}
