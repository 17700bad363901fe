/*
 * Finds each view of PublishNeedActivity by id, casts it into the activity's matching field, and
 * wires the back arrow and affirm_tv to onViewClicked. The two clickable views are kept in fields
 * so unbind can detach their listeners after nulling the activity's fields.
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

/**
 * Binds PublishNeedActivity's views and click handlers; unbind() reverses it exactly once.
 */
public class PublishNeedActivity_ViewBinding implements Unbinder {
  private PublishNeedActivity target;

  /**
   * Kept only so unbind can clear the back arrow's click listener.
   */
  private View view2131296364;

  /**
   * Kept only so unbind can clear affirm_tv's click listener.
   */
  private View view2131296385;

  public PublishNeedActivity_ViewBinding(PublishNeedActivity target) {
    // Searches the window's decor view, so every bound id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PublishNeedActivity_ViewBinding(final PublishNeedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, rather than leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view2131296364 = view;
    // Both clickable views share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.publishNeedRv = Utils.findRequiredViewAsType(source, R.id.publish_need_rv, "field 'publishNeedRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.affirm_tv, "field 'affirm_tv' and method 'onViewClicked'");
    target.affirm_tv = Utils.castView(view, R.id.affirm_tv, "field 'affirm_tv'", TextView.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setting_layout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'setting_layout'", LinearLayout.class);
    target.public_layout = Utils.findRequiredViewAsType(source, R.id.public_layout, "field 'public_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PublishNeedActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.publishNeedRv = null;
    target.affirm_tv = null;
    target.setting_layout = null;
    target.public_layout = null;

    // Removes the listeners so the views no longer call back into the unbound activity.
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}
