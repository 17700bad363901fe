/*
 * Binds the seven view fields of a qualification row holder to views found by id in the row
 * layout, and clears them again on unbind. The constructor looks up each field with ButterKnife's
 * required lookup. unbind nulls the target reference first, so a second call reaches the guard and
 * throws.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Qualification_Adapter$Qualification_AdapterHolder_ViewBinding implements Unbinder {
  private Qualification_Adapter.Qualification_AdapterHolder target;

  public Qualification_Adapter$Qualification_AdapterHolder_ViewBinding(
      Qualification_Adapter.Qualification_AdapterHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted field name is used in that error message.
    target.acceptTv = Utils.findRequiredViewAsType(source, R.id.accept_tv, "field 'acceptTv'", TextView.class);
    target.qualificationIv = Utils.findRequiredViewAsType(source, R.id.qualification_iv, "field 'qualificationIv'", ImageView.class);
    target.qualificationTitleTv = Utils.findRequiredViewAsType(source, R.id.qualification_title_tv, "field 'qualificationTitleTv'", TextView.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", TextView.class);
    target.labeing_tv = Utils.findRequiredViewAsType(source, R.id.labeing_tv, "field 'labeing_tv'", TextView.class);
    target.delete_iv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'delete_iv'", ImageView.class);
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    Qualification_Adapter.Qualification_AdapterHolder target = this.target;
    // Guards against unbinding twice: after the first call the stored target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder outlive its views without keeping them alive.
    target.acceptTv = null;
    target.qualificationIv = null;
    target.qualificationTitleTv = null;
    target.labelTv = null;
    target.labeing_tv = null;
    target.delete_iv = null;
    target.state_tv = null;
  }
}
