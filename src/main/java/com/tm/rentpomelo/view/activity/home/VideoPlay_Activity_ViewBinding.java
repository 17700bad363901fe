/*
 * Binds a VideoPlay_Activity to its layout. The constructor finds each required view by id and
 * stores it, type-checked, in the activity's fields, including the IjkVideoView player. It also
 * routes the back icon's clicks to onViewClicked. unbind clears those fields and detaches the
 * listener, and it fails if it is called twice.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.tm.rentpomelo.R;

public class VideoPlay_Activity_ViewBinding implements Unbinder {
  private VideoPlay_Activity target;

  /**
   * Kept separately because unbind nulls the target's field before it removes the listener through
   * this reference.
   */
  private View activityTitleIncludeLeftIvView;

  public VideoPlay_Activity_ViewBinding(VideoPlay_Activity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlay_Activity_ViewBinding(final VideoPlay_Activity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing; the description names both the field and the handler that
    // need this view.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // Debounced, so a quick second tap on the back icon does not call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    // The view must be an IjkVideoView, or the type check throws.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", IjkVideoView.class);
  }

  @Override
  public void unbind() {
    VideoPlay_Activity target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.videoPlayer = null;

    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
  }
}
