/*
 * Connects a Manage_Friend_Actiivty to its layout. The constructor finds eight views by id under
 * the given root, writes them into the activity's fields, and routes clicks on the back image, the
 * right title text and the commit text to the activity's onViewClicked. The three clicked views
 * are also held here so that unbind can detach their listeners. unbind clears every field the
 * constructor set and drops this object's reference to the activity.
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

public class Manage_Friend_Actiivty_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private Manage_Friend_Actiivty target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View activityTitleIncludeLeftIvView;

  private View activityTitleIncludeRightTvView;

  private View commitTvView;

  public Manage_Friend_Actiivty_ViewBinding(Manage_Friend_Actiivty target) {
    // The decor view is the search root here, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public Manage_Friend_Actiivty_ViewBinding(final Manage_Friend_Actiivty target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once and then cast, so one
    // lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // Each listener drops taps that follow another too closely and passes the rest to
    // onViewClicked with the tapped view, whose id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv' and method 'onViewClicked'");
    target.activityTitleIncludeRightTv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    activityTitleIncludeRightTvView = view;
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
    // commit_tv is wired to the same handler as the title buttons.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Manage_Friend_Actiivty target = this.target;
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

    // Listeners are removed so the views no longer call into the activity after unbind.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    activityTitleIncludeRightTvView.setOnClickListener(null);
    activityTitleIncludeRightTvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
