/*
 * Binds DtParentFragment's views and its three click handlers for ButterKnife. all_layout,
 * near_layout and sort_tv are both fields and click targets that forward to target.onViewClicked;
 * the other views are fields only. The constructor must run before the fragment touches any of
 * these fields, and unbind clears them all and may run only once.
 */
package com.tm.rentpomelo.view.fragment.main.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.CustomViewPager;

/**
 * Binds the dynamics parent's annotated views and routes the nationwide, nearby and sort buttons
 * to onViewClicked.
 */
public class DtParentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, and used to detect a repeat unbind.
   */
  private DtParentFragment target;

  /**
   * Kept only so unbind can detach the listener; the same view is also in target.all_layout.
   */
  private View viewAll;

  private View viewNear;

  private View viewSort;

  public DtParentFragment_ViewBinding(final DtParentFragment target, View source) {
    this.target = target;

    View view;
    // Fails immediately if all_layout is missing; the quoted text names both the field and the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.all_layout, "field 'all_layout' and method 'onViewClicked'");
    target.all_layout = Utils.castView(view, R.id.all_layout, "field 'all_layout'", LinearLayout.class);
    viewAll = view;
    // Debounced, so a repeat tap that arrives before the previous one is handled does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.all_tv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'all_tv'", TextView.class);
    target.all_tv1 = Utils.findRequiredViewAsType(source, R.id.all_tv1, "field 'all_tv1'", TextView.class);
    target.all_tv2 = Utils.findRequiredViewAsType(source, R.id.all_tv2, "field 'all_tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.near_layout, "field 'near_layout' and method 'onViewClicked'");
    target.near_layout = Utils.castView(view, R.id.near_layout, "field 'near_layout'", LinearLayout.class);
    viewNear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.near_tv = Utils.findRequiredViewAsType(source, R.id.near_tv, "field 'near_tv'", TextView.class);
    // sort_tv is a TextView, not a layout, and still gets a click handler.
    view = Utils.findRequiredView(source, R.id.sort_tv, "field 'sort_tv' and method 'onViewClicked'");
    target.sort_tv = Utils.castView(view, R.id.sort_tv, "field 'sort_tv'", TextView.class);
    viewSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are plain fields with no handlers; note that orderVp is bound to
    // R.id.send_vp.
    target.orderParentLayout = Utils.findRequiredViewAsType(source, R.id.order_parent_layout, "field 'orderParentLayout'", RelativeLayout.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.send_vp, "field 'orderVp'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    DtParentFragment target = this.target;
    // A second unbind throws, since the first one nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no views after unbind.
    target.all_layout = null;
    target.all_tv = null;
    target.all_tv1 = null;
    target.all_tv2 = null;
    target.near_layout = null;
    target.near_tv = null;
    target.sort_tv = null;
    target.orderParentLayout = null;
    target.top_layout = null;
    target.orderVp = null;

    // The three listeners are detached so these views stop referencing the fragment through them.
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewNear.setOnClickListener(null);
    viewNear = null;
    viewSort.setOnClickListener(null);
    viewSort = null;
  }
}
