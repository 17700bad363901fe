/*
 * Binds ChangeSignActivity's title views and signature field, and routes clicks on the back icon
 * and the right title text to onViewClicked. Those two clickable views are also kept here so
 * unbind can detach their listeners. unbind nulls every bound field, clears both listeners and
 * throws if it has already run.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class ChangeSignActivity_ViewBinding implements Unbinder {
  private ChangeSignActivity target;

  /**
   * Kept apart from the activity's field so the listener can still be removed after that field is
   * set to null.
   */
  private View leftIvView;

  private View rightTvView;

  @UiThread
  public ChangeSignActivity_ViewBinding(ChangeSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeSignActivity_ViewBinding(final ChangeSignActivity target, View source) {
    this.target = target;

    View view;
    // This view fills a field and gets a click listener, so it is first found untyped and then
    // cast with castView.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    // The right title text acts as the confirm button, so it gets a listener too.
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv' and method 'onViewClicked'");
    target.activityTitleIncludeRightTv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The signature input is a plain field binding; the activity reads its text when confirm is
    // tapped.
    target.sign_tv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'sign_tv'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeSignActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on references
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.sign_tv = null;

    // Removing both listeners breaks the view-to-activity link the anonymous classes created.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
