/*
 * Wires the three views of a NeedStyleAdapter row holder to that holder's fields and later clears
 * them. The constructor, which ButterKnife.bind in the holder reaches, looks each view up by id in
 * the row's view, and unbind drops the references.
 */
package com.tm.rentpomelo.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class NeedStyleAdapter$Qualification_Style_Child_AdapterHoldler_ViewBinding implements Unbinder {
  private NeedStyleAdapter.Qualification_Style_Child_AdapterHoldler target;

  @UiThread
  public NeedStyleAdapter$Qualification_Style_Child_AdapterHoldler_ViewBinding(
      NeedStyleAdapter.Qualification_Style_Child_AdapterHoldler target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated row or the view has another type,
    // and puts the quoted field name in the message.
    target.qualificationChildTitleCtv = Utils.findRequiredViewAsType(source, R.id.qualification_child_title_ctv, "field 'qualificationChildTitleCtv'", TextView.class);
    target.check_bok = Utils.findRequiredViewAsType(source, R.id.check_bok, "field 'check_bok'", CheckBox.class);
    target.gift_rv = Utils.findRequiredViewAsType(source, R.id.gift_rv, "field 'gift_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeedStyleAdapter.Qualification_Style_Child_AdapterHoldler target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qualificationChildTitleCtv = null;
    target.check_bok = null;
    target.gift_rv = null;
  }
}
