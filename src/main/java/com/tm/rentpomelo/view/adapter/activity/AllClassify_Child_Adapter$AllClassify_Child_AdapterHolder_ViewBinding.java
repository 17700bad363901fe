/*
 * Assigns the image and name views of an AllClassify_Child_Adapter holder by looking each one up
 * by id in the holder's root view, and sets them to null in unbind. findRequiredViewAsType throws
 * if either id is missing or the view has another type. The adapter_allclassify_child layout that
 * the holder inflates must therefore contain both views.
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

public class AllClassify_Child_Adapter$AllClassify_Child_AdapterHolder_ViewBinding implements Unbinder {
  private AllClassify_Child_Adapter.AllClassify_Child_AdapterHolder target;

  @UiThread
  public AllClassify_Child_Adapter$AllClassify_Child_AdapterHolder_ViewBinding(
      AllClassify_Child_Adapter.AllClassify_Child_AdapterHolder target, View source) {
    this.target = target;

    target.classifyChildImage = Utils.findRequiredViewAsType(source, R.id.classify_child_image, "field 'classifyChildImage'", ImageView.class);
    target.classChildeNameTv = Utils.findRequiredViewAsType(source, R.id.class_childe_name_tv, "field 'classChildeNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllClassify_Child_Adapter.AllClassify_Child_AdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail with IllegalStateException instead of
    // clearing the fields twice.
    this.target = null;

    target.classifyChildImage = null;
    target.classChildeNameTv = null;
  }
}
