/*
 * Connects Fragment_CP's RecyclerView and refresh layout fields to views found by id under a given
 * root view, and clears them again. The constructor fills both fields from source and fails if a
 * view is missing or has the wrong type. unbind nulls both fields and its own target, so it works
 * once; a second call throws IllegalStateException.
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

public class Fragment_CP_ViewBinding implements Unbinder {
  private Fragment_CP target;

  @UiThread
  public Fragment_CP_ViewBinding(Fragment_CP target, View source) {
    this.target = target;

    target.cpRv = Utils.findRequiredViewAsType(source, R.id.cp_rv, "field 'cpRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_CP target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpRv = null;
    target.refreshFind = null;
  }
}
