/*
 * Generated ButterKnife binder for AddNeedActivity that assigns its bound view fields from the
 * layout and sends clicks on the back icon and chang_tv to onViewClicked. It must be constructed
 * after the content view is set, and unbind reverses the binding exactly once.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class AddNeedActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind, which nulls it and uses that null to reject a second call.
   */
  private AddNeedActivity target;

  private View activityTitleIncludeLeftIvView;
  /**
   * chang_tv has a click binding but no field in the activity, so this reference is the only one
   * kept, for removing its listener in unbind.
   */
  private View changTvView;

  public AddNeedActivity_ViewBinding(AddNeedActivity target) {
    // Searches the whole window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  public AddNeedActivity_ViewBinding(final AddNeedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.hadLayout = Utils.findRequiredViewAsType(source, R.id.had_layout, "field 'hadLayout'", RelativeLayout.class);
    target.qualification_rv = Utils.findRequiredViewAsType(source, R.id.qualification_rv, "field 'qualification_rv'", RecyclerView.class);
    target.addQualificationsLayout = Utils.findRequiredViewAsType(source, R.id.add_qualifications_layout, "field 'addQualificationsLayout'", LinearLayout.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    // The message names only the method because no field receives this view; a missing id still
    // makes findRequiredView fail here.
    view = Utils.findRequiredView(source, R.id.chang_tv, "method 'onViewClicked'");
    changTvView = view;
    // Same debounced routing as the back icon, so both ids reach the one switch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNeedActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.hadLayout = null;
    target.qualification_rv = null;
    target.addQualificationsLayout = null;
    target.type_tv = null;

    // Detaching the listeners releases the anonymous listeners that captured the activity.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    changTvView.setOnClickListener(null);
    changTvView = null;
  }
}
