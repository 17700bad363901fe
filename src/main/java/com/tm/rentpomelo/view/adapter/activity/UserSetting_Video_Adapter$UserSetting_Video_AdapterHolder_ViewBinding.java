/*
 * Binds the four views of one video cell holder by id from its inflated item view, and clears them
 * again on unbind. The constructor fills the holder's fields straight away, so the layout must
 * contain every listed id or ButterKnife's required lookup throws. Unbind drops its own target
 * reference before nulling the fields, so only the first call clears anything.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class UserSetting_Video_Adapter$UserSetting_Video_AdapterHolder_ViewBinding implements Unbinder {
  private UserSetting_Video_Adapter.UserSetting_Video_AdapterHolder target;

  @UiThread
  public UserSetting_Video_Adapter$UserSetting_Video_AdapterHolder_ViewBinding(UserSetting_Video_Adapter.UserSetting_Video_AdapterHolder target,
      View source) {
    this.target = target;

    target.cover_image = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'cover_image'", ImageView.class);
    target.play_iv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'play_iv'", ImageView.class);
    target.cover_bc_image = Utils.findRequiredViewAsType(source, R.id.cover_bc_image, "field 'cover_bc_image'", ImageView.class);
    target.video_num_tv = Utils.findRequiredViewAsType(source, R.id.video_num_tv, "field 'video_num_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserSetting_Video_Adapter.UserSetting_Video_AdapterHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover_image = null;
    target.play_iv = null;
    target.cover_bc_image = null;
    target.video_num_tv = null;
  }
}
