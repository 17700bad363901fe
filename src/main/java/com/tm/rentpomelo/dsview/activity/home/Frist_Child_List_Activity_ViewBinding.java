/*
 * Binds sixteen views of Frist_Child_List_Activity's layout to its fields: a title bar, several
 * lists, a refresh layout and some containers. Four of them are wired to the activity's single
 * onViewClicked(View): the left title icon, right_image, publish_layout and si_tv. Each clickable
 * view is also kept in a private field so unbind can detach its listener. unbind nulls every bound
 * field, then removes the four listeners. A second call throws because the target is already
 * cleared.
 */
package com.tm.rentpomelo.dsview.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Frist_Child_List_Activity_ViewBinding implements Unbinder {
  private Frist_Child_List_Activity target;

  /**
   * The four ClickTarget fields hold the views that were given listeners, so unbind can detach
   * them after the activity's fields are nulled.
   */
  private View activityTitleIncludeLeftIvClickTarget;

  private View rightImageClickTarget;

  private View publishLayoutClickTarget;

  private View siTvClickTarget;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * layout before this runs.
   */
  public Frist_Child_List_Activity_ViewBinding(Frist_Child_List_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Frist_Child_List_Activity_ViewBinding(final Frist_Child_List_Activity target,
      View source) {
    this.target = target;

    View view;
    // firstChildTv needs no click handling, so it uses the one-step find-and-cast call and gets no
    // stored click target.
    target.firstChildTv = Utils.findRequiredViewAsType(source, R.id.first_child_tv, "field 'firstChildTv'", ImageView.class);
    // Required lookup: a missing id or a view of the wrong class throws here with the quoted field
    // name, rather than leaving a null to appear later.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_image, "field 'rightImage' and method 'onViewClicked'");
    target.rightImage = Utils.castView(view, R.id.right_image, "field 'rightImage'", ImageView.class);
    rightImageClickTarget = view;
    // As with every clickable view here, the debouncing listener forwards the tapped view to the
    // shared onViewClicked. The activity must branch on view id to tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.check_layout = Utils.findRequiredViewAsType(source, R.id.check_layout, "field 'check_layout'", RelativeLayout.class);
    target.frist_child_rv = Utils.findRequiredViewAsType(source, R.id.frist_child_rv, "field 'frist_child_rv'", RecyclerView.class);
    target.hotListRv = Utils.findRequiredViewAsType(source, R.id.hot_list_rv, "field 'hotListRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.cj_rv = Utils.findRequiredViewAsType(source, R.id.cj_rv, "field 'cj_rv'", RecyclerView.class);
    target.first_child_layout = Utils.findRequiredViewAsType(source, R.id.first_child_layout, "field 'first_child_layout'", RelativeLayout.class);
    target.invite_no_layout = Utils.findRequiredViewAsType(source, R.id.invite_no_layout, "field 'invite_no_layout'", LinearLayout.class);
    // publish_layout and si_tv are the third and fourth clickable views; each follows the same
    // order of assigning the field, storing the view, then attaching the listener.
    view = Utils.findRequiredView(source, R.id.publish_layout, "field 'publish_layout' and method 'onViewClicked'");
    target.publish_layout = Utils.castView(view, R.id.publish_layout, "field 'publish_layout'", LinearLayout.class);
    publishLayoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_tv, "field 'si_tv' and method 'onViewClicked'");
    target.si_tv = Utils.castView(view, R.id.si_tv, "field 'si_tv'", TextView.class);
    siTvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is copied to a local and nulled first, so a repeated call hits the
   * IllegalStateException before anything is released.
   */
  @Override
  public void unbind() {
    Frist_Child_List_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstChildTv = null;
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.rightImage = null;
    target.titleLayout = null;
    target.check_layout = null;
    target.frist_child_rv = null;
    target.hotListRv = null;
    target.refreshFind = null;
    target.cj_rv = null;
    target.first_child_layout = null;
    target.invite_no_layout = null;
    target.publish_layout = null;
    target.si_tv = null;

    // Listeners are cleared through the stored views because the activity fields are already null.
    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable.
    activityTitleIncludeLeftIvClickTarget.setOnClickListener(null);
    activityTitleIncludeLeftIvClickTarget = null;
    rightImageClickTarget.setOnClickListener(null);
    rightImageClickTarget = null;
    publishLayoutClickTarget.setOnClickListener(null);
    publishLayoutClickTarget = null;
    siTvClickTarget.setOnClickListener(null);
    siTvClickTarget = null;
  }
}
