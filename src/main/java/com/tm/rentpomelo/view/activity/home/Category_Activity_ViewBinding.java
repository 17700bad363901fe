/*
 * Connects Category_Activity's annotated fields and its back-icon click handler to the views in
 * its layout, and later releases them. The constructor looks up each required view by id, casts it
 * to the field's type and stores it on the activity. It also wires the back icon to onViewClicked
 * through a debouncing listener. unbind reverses all of this and may run only once per binding.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Category_Activity_ViewBinding implements Unbinder {
  private Category_Activity target;

  /**
   * This field keeps the back-icon view so unbind can detach the listener set on it.
   */
  private View view2131296552;

  /**
   * The window's decor view is the search root, so the activity's content view must already be set
   * when this runs.
   */
  public Category_Activity_ViewBinding(Category_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Category_Activity_ViewBinding(final Category_Activity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, a required lookup fails with an exception that names
    // the field and method given in the description string.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.online_rv = Utils.findRequiredViewAsType(source, R.id.online_rv, "field 'online_rv'", RecyclerView.class);
    target.offline_rv = Utils.findRequiredViewAsType(source, R.id.offline_rv, "field 'offline_rv'", RecyclerView.class);
    target.online_tv = Utils.findRequiredViewAsType(source, R.id.online_tv, "field 'online_tv'", TextView.class);
    target.offline_tv = Utils.findRequiredViewAsType(source, R.id.offline_tv, "field 'offline_tv'", TextView.class);
    target.cate_layout = Utils.findRequiredViewAsType(source, R.id.cate_layout, "field 'cate_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Category_Activity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to its views after unbinding.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.online_rv = null;
    target.offline_rv = null;
    target.online_tv = null;
    target.offline_tv = null;
    target.cate_layout = null;

    view2131296552.setOnClickListener(null);
    view2131296552 = null;
  }
}
