/*
 * Butter Knife binding for Change_Music_AdapterHolder. The constructor looks up six views in a row
 * by id and assigns them to the holder's fields, and unbind sets those fields back to null. The
 * quoted field names only label the error thrown when a required view is missing or has the wrong
 * type. A second unbind call throws, because the first clears the target.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Change_Music_Adapter$Change_Music_AdapterHolder_ViewBinding implements Unbinder {
  private Change_Music_Adapter.Change_Music_AdapterHolder target;

  @UiThread
  public Change_Music_Adapter$Change_Music_AdapterHolder_ViewBinding(
      Change_Music_Adapter.Change_Music_AdapterHolder target, View source) {
    this.target = target;

    // Throws instead of leaving musicIv null if R.id.music_iv is absent or is not an ImageView.
    target.musicIv = Utils.findRequiredViewAsType(source, R.id.music_iv, "field 'musicIv'", ImageView.class);
    target.musicTv = Utils.findRequiredViewAsType(source, R.id.music_tv, "field 'musicTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.stateIv = Utils.findRequiredViewAsType(source, R.id.state_iv, "field 'stateIv'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // music_v stays a plain View, so it is only checked for presence and never cast.
    target.music_v = Utils.findRequiredView(source, R.id.music_v, "field 'music_v'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Change_Music_Adapter.Change_Music_AdapterHolder target = this.target;
    // The target doubles as the "still bound" flag: once it is null, unbind refuses to run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.musicIv = null;
    target.musicTv = null;
    target.nameTv = null;
    target.stateIv = null;
    target.progressBar = null;
    target.music_v = null;
  }
}
