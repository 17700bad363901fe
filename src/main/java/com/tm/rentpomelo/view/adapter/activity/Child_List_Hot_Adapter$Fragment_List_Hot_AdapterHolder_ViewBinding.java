/*
 * Attaches each view field of Child_List_Hot_Adapter's row holder to its view inside an inflated
 * row, and later detaches them. The constructor looks up every id under the source view and stores
 * it, cast to the field's type, in the holder. unbind then drops the holder and sets each of those
 * fields back to null. One binding object can be unbound only once, so each bind must be matched
 * by at most one unbind.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Child_List_Hot_Adapter$Fragment_List_Hot_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private Child_List_Hot_Adapter.Fragment_List_Hot_AdapterHolder target;

  public Child_List_Hot_Adapter$Fragment_List_Hot_AdapterHolder_ViewBinding(
      Child_List_Hot_Adapter.Fragment_List_Hot_AdapterHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent under source or the view is not of the
    // given class. The quoted field name is used only in that error message, so a layout without
    // one of these ids breaks row creation.
    target.firstChildIv = Utils.findRequiredViewAsType(source, R.id.first_child_iv, "field 'firstChildIv'", ImageView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.chilldImRv = Utils.findRequiredViewAsType(source, R.id.chilld_im_rv, "field 'chilldImRv'", RecyclerView.class);
    target.applyLayout = Utils.findRequiredViewAsType(source, R.id.apply_layout, "field 'applyLayout'", LinearLayout.class);
    target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
    target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
    target.bao_ming_tv = Utils.findRequiredViewAsType(source, R.id.bao_ming_tv, "field 'bao_ming_tv'", TextView.class);
    target.TextView_FirstChile_signature = Utils.findRequiredViewAsType(source, R.id.TextView_FirstChile_signature, "field 'TextView_FirstChile_signature'", TextView.class);
    target.style_tv1 = Utils.findRequiredViewAsType(source, R.id.style_tv1, "field 'style_tv1'", TextView.class);
    target.price_tv1 = Utils.findRequiredViewAsType(source, R.id.price_tv1, "field 'price_tv1'", TextView.class);
    target.tv_topView = Utils.findRequiredViewAsType(source, R.id.tv_topView, "field 'tv_topView'", TextView.class);
    target.ImageView_FirstChild_zuanshi = Utils.findRequiredViewAsType(source, R.id.ImageView_FirstChild_zuanshi, "field 'ImageView_FirstChild_zuanshi'", ImageView.class);
    target.spe_tv1 = Utils.findRequiredViewAsType(source, R.id.spe_tv1, "field 'spe_tv1'", TextView.class);
    target.TextView_FirstChild_noprice = Utils.findRequiredViewAsType(source, R.id.TextView_FirstChild_noprice, "field 'TextView_FirstChild_noprice'", TextView.class);
    target.ImageView_FirstChild_vip = Utils.findRequiredViewAsType(source, R.id.ImageView_FirstChild_vip, "field 'ImageView_FirstChild_vip'", ImageView.class);
  }

  @Override
  public void unbind() {
    Child_List_Hot_Adapter.Fragment_List_Hot_AdapterHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even a half-finished unbind
    // counts as done.
    this.target = null;

    // Nulling every field lets the holder outlive its views without keeping them reachable.
    target.firstChildIv = null;
    target.ageTv = null;
    target.nameTv = null;
    target.chilldImRv = null;
    target.applyLayout = null;
    target.city_tv = null;
    target.state_tv = null;
    target.vip_iv = null;
    target.bao_ming_tv = null;
    target.TextView_FirstChile_signature = null;
    target.style_tv1 = null;
    target.price_tv1 = null;
    target.tv_topView = null;
    target.ImageView_FirstChild_zuanshi = null;
    target.spe_tv1 = null;
    target.TextView_FirstChild_noprice = null;
    target.ImageView_FirstChild_vip = null;
  }
}
