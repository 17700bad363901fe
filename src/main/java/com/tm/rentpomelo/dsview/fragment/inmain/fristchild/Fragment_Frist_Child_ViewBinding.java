/*
 * Finds the fragment's three views by id in the inflated layout, assigns them to its bound fields,
 * and clears those fields on unbind.
 */
package com.tm.rentpomelo.dsview.fragment.inmain.fristchild;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Fragment_Frist_Child_ViewBinding implements Unbinder {
  private Fragment_Frist_Child target;

  /**
   * findRequiredViewAsType throws when a view is missing or of another type, naming the field in
   * its message.
   */
  public Fragment_Frist_Child_ViewBinding(Fragment_Frist_Child target, View source) {
    this.target = target;

    target.firstChildRv = Utils.findRequiredViewAsType(source, R.id.first_child_rv, "field 'firstChildRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.frist_scrv = Utils.findRequiredViewAsType(source, R.id.frist_scrv, "field 'frist_scrv'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    Fragment_Frist_Child target = this.target;
    // A second unbind throws, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstChildRv = null;
    target.refreshFind = null;
    target.frist_scrv = null;
  }
}
