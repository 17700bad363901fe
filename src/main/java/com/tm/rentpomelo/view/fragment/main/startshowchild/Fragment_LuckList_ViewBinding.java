/*
 * Connects Fragment_LuckList's RecyclerView and refresh layout fields to the views with ids
 * nobility_rv and refresh_find under a given root view. The constructor fails if either view is
 * missing or has another type. unbind nulls both fields after clearing its own target, so calling
 * it a second time throws IllegalStateException.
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

public class Fragment_LuckList_ViewBinding implements Unbinder {
  private Fragment_LuckList target;

  @UiThread
  public Fragment_LuckList_ViewBinding(Fragment_LuckList target, View source) {
    this.target = target;

    target.nobilityRv = Utils.findRequiredViewAsType(source, R.id.nobility_rv, "field 'nobilityRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_LuckList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nobilityRv = null;
    target.refreshFind = null;
  }
}
