/*
 * Binds the online-list activity's title-bar views, its RecyclerView and its refresh layout to
 * fields of the activity, and routes left-icon clicks to the activity's onViewClicked. The
 * constructor does the lookups and unbind clears them, and unbind may run only once per binding.
 */
package com.tm.rentpomelo.dsview.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class DsOnLine_Activity_ViewBinding implements Unbinder {
  private DsOnLine_Activity target;

  /**
   * Held only so that unbind can detach the click listener from the same view later.
   */
  private View activityTitleIncludeLeftView;

  public DsOnLine_Activity_ViewBinding(DsOnLine_Activity target) {
    // The window's decor view serves as the root, so lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public DsOnLine_Activity_ViewBinding(final DsOnLine_Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the root, using the description text in the error message.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap does not trigger
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.onlineRv = Utils.findRequiredViewAsType(source, R.id.online_rv, "field 'onlineRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DsOnLine_Activity target = this.target;
    // Clearing target first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.onlineRv = null;
    target.refreshFind = null;

    // Detaching the listener drops its reference to the activity, held through the captured
    // target.
    activityTitleIncludeLeftView.setOnClickListener(null);
    activityTitleIncludeLeftView = null;
  }
}
