/*
 * ButterKnife binding for Fragment_Shutup: it fills the fragment's RecyclerView and refresh layout
 * from the inflated view and sets them to null on unbind.
 */
package com.tm.rentpomelo.view.fragment.main.usermanagement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Fragment_Shutup_ViewBinding implements Unbinder {
  private Fragment_Shutup target;

  public Fragment_Shutup_ViewBinding(Fragment_Shutup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type.
    target.onlineRv = Utils.findRequiredViewAsType(source, R.id.online_rv, "field 'onlineRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Shutup target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineRv = null;
    target.refreshFind = null;
  }
}
