/*
 * Connects DsSearch_Add_Friend_Activity's annotated fields and click handler to its views under
 * ButterKnife's Unbinder contract. The constructor looks up each required view in the given root
 * and casts it into the matching target field. For the six clickable ids it installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and it keeps those six views in its
 * own fields. unbind uses them to detach the listeners, nulls every bound field, and may run only
 * once.
 */
package com.tm.rentpomelo.dsview.activity.msg;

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

public class DsSearch_Add_Friend_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as a sign that it already ran.
   */
  private DsSearch_Add_Friend_Activity target;

  /**
   * Views carrying click listeners, kept apart from the target fields so unbind can still reach
   * them after those fields are nulled.
   */
  private View activityTitleIncludeLeftIvClick;
  private View searchIvClick;
  private View searchLayoutClick;
  private View searchWechatLayoutClick;
  private View searchQqLayoutClick;
  private View cancelTvClick;

  public DsSearch_Add_Friend_Activity_ViewBinding(DsSearch_Add_Friend_Activity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public DsSearch_Add_Friend_Activity_ViewBinding(final DsSearch_Add_Friend_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the root; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvClick = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable, posted to the
    // main thread, has run, which damps rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onViewClicked'");
    target.searchIv = Utils.castView(view, R.id.search_iv, "field 'searchIv'", ImageView.class);
    searchIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    searchLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_wechat_layout, "field 'searchWechatLayout' and method 'onViewClicked'");
    target.searchWechatLayout = Utils.castView(view, R.id.search_wechat_layout, "field 'searchWechatLayout'", RelativeLayout.class);
    searchWechatLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_qq_layout, "field 'searchQqLayout' and method 'onViewClicked'");
    target.searchQqLayout = Utils.castView(view, R.id.search_qq_layout, "field 'searchQqLayout'", RelativeLayout.class);
    searchQqLayoutClick = view;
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
    cancelTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DsSearch_Add_Friend_Activity target = this.target;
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

    // Clearing each listener drops the views' references back to the target activity.
    activityTitleIncludeLeftIvClick.setOnClickListener(null);
    activityTitleIncludeLeftIvClick = null;
    searchIvClick.setOnClickListener(null);
    searchIvClick = null;
    searchLayoutClick.setOnClickListener(null);
    searchLayoutClick = null;
    searchWechatLayoutClick.setOnClickListener(null);
    searchWechatLayoutClick = null;
    searchQqLayoutClick.setOnClickListener(null);
    searchQqLayoutClick = null;
    cancelTvClick.setOnClickListener(null);
    cancelTvClick = null;
  }
}
