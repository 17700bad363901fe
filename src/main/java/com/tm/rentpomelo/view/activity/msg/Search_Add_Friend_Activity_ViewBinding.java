/*
 * Wires Search_Add_Friend_Activity to its layout. The constructor finds each view by id under a
 * root view, checks its type, and stores it in the activity's matching field. It also gives six of
 * those views click listeners that forward to onViewClicked. unbind undoes all of it, nulling the
 * activity's fields and detaching the listeners. The pairing is one bind and one unbind; a second
 * unbind throws because target is already null.
 */
package com.tm.rentpomelo.view.activity.msg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Search_Add_Friend_Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as released.
   */
  private Search_Add_Friend_Activity target;

  /**
   * This and the five fields below each keep one clickable view, so unbind can remove its listener
   * after the activity's fields are nulled.
   */
  private View view7f090128;

  private View view7f090acd;

  private View view7f090ace;

  private View view7f090ada;

  private View view7f090ad2;

  private View view7f090232;

  public Search_Add_Friend_Activity_ViewBinding(Search_Add_Friend_Activity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public Search_Add_Friend_Activity_ViewBinding(final Search_Add_Friend_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, naming
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is stored in the field.
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f090128 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the first one is handled, so
    // a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and type-checked in one call.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onViewClicked'");
    target.searchIv = Utils.castView(view, R.id.search_iv, "field 'searchIv'", ImageView.class);
    view7f090acd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    view7f090ace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WeChat and QQ rows forward to the same onViewClicked as the other clickable views.
    view = Utils.findRequiredView(source, R.id.search_wechat_layout, "field 'searchWechatLayout' and method 'onViewClicked'");
    target.searchWechatLayout = Utils.castView(view, R.id.search_wechat_layout, "field 'searchWechatLayout'", RelativeLayout.class);
    view7f090ada = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_qq_layout, "field 'searchQqLayout' and method 'onViewClicked'");
    target.searchQqLayout = Utils.castView(view, R.id.search_qq_layout, "field 'searchQqLayout'", RelativeLayout.class);
    view7f090ad2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchTwoEdt = Utils.findRequiredViewAsType(source, R.id.search_two_edt, "field 'searchTwoEdt'", EditText.class);
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
    target.inviteNoLayout = Utils.findRequiredViewAsType(source, R.id.invite_no_layout, "field 'inviteNoLayout'", LinearLayout.class);
    target.search_one_layout = Utils.findRequiredViewAsType(source, R.id.search_one_layout, "field 'search_one_layout'", LinearLayout.class);
    target.search_two_layout = Utils.findRequiredViewAsType(source, R.id.search_two_layout, "field 'search_two_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'onViewClicked'");
    target.cancel_tv = Utils.castView(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    view7f090232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared first, so any later call hits the
    // null check.
    Search_Add_Friend_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.searchEdt = null;
    target.searchIv = null;
    target.searchLayout = null;
    target.searchWechatLayout = null;
    target.searchQqLayout = null;
    target.searchTwoEdt = null;
    target.searchRv = null;
    target.inviteNoLayout = null;
    target.search_one_layout = null;
    target.search_two_layout = null;
    target.cancel_tv = null;

    // Removing each listener drops the anonymous listener, which holds the activity, from views
    // that may outlive it.
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f090acd.setOnClickListener(null);
    view7f090acd = null;
    view7f090ace.setOnClickListener(null);
    view7f090ace = null;
    view7f090ada.setOnClickListener(null);
    view7f090ada = null;
    view7f090ad2.setOnClickListener(null);
    view7f090ad2 = null;
    view7f090232.setOnClickListener(null);
    view7f090232 = null;
  }
}
