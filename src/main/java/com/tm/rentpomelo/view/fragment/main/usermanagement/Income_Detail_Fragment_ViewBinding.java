/*
 * Binds Income_Detail_Fragment's three view fields to views in the inflated layout and clears them
 * on unbind. Each lookup is required, so a missing id or a view of the wrong type throws during
 * construction.
 */
package com.tm.rentpomelo.view.fragment.main.usermanagement;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Income_Detail_Fragment_ViewBinding implements Unbinder {
  private Income_Detail_Fragment target;

  public Income_Detail_Fragment_ViewBinding(Income_Detail_Fragment target, View source) {
    this.target = target;

    target.detail_rv = Utils.findRequiredViewAsType(source, R.id.detail_rv, "field 'detail_rv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.no_iv = Utils.findRequiredViewAsType(source, R.id.no_iv, "field 'no_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    Income_Detail_Fragment target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detail_rv = null;
    target.refreshFind = null;
    target.no_iv = null;
  }
}
