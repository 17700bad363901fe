/*
 * Binds Player_Activity's video view and close icon, routing clicks on the icon to onViewClicked
 * through a debouncing listener; unbind() nulls both fields, removes that listener and throws if
 * called a second time.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.tm.rentpomelo.R;

public class Player_Activity_ViewBinding implements Unbinder {
  private Player_Activity target;

  /**
   * Holds the close icon so unbind() can detach its listener.
   */
  private View view7f0902cc;

  public Player_Activity_ViewBinding(Player_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Player_Activity_ViewBinding(final Player_Activity target, View source) {
    this.target = target;

    View view;
    // The player view must be an IjkVideoView, otherwise the typed lookup throws with an error
    // naming 'playPlayer'.
    target.playPlayer = Utils.findRequiredViewAsType(source, R.id.play_player, "field 'playPlayer'", IjkVideoView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    view7f0902cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Player_Activity target = this.target;
    // target becomes null on the first unbind(), so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playPlayer = null;
    target.closeIv = null;

    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;
  }
}
