/*
 * Connects the loading screen's four view fields to their views in the layout and clears them
 * again. One instance is built per AppLoading, and unbind is called once to release the
 * references.
 */
package com.tm.rentpomelo.dsview.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.RoundProgressBar;

public class AppLoading_ViewBinding implements Unbinder {
  private AppLoading target;

  /**
   * Uses the window's decor view as the root, so the ids are looked up across the activity's whole
   * content.
   */
  public AppLoading_ViewBinding(AppLoading target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppLoading_ViewBinding(AppLoading target, View source) {
    this.target = target;

    target.f_load_gg = Utils.findRequiredViewAsType(source, R.id.f_load_gg, "field 'f_load_gg'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", XBanner.class);
    target.img_gg = Utils.findRequiredViewAsType(source, R.id.img_gg, "field 'img_gg'", ImageView.class);
    target.loadGotoGg = Utils.findRequiredViewAsType(source, R.id.load_goto_gg, "field 'loadGotoGg'", RoundProgressBar.class);
  }

  @Override
  public void unbind() {
    AppLoading target = this.target;
    // Clearing this.target first makes a second unbind fail instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.f_load_gg = null;
    target.recycler = null;
    target.img_gg = null;
    target.loadGotoGg = null;
  }
}
