/*
 * Binds five views of an AppLoading screen by id into its fields when constructed, and clears them
 * again on unbind. Every lookup is required, so a layout that lacks any of these ids, or holds a
 * view of another type under one, fails when the binding is constructed.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.RoundProgressBar;

public class AppLoading_ViewBinding implements Unbinder {
  private AppLoading target;

  @UiThread
  public AppLoading_ViewBinding(AppLoading target) {
    // The one-argument form searches the activity's whole decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppLoading_ViewBinding(AppLoading target, View source) {
    this.target = target;

    target.adsParent = Utils.findRequiredViewAsType(source, R.id.adsFl, "field 'adsParent'", FrameLayout.class);
    target.f_load_gg = Utils.findRequiredViewAsType(source, R.id.f_load_gg, "field 'f_load_gg'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", XBanner.class);
    target.img_gg = Utils.findRequiredViewAsType(source, R.id.img_gg, "field 'img_gg'", ImageView.class);
    target.loadGotoGg = Utils.findRequiredViewAsType(source, R.id.load_goto_gg, "field 'loadGotoGg'", RoundProgressBar.class);
  }

  @Override
  public void unbind() {
    AppLoading target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adsParent = null;
    target.f_load_gg = null;
    target.recycler = null;
    target.img_gg = null;
    target.loadGotoGg = null;
  }
}
