/*
 * Connects Fragment_Guard's RecyclerView and refresh layout fields to views found by id under a
 * given root view, and clears them later. The constructor fails if either view is missing or of
 * the wrong type. unbind nulls both fields and drops its target first, so a second unbind throws
 * IllegalStateException instead of running twice.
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

public class Fragment_Guard_ViewBinding implements Unbinder {
  private Fragment_Guard target;

  @UiThread
  public Fragment_Guard_ViewBinding(Fragment_Guard target, View source) {
    this.target = target;

    target.guardRv = Utils.findRequiredViewAsType(source, R.id.guard_rv, "field 'guardRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Guard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guardRv = null;
    target.refreshFind = null;
  }
}
