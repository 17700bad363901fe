/*
 * Binds Fragment_Banned's onlineRv and refreshFind fields to the views with ids online_rv and
 * refresh_find found in source. unbind nulls both fields again.
 */
package com.tm.rentpomelo.view.fragment.main.usermanagement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Fragment_Banned_ViewBinding implements Unbinder {
  private Fragment_Banned target;

  public Fragment_Banned_ViewBinding(Fragment_Banned target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another type, fails with an error naming
    // the quoted field.
    target.onlineRv = Utils.findRequiredViewAsType(source, R.id.online_rv, "field 'onlineRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Banned target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind single-use, so a second call throws
    // IllegalStateException.
    this.target = null;

    target.onlineRv = null;
    target.refreshFind = null;
  }
}
