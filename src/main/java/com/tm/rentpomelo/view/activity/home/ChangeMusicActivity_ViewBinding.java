/*
 * Attaches ChangeMusicActivity's annotated views and its back-icon handler to the layout, and
 * detaches them on unbind. Each required id is looked up from the source view, cast to the field's
 * type and assigned to the activity. The back icon gets a debouncing listener that calls
 * onViewClicked. unbind nulls the fields, clears that listener and can be called only once.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class ChangeMusicActivity_ViewBinding implements Unbinder {
  private ChangeMusicActivity target;

  /**
   * This field is held so unbind can remove the click listener from the back icon.
   */
  private View view2131296552;

  public ChangeMusicActivity_ViewBinding(ChangeMusicActivity target) {
    // The search starts from the window's decor view, so the content view must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMusicActivity_ViewBinding(final ChangeMusicActivity target, View source) {
    this.target = target;

    View view;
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
    target.musicRv = Utils.findRequiredViewAsType(source, R.id.music_rv, "field 'musicRv'", RecyclerView.class);
    // The refresh layout is bound as a SmartRefreshLayout, matching the field on which the
    // activity sets its refresh and load-more listeners.
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChangeMusicActivity target = this.target;
    // A repeated unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.musicRv = null;
    target.refreshFind = null;

    view2131296552.setOnClickListener(null);
    view2131296552 = null;
  }
}
