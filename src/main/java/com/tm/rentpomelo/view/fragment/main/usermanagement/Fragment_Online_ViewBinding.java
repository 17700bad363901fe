/*
 * Assigns the list and refresh views from the inflated layout into the fragment's fields by id,
 * and clears them again on unbind. Each lookup fails if the view is missing or of another type.
 */
package com.tm.rentpomelo.view.fragment.main.usermanagement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Fragment_Online_ViewBinding implements Unbinder {
  private Fragment_Online target;

  @UiThread
  public Fragment_Online_ViewBinding(Fragment_Online target, View source) {
    this.target = target;

    target.onlineRv = Utils.findRequiredViewAsType(source, R.id.online_rv, "field 'onlineRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Online target = this.target;
    // A second unbind throws, because the first one has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineRv = null;
    target.refreshFind = null;
  }
}
