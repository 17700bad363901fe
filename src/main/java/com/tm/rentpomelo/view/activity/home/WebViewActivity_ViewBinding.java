/*
 * Binds a WebViewActivity to its layout. The constructor finds the title bar views, the WebView
 * and two layout containers by id, type-checks them into the activity's seven fields, and routes
 * the back icon's clicks to onViewClicked. unbind nulls all seven fields and detaches that
 * listener, and it may run only once.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's back icon field has already
   * been cleared.
   */
  private View activityTitleIncludeLeftIvView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Searches the window's decor view, so views anywhere in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description names the field and the click method that depend
    // on it.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // Clicks that follow a handled one too quickly are ignored, so onViewClicked is not called
    // twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    // The field name and the view id differ; the id locates the view, and the description string
    // names the field in any error.
    target.web = Utils.findRequiredViewAsType(source, R.id.my_web, "field 'web'", WebView.class);
    target.fragmentWebLayout = Utils.findRequiredViewAsType(source, R.id.fragment_web_layout, "field 'fragmentWebLayout'", LinearLayout.class);
    // The title bar container is bound as a RelativeLayout, so its layout must use that type or
    // the check throws.
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Calling unbind a second time throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.web = null;
    target.fragmentWebLayout = null;
    target.title_layout = null;

    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
  }
}
