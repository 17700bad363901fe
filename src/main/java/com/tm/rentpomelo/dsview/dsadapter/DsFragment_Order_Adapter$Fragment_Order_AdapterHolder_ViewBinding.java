/*
 * Connects each view field of an order-list row holder to the matching view in the row's inflated
 * layout, and later clears those fields again. The constructor looks up every field by resource id
 * under the given root view and assigns it straight into the holder's package-private fields.
 * unbind drops the link to the holder and nulls each field, so the holder no longer references the
 * views. ButterKnife.bind in the holder's constructor creates this object, and unbind may succeed
 * only once per binding.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class DsFragment_Order_Adapter$Fragment_Order_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and set back to null by unbind, which
   * treats null as its already-unbound marker.
   */
  private DsFragment_Order_Adapter.Fragment_Order_AdapterHolder target;

  /**
   * Runs on the UI thread while the row is being created. Every assignment below happens before
   * the holder's constructor returns, so the holder's fields are non-null from then until unbind.
   */
  @UiThread
  public DsFragment_Order_Adapter$Fragment_Order_AdapterHolder_ViewBinding(
      DsFragment_Order_Adapter.Fragment_Order_AdapterHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent from the layout, or the view is not of the
    // requested class, ButterKnife throws IllegalStateException naming the quoted field. A layout
    // change that drops or retypes one of these views therefore fails when the row is created.
    target.firstChildIv = Utils.findRequiredViewAsType(source, R.id.first_child_iv, "field 'firstChildIv'", RoundImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.styleTv = Utils.findRequiredViewAsType(source, R.id.style_tv, "field 'styleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.styleLayout = Utils.findRequiredViewAsType(source, R.id.style_layout, "field 'styleLayout'", LinearLayout.class);
    target.refusedTv = Utils.findRequiredViewAsType(source, R.id.refused_tv, "field 'refusedTv'", TextView.class);
    target.xundan_tv = Utils.findRequiredViewAsType(source, R.id.xundan_tv, "field 'xundan_tv'", TextView.class);
    target.xrefused_tv = Utils.findRequiredViewAsType(source, R.id.xrefused_tv, "field 'xrefused_tv'", TextView.class);
    target.reason_tv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reason_tv'", TextView.class);
    target.reason1_tv = Utils.findRequiredViewAsType(source, R.id.reason1_tv, "field 'reason1_tv'", TextView.class);
    target.agree_tv1 = Utils.findRequiredViewAsType(source, R.id.agree_tv1, "field 'agree_tv1'", TextView.class);
    target.refuse_tv1 = Utils.findRequiredViewAsType(source, R.id.refuse_tv1, "field 'refuse_tv1'", TextView.class);
    target.child_age_city_layout = Utils.findRequiredViewAsType(source, R.id.child_age_city_layout, "field 'child_age_city_layout'", RelativeLayout.class);
    // Only a plain View is needed here, so no class check is made.
    target.city_v = Utils.findRequiredView(source, R.id.city_v, "field 'city_v'");
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.time_tv1 = Utils.findRequiredViewAsType(source, R.id.time_tv1, "field 'time_tv1'", TextView.class);
    target.refused_1tv = Utils.findRequiredViewAsType(source, R.id.refused_1tv, "field 'refused_1tv'", TextView.class);
    target.u_head_image1 = Utils.findRequiredViewAsType(source, R.id.u_head_image1, "field 'u_head_image1'", SVGAImageView.class);
    target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DsFragment_Order_Adapter.Fragment_Order_AdapterHolder target = this.target;
    // A second unbind on the same binding fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor filled, in the same order.
    target.firstChildIv = null;
    target.nameTv = null;
    target.cityTv = null;
    target.contentTv = null;
    target.styleTv = null;
    target.priceTv = null;
    target.styleLayout = null;
    target.refusedTv = null;
    target.xundan_tv = null;
    target.xrefused_tv = null;
    target.reason_tv = null;
    target.reason1_tv = null;
    target.agree_tv1 = null;
    target.refuse_tv1 = null;
    target.child_age_city_layout = null;
    target.city_v = null;
    target.time_tv = null;
    target.time_tv1 = null;
    target.refused_1tv = null;
    target.u_head_image1 = null;
    target.vip_iv = null;
  }
}
