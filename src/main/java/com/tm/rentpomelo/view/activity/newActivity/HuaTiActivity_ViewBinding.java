/*
 * Butter Knife binding for HuaTiActivity. It resolves the title bar, refresh layout and list views
 * from source into the activity's fields and routes the back icon's clicks to onViewClicked, and
 * unbind clears those fields and the listener.
 */
package com.tm.rentpomelo.view.activity.newActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class HuaTiActivity_ViewBinding implements Unbinder {
  private HuaTiActivity target;

  private View view2131296552;

  @UiThread
  public HuaTiActivity_ViewBinding(HuaTiActivity target) {
    // Binds against the window's decor view, so the lookups cover the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuaTiActivity_ViewBinding(final HuaTiActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is looked up once and serves both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    // Kept so that unbind can detach its listener.
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.first_child_rv = Utils.findRequiredViewAsType(source, R.id.first_child_rv, "field 'first_child_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuaTiActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.refreshFind = null;
    target.first_child_rv = null;

    // Detaching the listener removes the view's reference to the activity.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
  }
}
