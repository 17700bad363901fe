/*
 * Binds the top-up screen's title bar and detail layout onto a Top_Up_Activity and sends
 * back-arrow clicks to its onViewClicked method. The constructor fills four fields and one
 * listener; unbind clears them once.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Top_Up_Activity_ViewBinding implements Unbinder {
  private Top_Up_Activity target;

  private View view2131230884;

  /**
   * Uses the window's decor view, so the content view must be set before this runs.
   */
  public Top_Up_Activity_ViewBinding(Top_Up_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Top_Up_Activity_ViewBinding(final Top_Up_Activity target, View source) {
    this.target = target;

    View view;
    // The back arrow is bound both as an ImageView field and for clicks; the view is also kept so
    // unbind can remove the listener that captures target.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Missing views or views of the wrong type throw IllegalStateException here.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.incomeDetailLayout = Utils.findRequiredViewAsType(source, R.id.income_detail_layout, "field 'incomeDetailLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Top_Up_Activity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.incomeDetailLayout = null;

    // Detaching the listener drops the view's hold on the activity.
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
  }
}
