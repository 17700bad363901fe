/*
 * Connects a video-cover row holder to its row view: the constructor finds the cover image, play
 * icon, overlay image and count text by id and stores them in the holder. unbind nulls those four
 * fields. Binding must come first, and a repeat unbind fails.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class UserSetting_Video_Adapter$UserSetting_Video_AdapterHolder_ViewBinding implements Unbinder {

  /**
   * Holds the holder whose view fields are filled. Null after unbind, which is how a repeat call
   * is detected.
   */
  private UserSetting_Video_Adapter.UserSetting_Video_AdapterHolder target;

  @UiThread
  public UserSetting_Video_Adapter$UserSetting_Video_AdapterHolder_ViewBinding(
      UserSetting_Video_Adapter.UserSetting_Video_AdapterHolder target, View source) {
    this.target = target;

    target.cover_image = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'cover_image'", ImageView.class);
    target.play_iv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'play_iv'", ImageView.class);
    target.cover_bc_image = Utils.findRequiredViewAsType(source, R.id.cover_bc_image, "field 'cover_bc_image'", ImageView.class);
    target.video_num_tv = Utils.findRequiredViewAsType(source, R.id.video_num_tv, "field 'video_num_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserSetting_Video_Adapter.UserSetting_Video_AdapterHolder target = this.target;
    // Throwing here stops a second unbind from running on a holder that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover_image = null;
    target.play_iv = null;
    target.cover_bc_image = null;
    target.video_num_tv = null;
  }
}
