/*
 * Connects Create_Room_Class_Activity to its layout. The constructor looks up the title bar views
 * and the room_cate_rv list in a source view and assigns them to the activity's fields. It also
 * routes clicks on the left title icon to onViewClicked through a debounced listener. unbind
 * reverses this one time, nulling the fields and detaching that listener, so it can only follow
 * construction.
 */
package com.tm.rentpomelo.view.activity.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Create_Room_Class_Activity_ViewBinding implements Unbinder {
  private Create_Room_Class_Activity target;

  private View view7f090128;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs, or the required lookups fail.
   */
  public Create_Room_Class_Activity_ViewBinding(Create_Room_Class_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Create_Room_Class_Activity_ViewBinding(final Create_Room_Class_Activity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    // Kept so unbind can remove the click listener; the other views get no listener and need no
    // field here.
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
    target.room_cate_rv = Utils.findRequiredViewAsType(source, R.id.room_cate_rv, "field 'room_cate_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Create_Room_Class_Activity target = this.target;
    // A second call lands here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.room_cate_rv = null;

    view7f090128.setOnClickListener(null);
    view7f090128 = null;
  }
}
