/*
 * Binds ZFJActivity's five @BindView fields to views found under a root, and unbind releases them.
 * The one-argument constructor uses the activity window's decor view as that root, so it searches
 * the whole window. It must run after the content layout is set, because any required view absent
 * from the root makes the lookup throw.
 */
package com.tm.rentpomelo.view.activity.newActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class ZFJActivity_ViewBinding implements Unbinder {
  private ZFJActivity target;

  public ZFJActivity_ViewBinding(ZFJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup casts the found view to the given class. If an id is absent, the quoted field name
   * appears in the exception.
   */
  public ZFJActivity_ViewBinding(ZFJActivity target, View source) {
    this.target = target;

    target.activityTitleIncludeLeftIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.evalute_edt = Utils.findRequiredViewAsType(source, R.id.evalute_edt, "field 'evalute_edt'", EditText.class);
  }

  @Override
  public void unbind() {
    ZFJActivity target = this.target;
    // target is nulled first, so a repeated unbind fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.evalute_edt = null;
  }
}
