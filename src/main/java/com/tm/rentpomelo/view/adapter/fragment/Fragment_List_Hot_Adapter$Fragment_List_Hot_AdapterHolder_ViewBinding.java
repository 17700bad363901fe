/*
 * Connects the eight view fields of a hot-list item holder to views in its inflated layout, and
 * nulls them again on `unbind`. `ButterKnife.bind` finds this class by the holder's binary class
 * name plus the `_ViewBinding` suffix.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Fragment_List_Hot_Adapter$Fragment_List_Hot_AdapterHolder_ViewBinding implements Unbinder {
  private Fragment_List_Hot_Adapter.Fragment_List_Hot_AdapterHolder target;

  public Fragment_List_Hot_Adapter$Fragment_List_Hot_AdapterHolder_ViewBinding(
      Fragment_List_Hot_Adapter.Fragment_List_Hot_AdapterHolder target, View source) {
    this.target = target;

    // Each id must exist in the item layout with a compatible type. Otherwise the lookup throws an
    // exception naming the field.
    target.fl_subView = Utils.findRequiredViewAsType(source, R.id.fl_subView, "field 'fl_subView'", FrameLayout.class);
    target.riv_img = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'riv_img'", ImageView.class);
    target.iv_moreBtn = Utils.findRequiredViewAsType(source, R.id.iv_moreBtn, "field 'iv_moreBtn'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_morePay = Utils.findRequiredViewAsType(source, R.id.tv_morePay, "field 'tv_morePay'", TextView.class);
    target.iv_isVip = Utils.findRequiredViewAsType(source, R.id.iv_isVip, "field 'iv_isVip'", ImageView.class);
    target.ll_payView = Utils.findRequiredViewAsType(source, R.id.ll_payView, "field 'll_payView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_List_Hot_Adapter.Fragment_List_Hot_AdapterHolder target = this.target;
    // `target` is cleared before the fields, so a second `unbind` throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_subView = null;
    target.riv_img = null;
    target.iv_moreBtn = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_morePay = null;
    target.iv_isVip = null;
    target.ll_payView = null;
  }
}
