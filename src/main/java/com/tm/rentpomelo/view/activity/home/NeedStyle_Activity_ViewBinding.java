/*
 * Binds NeedStyle_Activity's views and clicks through ButterKnife. The constructor looks up each
 * required view in the source view and stores it in the activity's fields. Clicks on the back icon
 * and on the confirm text both go to onViewClicked, which tells them apart by view id. unbind
 * reverses all of this and may run only once.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class NeedStyle_Activity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which is how a second unbind call is detected.
   */
  private NeedStyle_Activity target;

  /**
   * This reference is kept only so that unbind can remove the view's click listener.
   */
  private View activityTitleIncludeLeftIvView;

  private View confirmTvView;

  public NeedStyle_Activity_ViewBinding(NeedStyle_Activity target) {
    // The window's decor view is used as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public NeedStyle_Activity_ViewBinding(final NeedStyle_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the layout has
    // no view with this id.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, before the main
    // thread has run again, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class and throws IllegalStateException on a
    // mismatch.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.qualificationStyleRv = Utils.findRequiredViewAsType(source, R.id.qualification_style_rv, "field 'qualificationStyleRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NeedStyle_Activity target = this.target;
    // A second call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.qualificationStyleRv = null;
    target.confirmTv = null;

    // Removing the listeners drops their references to the activity, so the activity can be
    // released.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
