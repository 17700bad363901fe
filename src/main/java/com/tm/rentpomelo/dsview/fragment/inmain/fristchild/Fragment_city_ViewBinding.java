/*
 * Binds the tab strip and the pager of Fragment_city from its inflated layout, and clears both on
 * unbind; a second unbind throws.
 */
package com.tm.rentpomelo.dsview.fragment.inmain.fristchild;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.CustomViewPager;

public class Fragment_city_ViewBinding implements Unbinder {
  private Fragment_city target;

  @UiThread
  public Fragment_city_ViewBinding(Fragment_city target, View source) {
    this.target = target;

    // Both ids must be present with these exact types, or findRequiredViewAsType throws while
    // binding.
    target.fragmentSlideTl = Utils.findRequiredViewAsType(source, R.id.fragment_city_tl, "field 'fragmentSlideTl'", SlidingTabLayout.class);
    target.firstVp = Utils.findRequiredViewAsType(source, R.id.city_vp, "field 'firstVp'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_city target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so calling unbind twice reaches the
    // IllegalStateException.
    this.target = null;

    target.fragmentSlideTl = null;
    target.firstVp = null;
  }
}
