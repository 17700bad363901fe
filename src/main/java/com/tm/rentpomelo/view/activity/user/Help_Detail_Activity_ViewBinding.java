/*
 * Connects Help_Detail_Activity's three title-bar fields to views under a source view and routes
 * taps on the left icon to its onViewClicked. Missing or mistyped views make construction throw,
 * and unbind nulls the fields and removes the listener.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Help_Detail_Activity_ViewBinding implements Unbinder {
  private Help_Detail_Activity target;

  /**
   * Stored so that unbind can clear the listener on the left icon, which is the only view here
   * that has one.
   */
  private View view7f090128;

  public Help_Detail_Activity_ViewBinding(Help_Detail_Activity target) {
    // Searches from the decor view, so this constructor needs the content view to be in place
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public Help_Detail_Activity_ViewBinding(final Help_Detail_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f090128 = view;
    // Debounced, so repeated quick taps call finish through onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    Help_Detail_Activity target = this.target;
    // A null target means unbind already ran, and calling it twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;

    view7f090128.setOnClickListener(null);
    view7f090128 = null;
  }
}
