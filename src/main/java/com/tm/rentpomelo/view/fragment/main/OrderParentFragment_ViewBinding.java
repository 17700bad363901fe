/*
 * Binds OrderParentFragment's tab layout, pager and root layout fields to its inflated views and
 * clears them on unbind. Each lookup throws if its id is missing or its view has a different type.
 */
package com.tm.rentpomelo.view.fragment.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.CustomViewPager;

public class OrderParentFragment_ViewBinding implements Unbinder {
  private OrderParentFragment target;

  @UiThread
  public OrderParentFragment_ViewBinding(OrderParentFragment target, View source) {
    this.target = target;

    target.fragmentSlideTl = Utils.findRequiredViewAsType(source, R.id._slide_tl, "field 'fragmentSlideTl'", SlidingTabLayout.class);
    target.firstVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'firstVp'", CustomViewPager.class);
    target.order_parent_layout = Utils.findRequiredViewAsType(source, R.id.order_parent_layout, "field 'order_parent_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderParentFragment target = this.target;
    // Guards against unbinding twice; the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, initTab and its listeners would fail on these fields, so they must only run
    // while the views are bound.
    target.fragmentSlideTl = null;
    target.firstVp = null;
    target.order_parent_layout = null;
  }
}
