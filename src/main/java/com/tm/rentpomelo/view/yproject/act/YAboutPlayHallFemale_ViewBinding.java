/*
 * Connects the annotated fields and click handler of YAboutPlayHallFemale to views in its layout,
 * and undoes that on unbind. The constructor looks up each required view by id, assigns it to the
 * activity's field, and keeps the two clickable views so their listeners can be removed later.
 * Both clicks reach onViewClicked through debouncing listeners. unbind may run only once: it
 * clears the fields and listeners, and a second call throws.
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

public class YAboutPlayHallFemale_ViewBinding implements Unbinder {
  private YAboutPlayHallFemale target;

  private View view7f090aeb;

  private View view7f090128;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's content.
   */
  public YAboutPlayHallFemale_ViewBinding(YAboutPlayHallFemale target) {
    this(target, target.getWindow().getDecorView());
  }

  public YAboutPlayHallFemale_ViewBinding(final YAboutPlayHallFemale target, View source) {
    this.target = target;

    View view;
    target.firstChildRv = Utils.findRequiredViewAsType(source, R.id.first_child_rv, "field 'firstChildRv'", RecyclerView.class);
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", LinearLayout.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", LinearLayout.class);
    target.activity_title_include_center_tv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activity_title_include_center_tv'", TextView.class);
    // send_iv is both a field and a click target, so it is looked up once, cast to TextView, and
    // kept in view7f090aeb for unbind.
    view = Utils.findRequiredView(source, R.id.send_iv, "field 'send_iv' and method 'onViewClicked'");
    target.send_iv = Utils.castView(view, R.id.send_iv, "field 'send_iv'", TextView.class);
    view7f090aeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow has no field; it is kept only so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YAboutPlayHallFemale target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call hit the exception above.
    this.target = null;

    target.firstChildRv = null;
    target.settingLayout = null;
    target.refreshFind = null;
    target.orderLayout = null;
    target.activity_title_include_center_tv = null;
    target.send_iv = null;

    view7f090aeb.setOnClickListener(null);
    view7f090aeb = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
  }
}
