/*
 * Connects a UserInfoPhoneAdapter row holder to its cover image, overlay image and count text by
 * id. unbind clears those references again.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class UserInfoPhoneAdapter$UserInfoPhoneAdapterHolder_ViewBinding implements Unbinder {
  private UserInfoPhoneAdapter.UserInfoPhoneAdapterHolder target;

  @UiThread
  public UserInfoPhoneAdapter$UserInfoPhoneAdapterHolder_ViewBinding(
      UserInfoPhoneAdapter.UserInfoPhoneAdapterHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row layout or the view has another type. The
    // quoted field name labels that error.
    target.cover_image = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'cover_image'", ImageView.class);
    target.cover_bc_image = Utils.findRequiredViewAsType(source, R.id.cover_bc_image, "field 'cover_bc_image'", ImageView.class);
    target.video_num_tv = Utils.findRequiredViewAsType(source, R.id.video_num_tv, "field 'video_num_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoPhoneAdapter.UserInfoPhoneAdapterHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover_image = null;
    target.cover_bc_image = null;
    target.video_num_tv = null;
  }
}
