/*
 * Looks up the three row views of an AddNeedAdapter holder by id in the inflated row, casts them
 * and stores them on the holder, then clears them again in unbind. The constructor has to run
 * before unbind, and unbind works once per binding.
 */
package com.tm.rentpomelo.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class AddNeedAdapter$AddNeedAdapterHolder_ViewBinding implements Unbinder {
  private AddNeedAdapter.AddNeedAdapterHolder target;

  public AddNeedAdapter$AddNeedAdapterHolder_ViewBinding(AddNeedAdapter.AddNeedAdapterHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or is the wrong view type;
    // the quoted field name appears in that error.
    target.classifyChildImage = Utils.findRequiredViewAsType(source, R.id.classify_child_image, "field 'classifyChildImage'", ImageView.class);
    target.hot_iv = Utils.findRequiredViewAsType(source, R.id.hot_iv, "field 'hot_iv'", ImageView.class);
    target.classChildeNameTv = Utils.findRequiredViewAsType(source, R.id.class_childe_name_tv, "field 'classChildeNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AddNeedAdapter.AddNeedAdapterHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classifyChildImage = null;
    target.hot_iv = null;
    target.classChildeNameTv = null;
  }
}
