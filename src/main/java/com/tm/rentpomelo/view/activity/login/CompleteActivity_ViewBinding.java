/*
 * Wires CompleteActivity's views and click handling to a view tree, and undoes that wiring on
 * unbind. The constructor looks up each view by id in the source tree and stores typed references
 * into the activity's fields. Clicks on seven views are routed to the single target.onViewClicked,
 * which must tell them apart by view id. The click views are also kept here so unbind can detach
 * their listeners; unbind must follow construction and may run only once.
 */
package com.tm.rentpomelo.view.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class CompleteActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, so a second unbind call is detected and rejected.
   */
  private CompleteActivity target;

  /**
   * Views that received a click listener, kept so unbind can remove it; the title's left icon and
   * the expect layout have no activity field, so these references are the only ones to them.
   */
  private View compleIvClickView;
  private View birthdayLayoutClickView;
  private View loginTvClickView;
  private View jobTvClickView;
  private View loveLayoutClickView;
  private View activityTitleLeftClickView;
  private View expectLayoutClickView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the activity's
   * whole window content.
   */
  public CompleteActivity_ViewBinding(CompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompleteActivity_ViewBinding(final CompleteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of these views fails at
    // bind time instead of later with a null field; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.comple_iv, "field 'compleIv' and method 'onViewClicked'");
    target.compleIv = Utils.castView(view, R.id.comple_iv, "field 'compleIv'", ImageView.class);
    compleIvClickView = view;
    // Every listener here forwards to the same onViewClicked; the debouncing base class drops
    // rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birthday_layout, "field 'birthdayLayout' and method 'onViewClicked'");
    target.birthdayLayout = Utils.castView(view, R.id.birthday_layout, "field 'birthdayLayout'", LinearLayout.class);
    birthdayLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.complete_layout = Utils.findRequiredViewAsType(source, R.id.complete_layout, "field 'complete_layout'", LinearLayout.class);
    target.nickNameEdt = Utils.findRequiredViewAsType(source, R.id.nick_name_edt, "field 'nickNameEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.job_tv, "field 'job_tv' and method 'onViewClicked'");
    target.job_tv = Utils.castView(view, R.id.job_tv, "field 'job_tv'", TextView.class);
    jobTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.love_tv = Utils.findRequiredViewAsType(source, R.id.love_tv, "field 'love_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.love_layout, "field 'love_layout' and method 'onViewClicked'");
    target.love_layout = Utils.castView(view, R.id.love_layout, "field 'love_layout'", RelativeLayout.class);
    loveLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expect_tv = Utils.findRequiredViewAsType(source, R.id.expect_tv, "field 'expect_tv'", TextView.class);
    // Bound only for its click, so no activity field is set for this view.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    activityTitleLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expect_layout, "method 'onViewClicked'");
    expectLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteActivity target = this.target;
    // Because target is cleared right after this check, any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views of a torn-down layout.
    target.compleIv = null;
    target.birthdayTv = null;
    target.birthdayLayout = null;
    target.loginTv = null;
    target.complete_layout = null;
    target.nickNameEdt = null;
    target.job_tv = null;
    target.love_tv = null;
    target.love_layout = null;
    target.expect_tv = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener classes.
    compleIvClickView.setOnClickListener(null);
    compleIvClickView = null;
    birthdayLayoutClickView.setOnClickListener(null);
    birthdayLayoutClickView = null;
    loginTvClickView.setOnClickListener(null);
    loginTvClickView = null;
    jobTvClickView.setOnClickListener(null);
    jobTvClickView = null;
    loveLayoutClickView.setOnClickListener(null);
    loveLayoutClickView = null;
    activityTitleLeftClickView.setOnClickListener(null);
    activityTitleLeftClickView = null;
    expectLayoutClickView.setOnClickListener(null);
    expectLayoutClickView = null;
  }
}
