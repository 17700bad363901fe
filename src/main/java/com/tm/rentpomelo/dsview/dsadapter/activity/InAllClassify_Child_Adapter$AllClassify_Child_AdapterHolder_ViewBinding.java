/*
 * Binds the image and name views of a classification tile holder by id, and nulls them on unbind
 * so the holder no longer references them.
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

public class InAllClassify_Child_Adapter$AllClassify_Child_AdapterHolder_ViewBinding implements Unbinder {
  private InAllClassify_Child_Adapter.AllClassify_Child_AdapterHolder target;

  @UiThread
  public InAllClassify_Child_Adapter$AllClassify_Child_AdapterHolder_ViewBinding(
      InAllClassify_Child_Adapter.AllClassify_Child_AdapterHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent or the view has another type.
    target.classifyChildImage = Utils.findRequiredViewAsType(source, R.id.classify_child_image, "field 'classifyChildImage'", RoundImageView.class);
    target.classChildeNameTv = Utils.findRequiredViewAsType(source, R.id.class_childe_name_tv, "field 'classChildeNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InAllClassify_Child_Adapter.AllClassify_Child_AdapterHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classifyChildImage = null;
    target.classChildeNameTv = null;
  }
}
