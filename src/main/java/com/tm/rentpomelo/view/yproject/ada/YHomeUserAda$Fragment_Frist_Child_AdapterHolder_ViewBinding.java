/*
 * Fills the eight view fields of a YHomeUserAda item holder from its item view and clears them
 * again on unbind. Each view is found by id under the item view and checked against its field's
 * class. A missing or mismatched view throws IllegalStateException naming the field.
 */
package com.tm.rentpomelo.view.yproject.ada;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class YHomeUserAda$Fragment_Frist_Child_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null means the bindings were already cleared.
   */
  private YHomeUserAda.Fragment_Frist_Child_AdapterHolder target;

  /**
   * source is the holder's item view, as passed by ButterKnife.bind(this, itemView) in the
   * holder's constructor.
   */
  public YHomeUserAda$Fragment_Frist_Child_AdapterHolder_ViewBinding(YHomeUserAda.Fragment_Frist_Child_AdapterHolder target,
      View source) {
    this.target = target;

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
  @CallSuper
  public void unbind() {
    YHomeUserAda.Fragment_Frist_Child_AdapterHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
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
