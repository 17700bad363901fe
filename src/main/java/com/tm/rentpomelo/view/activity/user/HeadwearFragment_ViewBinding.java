/*
 * Assigns HeadwearFragment's grid and refresh-layout fields from the given view, and unbind nulls
 * them again. No click listeners are attached, and a second unbind throws IllegalStateException.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class HeadwearFragment_ViewBinding implements Unbinder {
  private HeadwearFragment target;

  public HeadwearFragment_ViewBinding(HeadwearFragment target, View source) {
    this.target = target;

    // Both views are required; the lookup fails with the quoted field name if either id is absent
    // under source.
    target.inviteRv = Utils.findRequiredViewAsType(source, R.id.invite_rv, "field 'inviteRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HeadwearFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRv = null;
    target.refreshFind = null;
  }
}
