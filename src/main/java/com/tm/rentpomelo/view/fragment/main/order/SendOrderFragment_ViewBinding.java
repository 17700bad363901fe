/*
 * Assigns SendOrderFragment's five view fields from the layout and routes clicks on sort_tv and
 * screen_tv to onViewClicked through DebouncingOnClickListener. The two clicked views are kept in
 * fields so unbind can detach their listeners after nulling the target's fields.
 */
package com.tm.rentpomelo.view.fragment.main.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.CustomViewPager;

public class SendOrderFragment_ViewBinding implements Unbinder {
  private SendOrderFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View sortTvView;

  private View screenTvView;

  public SendOrderFragment_ViewBinding(final SendOrderFragment target, View source) {
    this.target = target;

    target.SlideTl = Utils.findRequiredViewAsType(source, R.id.send_slide_tl, "field 'SlideTl'", SlidingTabLayout.class);
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.send_vp, "field 'orderVp'", CustomViewPager.class);
    target.orderParentLayout = Utils.findRequiredViewAsType(source, R.id.order_parent_layout, "field 'orderParentLayout'", LinearLayout.class);
    target.skill_name_tv = Utils.findRequiredViewAsType(source, R.id.skill_name_tv, "field 'skill_name_tv'", TextView.class);
    View view;
    // sort_tv is needed both as a field and as a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.sort_tv, "field 'sort_tv' and method 'onViewClicked'");
    target.sort_tv = Utils.castView(view, R.id.sort_tv, "field 'sort_tv'", TextView.class);
    sortTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // screen_tv has no field in the fragment; it is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.screen_tv, "method 'onViewClicked'");
    screenTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendOrderFragment target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SlideTl = null;
    target.orderVp = null;
    target.orderParentLayout = null;
    target.skill_name_tv = null;
    target.sort_tv = null;

    // Detaching the listeners stops clicks from reaching the fragment after unbind.
    sortTvView.setOnClickListener(null);
    sortTvView = null;
    screenTvView.setOnClickListener(null);
    screenTvView = null;
  }
}
