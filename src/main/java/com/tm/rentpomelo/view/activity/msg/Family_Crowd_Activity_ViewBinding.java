/*
 * Connects Family_Crowd_Activity to its layout. The constructor looks up the title bar views, the
 * crowdRv list, the refreshFind layout and the invite_no_layout empty-state view in a source view,
 * and stores them in the activity's fields. Only the left title icon gets a listener: a debounced
 * one that calls onViewClicked. unbind clears every field and detaches that listener, and it
 * throws if called again.
 */
package com.tm.rentpomelo.view.activity.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Family_Crowd_Activity_ViewBinding implements Unbinder {
  private Family_Crowd_Activity target;

  private View view7f090128;

  public Family_Crowd_Activity_ViewBinding(Family_Crowd_Activity target) {
    // Searches the decor view, so the content view must be set first; a missing view for any of
    // the seven lookups throws.
    this(target, target.getWindow().getDecorView());
  }

  public Family_Crowd_Activity_ViewBinding(final Family_Crowd_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    // Kept only so unbind can later remove the click listener from this view.
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.crowdRv = Utils.findRequiredViewAsType(source, R.id.crowd_rv, "field 'crowdRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    // Each lookup also casts to the given class and names the field in the failure message, so a
    // view of the wrong type fails here rather than where it is used.
    target.invite_no_layout = Utils.findRequiredViewAsType(source, R.id.invite_no_layout, "field 'invite_no_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Family_Crowd_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.crowdRv = null;
    target.refreshFind = null;
    target.invite_no_layout = null;

    view7f090128.setOnClickListener(null);
    view7f090128 = null;
  }
}
