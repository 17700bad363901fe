/*
 * Binds the single video player view of the video row to the holder field by id and clears that
 * field again on unbind; a missing id or a wrong view type fails at lookup.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.tm.rentpomelo.R;

public class Server_Detail_Video_Adapter$Server_Detail_Video_AdapterHolder_ViewBinding implements Unbinder {
  private Server_Detail_Video_Adapter.Server_Detail_Video_AdapterHolder target;

  public Server_Detail_Video_Adapter$Server_Detail_Video_AdapterHolder_ViewBinding(
      Server_Detail_Video_Adapter.Server_Detail_Video_AdapterHolder target, View source) {
    this.target = target;

    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", IjkVideoView.class);
  }

  @Override
  public void unbind() {
    Server_Detail_Video_Adapter.Server_Detail_Video_AdapterHolder target = this.target;
    // Unbinding twice fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_player = null;
  }
}
