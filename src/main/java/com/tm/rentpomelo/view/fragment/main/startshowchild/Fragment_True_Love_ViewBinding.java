/*
 * Binds Fragment_True_Love's refreshFind and trueLoveRv fields to the views with ids refresh_find
 * and true_love_rv found in source. unbind nulls both fields again.
 */
package com.tm.rentpomelo.view.fragment.main.startshowchild;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Fragment_True_Love_ViewBinding implements Unbinder {
  private Fragment_True_Love target;

  public Fragment_True_Love_ViewBinding(Fragment_True_Love target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another type, fails with an error naming
    // the quoted field.
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.trueLoveRv = Utils.findRequiredViewAsType(source, R.id.true_love_rv, "field 'trueLoveRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Fragment_True_Love target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind single-use, so a second call hits the
    // IllegalStateException above.
    this.target = null;

    target.refreshFind = null;
    target.trueLoveRv = null;
  }
}
