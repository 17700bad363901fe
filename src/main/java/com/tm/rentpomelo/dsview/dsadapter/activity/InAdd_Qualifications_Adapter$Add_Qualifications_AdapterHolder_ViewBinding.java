/*
 * Wires the image and name views of a qualification row holder by id, and nulls them again on
 * unbind. ButterKnife.bind in the holder constructor finds this class and runs its constructor.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class InAdd_Qualifications_Adapter$Add_Qualifications_AdapterHolder_ViewBinding implements Unbinder {
  private InAdd_Qualifications_Adapter.Add_Qualifications_AdapterHolder target;

  @UiThread
  public InAdd_Qualifications_Adapter$Add_Qualifications_AdapterHolder_ViewBinding(
      InAdd_Qualifications_Adapter.Add_Qualifications_AdapterHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the row layout lacks this id or holds a view of another
    // type, so adapter_allclassify_child must provide both views.
    target.classifyChildImage = Utils.findRequiredViewAsType(source, R.id.classify_child_image, "field 'classifyChildImage'", RoundImageView.class);
    target.classChildeNameTv = Utils.findRequiredViewAsType(source, R.id.class_childe_name_tv, "field 'classChildeNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InAdd_Qualifications_Adapter.Add_Qualifications_AdapterHolder target = this.target;
    // unbind works only once per binding; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classifyChildImage = null;
    target.classChildeNameTv = null;
  }
}
