/*
 * Connects each view field of a Qualification_AdapterHolder to its child view in the row layout,
 * and disconnects them again. The constructor looks up every id in the source view and casts the
 * view to the field's type. unbind clears the same eight fields and forgets the holder, so each
 * binding can be cleared only once.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Qualification_Adapter$Qualification_AdapterHolder_ViewBinding implements Unbinder {
  private Qualification_Adapter.Qualification_AdapterHolder target;

  /**
   * Each lookup fails at bind time if the id is missing or the view has another type. The quoted
   * field name is the one the error message reports.
   */
  public Qualification_Adapter$Qualification_AdapterHolder_ViewBinding(Qualification_Adapter.Qualification_AdapterHolder target,
      View source) {
    this.target = target;

    target.acceptTv = Utils.findRequiredViewAsType(source, R.id.accept_tv, "field 'acceptTv'", TextView.class);
    target.qualificationIv = Utils.findRequiredViewAsType(source, R.id.qualification_iv, "field 'qualificationIv'", ImageView.class);
    target.qualificationTitleTv = Utils.findRequiredViewAsType(source, R.id.qualification_title_tv, "field 'qualificationTitleTv'", TextView.class);
    target.changeTv = Utils.findRequiredViewAsType(source, R.id.change_tv, "field 'changeTv'", TextView.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", TextView.class);
    target.labeing_tv = Utils.findRequiredViewAsType(source, R.id.labeing_tv, "field 'labeing_tv'", TextView.class);
    target.sm_tv = Utils.findRequiredViewAsType(source, R.id.sm_tv, "field 'sm_tv'", TextView.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local and then nulling the field makes a second unbind call throw,
    // instead of clearing the fields twice.
    Qualification_Adapter.Qualification_AdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acceptTv = null;
    target.qualificationIv = null;
    target.qualificationTitleTv = null;
    target.changeTv = null;
    target.labelTv = null;
    target.labeing_tv = null;
    target.sm_tv = null;
    target.delete_tv = null;
  }
}
