/*
 * Binds Profession_Activity's title bar and two RecyclerViews, with only the left title icon wired
 * to onViewClicked through a debouncing listener. unbind() nulls all five fields, removes that one
 * listener and throws if called again.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Profession_Activity_ViewBinding implements Unbinder {
  private Profession_Activity target;

  /**
   * Keeps the back icon so unbind() can clear its listener.
   */
  private View view7f090128;

  public Profession_Activity_ViewBinding(Profession_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Profession_Activity_ViewBinding(final Profession_Activity target, View source) {
    this.target = target;

    View view;
    // A missing back icon makes this lookup throw, with the quoted description naming the field
    // and onViewClicked.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The centre and right title texts and both lists are bound as fields only, with no click
    // handling.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.professionLeftRv = Utils.findRequiredViewAsType(source, R.id.profession_left_rv, "field 'professionLeftRv'", RecyclerView.class);
    target.professionRightRv = Utils.findRequiredViewAsType(source, R.id.profession_right_rv, "field 'professionRightRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Profession_Activity target = this.target;
    // A second unbind() throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.professionLeftRv = null;
    target.professionRightRv = null;

    // Clearing the listener drops the icon's reference to the anonymous listener, which holds the
    // activity.
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
  }
}
