/*
 * Binds NewWebViewActivity's title bar, web view and layout containers through ButterKnife,
 * reading each view by id from the decor view or a given root. Only the back icon gets a click
 * listener, and that listener forwards to the activity's onViewClicked. unbind clears every bound
 * field and that one listener, and it can run only once.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.textpic.ScrollWebView;

public class NewWebViewActivity_ViewBinding implements Unbinder {
  private NewWebViewActivity target;

  /**
   * This is the only view kept, so that unbind can detach its listener.
   */
  private View activityTitleIncludeLeftIvView;

  public NewWebViewActivity_ViewBinding(NewWebViewActivity target) {
    // The decor view is used as the root, so every id in the window's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public NewWebViewActivity_ViewBinding(final NewWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required; a missing id throws IllegalStateException with the quoted
    // field name.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // A tap that follows another before the main thread runs again is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    // The view under R.id.my_web must be a ScrollWebView, or the class check throws
    // IllegalStateException.
    target.web = Utils.findRequiredViewAsType(source, R.id.my_web, "field 'web'", ScrollWebView.class);
    target.fragmentWebLayout = Utils.findRequiredViewAsType(source, R.id.fragment_web_layout, "field 'fragmentWebLayout'", LinearLayout.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
    // The view under R.id.web_layout must be an ImageView; any other class makes the check throw.
    target.web_layout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'web_layout'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewWebViewActivity target = this.target;
    // This guard makes a second unbind fail fast, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.web = null;
    target.fragmentWebLayout = null;
    target.title_layout = null;
    target.web_layout = null;

    // Clearing the listener removes its reference to the activity.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
  }
}
