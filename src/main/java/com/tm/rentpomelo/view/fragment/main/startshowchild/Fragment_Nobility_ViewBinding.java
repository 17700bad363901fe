/*
 * Connects Fragment_Nobility's RecyclerView and refresh layout fields to views found by id under a
 * given root view, and clears them again later. The constructor fails if either view is missing or
 * of another type. unbind drops its target before nulling the fields, so only the first call
 * succeeds and any later call throws IllegalStateException.
 */
package com.tm.rentpomelo.view.fragment.main.startshowchild;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Fragment_Nobility_ViewBinding implements Unbinder {
  private Fragment_Nobility target;

  @UiThread
  public Fragment_Nobility_ViewBinding(Fragment_Nobility target, View source) {
    this.target = target;

    target.nobilityRv = Utils.findRequiredViewAsType(source, R.id.nobility_rv, "field 'nobilityRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Nobility target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nobilityRv = null;
    target.refreshFind = null;
  }
}
