/*
 * Fills the three annotated view fields of an Add_Qualifications_Adapter holder by looking each
 * one up by id in the holder's root view, and sets them to null again in unbind. The holder's
 * ButterKnife.bind call leads here. findRequiredViewAsType throws if an id is missing or the view
 * has another type, and names the field in its message.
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

public class Add_Qualifications_Adapter$Add_Qualifications_AdapterHolder_ViewBinding implements Unbinder {
  private Add_Qualifications_Adapter.Add_Qualifications_AdapterHolder target;

  @UiThread
  public Add_Qualifications_Adapter$Add_Qualifications_AdapterHolder_ViewBinding(
      Add_Qualifications_Adapter.Add_Qualifications_AdapterHolder target, View source) {
    this.target = target;

    target.classifyChildImage = Utils.findRequiredViewAsType(source, R.id.classify_child_image, "field 'classifyChildImage'", ImageView.class);
    target.hot_iv = Utils.findRequiredViewAsType(source, R.id.hot_iv, "field 'hot_iv'", ImageView.class);
    target.classChildeNameTv = Utils.findRequiredViewAsType(source, R.id.class_childe_name_tv, "field 'classChildeNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Add_Qualifications_Adapter.Add_Qualifications_AdapterHolder target = this.target;
    // target is cleared before the fields are, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classifyChildImage = null;
    target.hot_iv = null;
    target.classChildeNameTv = null;
  }
}
