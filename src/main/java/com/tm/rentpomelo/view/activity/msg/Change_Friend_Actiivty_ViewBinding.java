/*
 * Binds Change_Friend_Actiivty's title bar, empty-state layout, sorted list, refresh layout and
 * commit button to the activity's fields. Taps on the back arrow, the right-hand text and the
 * commit button are routed to onViewClicked. When only the activity is given, lookups run against
 * its window's decor view. unbind undoes all of it and may run only once.
 */
package com.tm.rentpomelo.view.activity.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Change_Friend_Actiivty_ViewBinding implements Unbinder {
  private Change_Friend_Actiivty target;

  /**
   * The three clickable views are kept so unbind can remove their listeners; this one is the
   * commit button, and the next two are the back arrow and the right-hand text.
   */
  private View view7f080416;

  private View view7f0802b8;

  private View view7f0802ba;

  public Change_Friend_Actiivty_ViewBinding(Change_Friend_Actiivty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is missing from source, naming the
   * field or method in the message.
   */
  public Change_Friend_Actiivty_ViewBinding(final Change_Friend_Actiivty target, View source) {
    this.target = target;

    View view;
    // Views that carry both a field and a click method are found once, cast to the field's type,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f0802b8 = view;
    // DebouncingOnClickListener ignores a tap that follows the previous one too closely, and
    // otherwise forwards it to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv' and method 'onViewClicked'");
    target.activityTitleIncludeRightTv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    view7f0802ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.invite_no_layout = Utils.findRequiredViewAsType(source, R.id.invite_no_layout, "field 'invite_no_layout'", LinearLayout.class);
    target.sortlist = Utils.findRequiredViewAsType(source, R.id.sortlist, "field 'sortlist'", ListView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    view7f080416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Change_Friend_Actiivty target = this.target;
    // A second call throws, since target is cleared on the first; the fields and listeners are
    // nulled so the views stop calling into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.invite_no_layout = null;
    target.sortlist = null;
    target.refreshFind = null;
    target.commitTv = null;

    view7f0802b8.setOnClickListener(null);
    view7f0802b8 = null;
    view7f0802ba.setOnClickListener(null);
    view7f0802ba = null;
    view7f080416.setOnClickListener(null);
    view7f080416 = null;
  }
}
