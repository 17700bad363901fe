/*
 * Connects Help_Activity's view fields to views found under a source view and sends taps on the
 * left title icon to the activity's onViewClicked. Each lookup goes through Butter Knife's Utils,
 * which throws if the id is absent or the view has the wrong type, so the layout must already
 * contain all six views. The instance holds the target until unbind runs, and unbind can run only
 * once.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Help_Activity_ViewBinding implements Unbinder {
  private Help_Activity target;

  /**
   * Keeps the left icon view so that unbind can detach its click listener after the target's field
   * has already been nulled.
   */
  private View view7f090128;

  public Help_Activity_ViewBinding(Help_Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public Help_Activity_ViewBinding(final Help_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f090128 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.helpRecycle = Utils.findRequiredViewAsType(source, R.id.help_recycle, "field 'helpRecycle'", RecyclerView.class);
    target.uShareIv = Utils.findRequiredViewAsType(source, R.id.u_share_iv, "field 'uShareIv'", ImageView.class);
    target.uShareLayout = Utils.findRequiredViewAsType(source, R.id.u_share_layout, "field 'uShareLayout'", RelativeLayout.class);
    target.helpBottomRv = Utils.findRequiredViewAsType(source, R.id.help_bottom_rv, "field 'helpBottomRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Help_Activity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.helpRecycle = null;
    target.uShareIv = null;
    target.uShareLayout = null;
    target.helpBottomRv = null;

    // The listener is removed from the stored view because the target's field for that view is
    // already null at this point.
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
  }
}
