/*
 * Assigns Fragment_Order's four bound view fields by looking each one up by id in the given root
 * view, and clears them again on unbind.
 */
package com.tm.rentpomelo.dsview.fragment.inmain;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Fragment_Order_ViewBinding implements Unbinder {
  private Fragment_Order target;

  public Fragment_Order_ViewBinding(Fragment_Order target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails here during
    // binding rather than later in use.
    target.firstChildRv = Utils.findRequiredViewAsType(source, R.id.first_child_rv, "field 'firstChildRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.setting_layout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'setting_layout'", LinearLayout.class);
    target.order_layout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'order_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Order target = this.target;
    // target is cleared on the first call, so a second unbind throws; the four view fields are
    // nulled so the fragment keeps no view references afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstChildRv = null;
    target.refreshFind = null;
    target.setting_layout = null;
    target.order_layout = null;
  }
}
