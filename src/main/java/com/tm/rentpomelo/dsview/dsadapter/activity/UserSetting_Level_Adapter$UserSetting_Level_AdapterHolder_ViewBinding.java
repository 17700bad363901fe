/*
 * Connects a level-list row holder to its row view: the constructor looks up the image and name
 * views by id and stores them in the holder's fields, and unbind later sets those fields back to
 * null. Binding must come first, and unbind can succeed only once.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class UserSetting_Level_Adapter$UserSetting_Level_AdapterHolder_ViewBinding implements Unbinder {

  /**
   * Set in the constructor and cleared by unbind, so null here means the bindings are already
   * released.
   */
  private UserSetting_Level_Adapter.UserSetting_Level_AdapterHolder target;

  @UiThread
  public UserSetting_Level_Adapter$UserSetting_Level_AdapterHolder_ViewBinding(
      UserSetting_Level_Adapter.UserSetting_Level_AdapterHolder target, View source) {
    this.target = target;

    target.levelImage = Utils.findRequiredViewAsType(source, R.id.level_image, "field 'levelImage'", RoundImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserSetting_Level_Adapter.UserSetting_Level_AdapterHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelImage = null;
    target.nameTv = null;
  }
}
