/*
 * Connects PrivacyFragment to its inflated layout. The constructor assigns the tab layout, the
 * pager, order_parent_layout and layout to the fragment's fields. It routes debounced clicks on
 * layout and sort_tv to the single onViewClicked method. unbind nulls the fields and removes both
 * listeners, and it may run only once.
 */
package com.tm.rentpomelo.view.fragment.main.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.CustomViewPager;

public class PrivacyFragment_ViewBinding implements Unbinder {
  private PrivacyFragment target;

  private View view7f0905db;

  private View view7f090b63;

  public PrivacyFragment_ViewBinding(final PrivacyFragment target, View source) {
    this.target = target;

    View view;
    target.SlideTl = Utils.findRequiredViewAsType(source, R.id.send_slide_tl, "field 'SlideTl'", SlidingTabLayout.class);
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.send_vp, "field 'orderVp'", CustomViewPager.class);
    target.order_parent_layout = Utils.findRequiredViewAsType(source, R.id.order_parent_layout, "field 'order_parent_layout'", LinearLayout.class);
    // layout is bound both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'onViewClicked'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", RelativeLayout.class);
    view7f0905db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sort_tv is bound only for clicks; no field holds it.
    view = Utils.findRequiredView(source, R.id.sort_tv, "method 'onViewClicked'");
    // Kept so that unbind can remove this listener.
    view7f090b63 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SlideTl = null;
    target.orderVp = null;
    target.order_parent_layout = null;
    target.layout = null;

    // Both stored views have their click listeners removed, so no click reaches the fragment after
    // unbinding.
    view7f0905db.setOnClickListener(null);
    view7f0905db = null;
    view7f090b63.setOnClickListener(null);
    view7f090b63 = null;
  }
}
