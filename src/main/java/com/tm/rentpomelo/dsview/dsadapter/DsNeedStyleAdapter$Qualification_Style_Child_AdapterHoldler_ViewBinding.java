/*
 * Wires the title, checkbox and gift list views of a DsNeedStyleAdapter row holder by id and
 * clears them again, following the ButterKnife Unbinder contract. The constructor looks up each
 * required view in the source view and casts it, and unbind nulls the same three fields once.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class DsNeedStyleAdapter$Qualification_Style_Child_AdapterHoldler_ViewBinding implements Unbinder {
  private DsNeedStyleAdapter.Qualification_Style_Child_AdapterHoldler target;

  @UiThread
  public DsNeedStyleAdapter$Qualification_Style_Child_AdapterHoldler_ViewBinding(DsNeedStyleAdapter.Qualification_Style_Child_AdapterHoldler target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.qualificationChildTitleCtv = Utils.findRequiredViewAsType(source, R.id.qualification_child_title_ctv, "field 'qualificationChildTitleCtv'", TextView.class);
    target.check_bok = Utils.findRequiredViewAsType(source, R.id.check_bok, "field 'check_bok'", CheckBox.class);
    target.gift_rv = Utils.findRequiredViewAsType(source, R.id.gift_rv, "field 'gift_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DsNeedStyleAdapter.Qualification_Style_Child_AdapterHoldler target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qualificationChildTitleCtv = null;
    target.check_bok = null;
    target.gift_rv = null;
  }
}
