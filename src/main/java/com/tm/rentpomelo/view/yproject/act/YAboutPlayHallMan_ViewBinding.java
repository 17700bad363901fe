/*
 * Butter Knife binder for YAboutPlayHallMan. It finds each required view under the activity's
 * decor view, or under a given root, stores it in the activity's fields, and routes the send
 * button and the back icon to onViewClicked through debouncing click listeners. unbind reverses
 * this, and a second call throws.
 */
package com.tm.rentpomelo.view.yproject.act;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class YAboutPlayHallMan_ViewBinding implements Unbinder {
  private YAboutPlayHallMan target;

  private View sendIvView;

  private View leftIvView;

  /**
   * With no root given, views are looked up under the window's decor view, so the content view
   * must already be set.
   */
  public YAboutPlayHallMan_ViewBinding(YAboutPlayHallMan target) {
    this(target, target.getWindow().getDecorView());
  }

  public YAboutPlayHallMan_ViewBinding(final YAboutPlayHallMan target, View source) {
    this.target = target;

    target.firstChildRv = Utils.findRequiredViewAsType(source, R.id.first_child_rv, "field 'firstChildRv'", RecyclerView.class);
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", LinearLayout.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", LinearLayout.class);
    target.activity_title_include_center_tv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activity_title_include_center_tv'", TextView.class);
    View view;
    // send_iv is both a field and a click target, so it is looked up once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.send_iv, "field 'send_iv' and method 'onViewClicked'");
    target.send_iv = Utils.castView(view, R.id.send_iv, "field 'send_iv'", TextView.class);
    sendIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field and is bound only for its click, which reaches the same
    // onViewClicked switch.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YAboutPlayHallMan target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of setting null fields on
    // an activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstChildRv = null;
    target.settingLayout = null;
    target.refreshFind = null;
    target.orderLayout = null;
    target.activity_title_include_center_tv = null;
    target.send_iv = null;

    sendIvView.setOnClickListener(null);
    sendIvView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
