/*
 * Finds the image and name views of one skill cell by id and stores them in the holder, then
 * clears both fields on unbind. A missing id or a wrong view type fails at lookup with the field
 * name.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Skill_Adapter$Add_Qualifications_AdapterHolder_ViewBinding implements Unbinder {
  private Skill_Adapter.Add_Qualifications_AdapterHolder target;

  public Skill_Adapter$Add_Qualifications_AdapterHolder_ViewBinding(
      Skill_Adapter.Add_Qualifications_AdapterHolder target, View source) {
    this.target = target;

    target.classifyChildImage = Utils.findRequiredViewAsType(source, R.id.classify_child_image, "field 'classifyChildImage'", ImageView.class);
    target.classChildeNameTv = Utils.findRequiredViewAsType(source, R.id.class_childe_name_tv, "field 'classChildeNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    Skill_Adapter.Add_Qualifications_AdapterHolder target = this.target;
    // Calling unbind a second time fails here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classifyChildImage = null;
    target.classChildeNameTv = null;
  }
}
