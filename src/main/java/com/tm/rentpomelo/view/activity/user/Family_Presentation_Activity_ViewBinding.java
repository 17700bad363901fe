/*
 * Connects the activity's annotated fields to views in its layout and routes their clicks. The
 * constructor looks up each id in the source view, assigns the view to the matching field of the
 * target, and gives the back arrow, owner avatar and join button a listener that calls
 * onViewClicked. unbind reverses this: it nulls every field, removes the three listeners and drops
 * its own references. unbind may run only once.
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
import com.tm.rentpomelo.common.widget.RoundImageView;

public class Family_Presentation_Activity_ViewBinding implements Unbinder {
  private Family_Presentation_Activity target;

  /**
   * Back-arrow view, kept so unbind can remove its listener.
   */
  private View view;

  /**
   * Owner-avatar view, kept so unbind can remove its listener.
   */
  private View view2;

  /**
   * Join-button view, kept so unbind can remove its listener.
   */
  private View view3;

  /**
   * Binds against the window's decor view, so any id in the activity's content can be found; the
   * content view must already be set.
   */
  public Family_Presentation_Activity_ViewBinding(Family_Presentation_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Family_Presentation_Activity_ViewBinding(final Family_Presentation_Activity target,
      View source) {
    this.target = target;

    // Lookups fail with an exception naming the field when an id is missing or the view has
    // another type, so dropping one of these ids from the layout breaks the screen as soon as
    // binding runs.
    target.presentationImage = Utils.findRequiredViewAsType(source, R.id.presentation_image, "field 'presentationImage'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    this.view = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // it, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.presentationHeadImage = Utils.findRequiredViewAsType(source, R.id.presentation_head_image, "field 'presentationHeadImage'", RoundImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    View view2 = Utils.findRequiredView(source, R.id.owner_image, "field 'ownerImage' and method 'onViewClicked'");
    target.ownerImage = Utils.castView(view2, R.id.owner_image, "field 'ownerImage'", RoundImageView.class);
    this.view2 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ownerNameTv = Utils.findRequiredViewAsType(source, R.id.owner_name_tv, "field 'ownerNameTv'", TextView.class);
    target.vTv = Utils.findRequiredViewAsType(source, R.id.v_tv, "field 'vTv'", TextView.class);
    target.ownerLayout = Utils.findRequiredViewAsType(source, R.id.owner_layout, "field 'ownerLayout'", RelativeLayout.class);
    target.presentationRv = Utils.findRequiredViewAsType(source, R.id.presentation_rv, "field 'presentationRv'", RecyclerView.class);
    target.presentationRoomRv = Utils.findRequiredViewAsType(source, R.id.presentation_room_rv, "field 'presentationRoomRv'", RecyclerView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    View view3 = Utils.findRequiredView(source, R.id.join_tv, "field 'join_tv' and method 'onViewClicked'");
    target.join_tv = Utils.castView(view3, R.id.join_tv, "field 'join_tv'", TextView.class);
    this.view3 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tag_tv1 = Utils.findRequiredViewAsType(source, R.id.tag_tv1, "field 'tag_tv1'", TextView.class);
    target.tag_tv2 = Utils.findRequiredViewAsType(source, R.id.tag_tv2, "field 'tag_tv2'", TextView.class);
    target.tag_tv3 = Utils.findRequiredViewAsType(source, R.id.tag_tv3, "field 'tag_tv3'", TextView.class);
    target.tag_tv4 = Utils.findRequiredViewAsType(source, R.id.tag_tv4, "field 'tag_tv4'", TextView.class);
  }

  @Override
  public void unbind() {
    Family_Presentation_Activity target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind reaches the check above instead of running
    // the cleanup again.
    this.target = null;

    target.presentationImage = null;
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.presentationHeadImage = null;
    target.nameTv = null;
    target.ownerImage = null;
    target.ownerNameTv = null;
    target.vTv = null;
    target.ownerLayout = null;
    target.presentationRv = null;
    target.presentationRoomRv = null;
    target.num_tv = null;
    target.join_tv = null;
    target.tag_tv1 = null;
    target.tag_tv2 = null;
    target.tag_tv3 = null;
    target.tag_tv4 = null;

    // Removing the listeners stops the views from holding callbacks into the activity after
    // unbinding.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
