/*
 * Connects each view field of the adapter's row holder to its view in an inflated row, and later
 * detaches them. The constructor looks up sixteen views by id in the source view and assigns them
 * straight into the holder's package-visible fields, so every id must exist in the row layout with
 * the matching view type. unbind reverses this by dropping the holder reference and nulling each
 * field, after which the same instance cannot be unbound again.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

/**
 * ButterKnife.bind finds this class by appending _ViewBinding to the holder's binary class name,
 * which is why the name contains the $ of the nested class; renaming the holder or this class
 * without the other breaks binding.
 */
public class Fragment_Frist_Register_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
   */
  private Fragment_Frist_Register_Adapter.Fragment_Frist_Child_AdapterHolder target;

  public Fragment_Frist_Register_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding(
      Fragment_Frist_Register_Adapter.Fragment_Frist_Child_AdapterHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not the requested type,
    // and the quoted text names the field in that error.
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
    target.ImageView_FirstChild_zuanshi = Utils.findRequiredViewAsType(source, R.id.ImageView_FirstChild_zuanshi, "field 'ImageView_FirstChild_zuanshi'", ImageView.class);
    target.spe_tv1 = Utils.findRequiredViewAsType(source, R.id.spe_tv1, "field 'spe_tv1'", TextView.class);
    target.TextView_FirstChild_noprice = Utils.findRequiredViewAsType(source, R.id.TextView_FirstChild_noprice, "field 'TextView_FirstChild_noprice'", TextView.class);
    target.ImageView_FirstChild_vip = Utils.findRequiredViewAsType(source, R.id.ImageView_FirstChild_vip, "field 'ImageView_FirstChild_vip'", ImageView.class);
  }

  /**
   * Subclasses overriding this must call super so the fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    Fragment_Frist_Register_Adapter.Fragment_Frist_Child_AdapterHolder target = this.target;
    // A second unbind fails here, because the first call already set the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer references the row's views.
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
    target.ImageView_FirstChild_zuanshi = null;
    target.spe_tv1 = null;
    target.TextView_FirstChild_noprice = null;
    target.ImageView_FirstChild_vip = null;
  }
}
