/*
 * Fills Contacts_Activity's view fields with views looked up by id in a source view and attaches
 * the back icon's click handler to onViewClicked. unbind undoes both steps. The constructor must
 * run before the activity reads those fields, and unbind may be called only once.
 */
package com.tm.rentpomelo.view.activity.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Contacts_Activity_ViewBinding implements Unbinder {
  private Contacts_Activity target;

  private View viewB9E;

  /**
   * The one-argument form searches for the views under the activity window's decor view.
   */
  public Contacts_Activity_ViewBinding(Contacts_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Contacts_Activity_ViewBinding(final Contacts_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has another type; the
    // quoted string names the field in that error.
    target.attentionIv = Utils.findRequiredViewAsType(source, R.id.attention_iv, "field 'attentionIv'", RecyclerView.class);
    target.invite_no_layout = Utils.findRequiredViewAsType(source, R.id.invite_no_layout, "field 'invite_no_layout'", LinearLayout.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    // The back icon is looked up once and used for both the field and the click listener; viewB9E
    // keeps it so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    viewB9E = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after an accepted one, so
    // rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    Contacts_Activity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attentionIv = null;
    target.invite_no_layout = null;
    target.refreshFind = null;
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;

    // Clearing the listener removes the view's reference to the activity through the anonymous
    // listener.
    viewB9E.setOnClickListener(null);
    viewB9E = null;
  }
}
