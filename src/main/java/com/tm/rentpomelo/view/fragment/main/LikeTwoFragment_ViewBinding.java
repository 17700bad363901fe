/*
 * Binds LikeTwoFragment's annotated view fields to the views in its inflated layout and clears
 * them on unbind. findRequiredViewAsType throws if an id is missing or has the wrong type, so the
 * layout must hold all five views.
 */
package com.tm.rentpomelo.view.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class LikeTwoFragment_ViewBinding implements Unbinder {
  private LikeTwoFragment target;

  @UiThread
  public LikeTwoFragment_ViewBinding(LikeTwoFragment target, View source) {
    this.target = target;

    target.firstChildRv = Utils.findRequiredViewAsType(source, R.id.first_child_rv, "field 'firstChildRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", RelativeLayout.class);
    target.dz_tv = Utils.findRequiredViewAsType(source, R.id.dz_tv, "field 'dz_tv'", TextView.class);
    target.dz_layout = Utils.findRequiredViewAsType(source, R.id.dz_layout, "field 'dz_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeTwoFragment target = this.target;
    // A second unbind throws rather than being ignored, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, LikeTwoFragment's callbacks must check refreshFind and dz_layout for
    // null before using them.
    target.firstChildRv = null;
    target.refreshFind = null;
    target.orderLayout = null;
    target.dz_tv = null;
    target.dz_layout = null;
  }
}
