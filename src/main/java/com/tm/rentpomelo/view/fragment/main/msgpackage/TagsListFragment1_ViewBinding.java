/*
 * Binds and clears the view fields of TagsListFragment1. The constructor looks up each required
 * view in source by id and type and assigns it to the fragment's field, and unbind sets those same
 * fields back to null. unbind works once; a second call throws IllegalStateException because
 * target is already null.
 */
package com.tm.rentpomelo.view.fragment.main.msgpackage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class TagsListFragment1_ViewBinding implements Unbinder {
  private TagsListFragment1 target;

  public TagsListFragment1_ViewBinding(TagsListFragment1 target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes the constructor
    // throw instead of leaving the field null.
    target.firstChildRv = Utils.findRequiredViewAsType(source, R.id.first_child_rv, "field 'firstChildRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", RelativeLayout.class);
    target.dz_layout = Utils.findRequiredViewAsType(source, R.id.dz_layout, "field 'dz_layout'", LinearLayout.class);
    target.dz_tv = Utils.findRequiredViewAsType(source, R.id.dz_tv, "field 'dz_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TagsListFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the null check
    // above.
    this.target = null;

    target.firstChildRv = null;
    target.refreshFind = null;
    target.orderLayout = null;
    target.dz_layout = null;
    target.dz_tv = null;
  }
}
