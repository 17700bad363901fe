/*
 * Fills the view fields of a Call_okami_AdapterHlder from its item view and clears them later. The
 * constructor looks up each view by id with Utils.findRequiredViewAsType, which throws an
 * exception naming the field if the id is missing or the view has another type. unbind sets every
 * field to null so the holder no longer holds the views.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class Call_okami_Adapter$Call_okami_AdapterHlder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private Call_okami_Adapter.Call_okami_AdapterHlder target;

  @UiThread
  public Call_okami_Adapter$Call_okami_AdapterHlder_ViewBinding(Call_okami_Adapter.Call_okami_AdapterHlder target,
      View source) {
    this.target = target;

    // Each lookup passes the field name, which appears in the exception message if the view cannot
    // be found or has the wrong type.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", RoundImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.receivingTv = Utils.findRequiredViewAsType(source, R.id.receiving_tv, "field 'receivingTv'", TextView.class);
    target.postureRb = Utils.findRequiredViewAsType(source, R.id.posture_rb, "field 'postureRb'", RatingBar.class);
    target.postureTv = Utils.findRequiredViewAsType(source, R.id.posture_tv, "field 'postureTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.voiceTv = Utils.findRequiredViewAsType(source, R.id.voice_tv, "field 'voiceTv'", TextView.class);
    target.userContentTv = Utils.findRequiredViewAsType(source, R.id.user_content_tv, "field 'userContentTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    Call_okami_Adapter.Call_okami_AdapterHlder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.nameTv = null;
    target.receivingTv = null;
    target.postureRb = null;
    target.postureTv = null;
    target.priceTv = null;
    target.voiceTv = null;
    target.userContentTv = null;
    target.addressTv = null;
    target.age_tv = null;
  }
}
