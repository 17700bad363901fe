/*
 * ButterKnife binding for the style form row holder: it finds the title text, the check box and
 * the nested gift list in the row view, assigns them to the holder, and unbind sets them back to
 * null.
 */
package com.tm.rentpomelo.dsview.dsadapter.inpopwindows;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Qualification_Style_Child_Adapter$Qualification_Style_Child_AdapterHoldler_ViewBinding implements Unbinder {
  private Qualification_Style_Child_Adapter.Qualification_Style_Child_AdapterHoldler target;

  @UiThread
  public Qualification_Style_Child_Adapter$Qualification_Style_Child_AdapterHoldler_ViewBinding(Qualification_Style_Child_Adapter.Qualification_Style_Child_AdapterHoldler target,
      View source) {
    this.target = target;

    target.qualificationChildTitleCtv = Utils.findRequiredViewAsType(source, R.id.qualification_child_title_ctv, "field 'qualificationChildTitleCtv'", TextView.class);
    target.check_bok = Utils.findRequiredViewAsType(source, R.id.check_bok, "field 'check_bok'", CheckBox.class);
    // Each lookup throws if its id is absent from source or the view has a different type.
    target.gift_rv = Utils.findRequiredViewAsType(source, R.id.gift_rv, "field 'gift_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Qualification_Style_Child_Adapter.Qualification_Style_Child_AdapterHoldler target = this.target;
    // unbind may run once; after that target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qualificationChildTitleCtv = null;
    target.check_bok = null;
    target.gift_rv = null;
  }
}
