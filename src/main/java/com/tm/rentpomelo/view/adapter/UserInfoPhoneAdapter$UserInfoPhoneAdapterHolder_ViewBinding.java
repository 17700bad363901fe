/*
 * Fills the four ImageView fields of a UserInfoPhoneAdapterHolder by id from its item view and
 * clears them again on unbind. Each lookup throws if its view is missing or has another type.
 */
package com.tm.rentpomelo.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class UserInfoPhoneAdapter$UserInfoPhoneAdapterHolder_ViewBinding implements Unbinder {
  private UserInfoPhoneAdapter.UserInfoPhoneAdapterHolder target;
  public UserInfoPhoneAdapter$UserInfoPhoneAdapterHolder_ViewBinding(UserInfoPhoneAdapter.UserInfoPhoneAdapterHolder
          target, View source) {
    this.target = target;
    target.cover_image = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'cover_image'", ImageView.class);
    target.cover_bc_image = Utils.findRequiredViewAsType(source, R.id.cover_bc_image, "field 'cover_bc_image'", ImageView.class);
    target.bofang_iv = Utils.findRequiredViewAsType(source, R.id.bofang_iv, "field 'bofang_iv'", ImageView.class);
    target.cover_zz = Utils.findRequiredViewAsType(source, R.id.cover_zz, "field 'cover_zz'", ImageView.class);
  }
  @Override
  public void unbind() {
    UserInfoPhoneAdapter.UserInfoPhoneAdapterHolder target = this.target;
    // Unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover_image = null;
    target.cover_bc_image = null;
    target.bofang_iv = null;
    target.cover_zz = null;
  }

}
