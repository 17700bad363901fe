/*
 * Binds Fragment_First's views and click handlers for ButterKnife. The constructor looks up each
 * required view in source, assigns it to the fragment's field, and keeps every clickable view.
 * Each clickable view gets a DebouncingOnClickListener that forwards to target.onViewClicked.
 * unbind clears the fields and listeners and may run only once per binding; a second call throws.
 */
package com.tm.rentpomelo.view.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.stx.xhb.xbanner.XBanner;
import com.tm.rentpomelo.common.widget.CustomViewPager;
import com.tm.rentpomelo.R;

/**
 * Binds Fragment_First's views and click handlers (the class ButterKnife.bind looks up by name).
 */
public class Fragment_First_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and serves as the marker that the binding is still
   * live.
   */
  private Fragment_First target;

  /**
   * Kept only so unbind can detach listeners, including first_class_iv and first_search_iv, which
   * have no field on the fragment.
   */
  private View view_first_class_iv;
  private View view_first_search_iv;
  private View view_yy_iv;
  private View view_xy_iv;
  private View view_class_iv;

  public Fragment_First_ViewBinding(final Fragment_First target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", XBanner.class);
    target.frist_include_layout = Utils.findRequiredViewAsType(source, R.id.frist_include_layout, "field 'frist_include_layout'", RelativeLayout.class);
    target.fragmentSlideTl = Utils.findRequiredViewAsType(source, R.id.fragment_slide_tl, "field 'fragmentSlideTl'", SlidingTabLayout.class);
    target.firstVp = Utils.findRequiredViewAsType(source, R.id.first_vp, "field 'firstVp'", CustomViewPager.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", CoordinatorLayout.class);
    // Each clickable field takes three steps: find the view once, cast it for the field, then keep
    // it for unbind.
    view = Utils.findRequiredView(source, R.id.xy_iv, "field 'xyIv' and method 'onViewClicked'");
    target.xyIv = Utils.castView(view, R.id.xy_iv, "field 'xyIv'", ImageView.class);
    view_xy_iv = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_iv, "field 'classIv' and method 'onViewClicked'");
    target.classIv = Utils.castView(view, R.id.class_iv, "field 'classIv'", ImageView.class);
    view_class_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yy_iv, "field 'yyIv' and method 'onViewClicked'");
    target.yyIv = Utils.castView(view, R.id.yy_iv, "field 'yyIv'", ImageView.class);
    view_yy_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This one is a handler only; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.first_class_iv, "method 'onViewClicked'");
    view_first_class_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_search_iv, "method 'onViewClicked'");
    view_first_search_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Fragment_First target = this.target;
    // A second unbind fails here, since the first one nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above sees null from now on.
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is gone.
    target.recycler = null;
    target.frist_include_layout = null;
    target.fragmentSlideTl = null;
    target.firstVp = null;
    target.refreshFind = null;
    target.xyIv = null;
    target.classIv = null;
    target.yyIv = null;

    // Removing the listeners drops the anonymous classes that reference target.
    view_first_class_iv.setOnClickListener(null);
    view_first_class_iv = null;
    view_first_search_iv.setOnClickListener(null);
    view_first_search_iv = null;
    view_yy_iv.setOnClickListener(null);
    view_yy_iv = null;
    view_xy_iv.setOnClickListener(null);
    view_xy_iv = null;
    view_class_iv.setOnClickListener(null);
    view_class_iv = null;
  }
}
