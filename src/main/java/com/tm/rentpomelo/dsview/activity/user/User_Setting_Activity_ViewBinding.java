/*
 * Binds User_Setting_Activity's views to its fields through ButterKnife. Title bar parts, row
 * layouts, text labels and five SwitchView toggles are found by resource id. Twelve clickable
 * views receive debounced listeners that all call the activity's onViewClicked, and they are also
 * remembered here so unbind can detach those listeners. Construct this after the activity's layout
 * is in place, and call unbind once, when the views are no longer needed.
 */
package com.tm.rentpomelo.dsview.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.tm.rentpomelo.R;

/**
 * Unbinder held by the activity; its only state is the target and the twelve click views.
 */
public class User_Setting_Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as spent.
   */
  private User_Setting_Activity target;

  /**
   * Kept because each listener must be removed from the very view it was attached to.
   * logout_layout is the one clickable view with no matching activity field, so its field here is
   * its only reference.
   */
  private View activityTitleIncludeLeftIvClickView;
  private View authenticationLayoutClickView;
  private View withdrawLayoutClickView;
  private View phoneLayoutClickView;
  private View weichatLayoutClickView;
  private View QQLayoutClickView;
  private View serverLayoutClickView;
  private View aboutLayoutClickView;
  private View quitTvClickView;
  private View conferenceLayoutClickView;
  private View trueLayoutClickView;
  private View logoutLayoutClickView;

  /**
   * Uses the decor view as the search root, so every id below must be findable anywhere in the
   * window. Calling this before the layout is set makes the first required lookup throw.
   */
  public User_Setting_Activity_ViewBinding(User_Setting_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom and stop at the first missing or mistyped view with an
   * IllegalStateException. Fields already assigned are not rolled back.
   */
  public User_Setting_Activity_ViewBinding(final User_Setting_Activity target, View source) {
    this.target = target;

    View view;
    // The found view is cast to ImageView for the field, and the same object also receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvClickView = view;
    // All listeners forward the clicked view to one handler, which must tell the rows apart by the
    // view it receives. The debouncing base class drops a follow-up click made before the main
    // thread has moved past the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views have no listener, so nothing about them needs undoing beyond clearing the
    // field.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.toNextTv1 = Utils.findRequiredViewAsType(source, R.id.to_next_tv1, "field 'toNextTv1'", ImageView.class);
    target.authenticationTv = Utils.findRequiredViewAsType(source, R.id.authentication_tv, "field 'authenticationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.authentication_layout, "field 'authenticationLayout' and method 'onViewClicked'");
    target.authenticationLayout = Utils.castView(view, R.id.authentication_layout, "field 'authenticationLayout'", RelativeLayout.class);
    authenticationLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_layout, "field 'withdrawLayout' and method 'onViewClicked'");
    target.withdrawLayout = Utils.castView(view, R.id.withdraw_layout, "field 'withdrawLayout'", RelativeLayout.class);
    withdrawLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toNextTv2 = Utils.findRequiredViewAsType(source, R.id.to_next_tv2, "field 'toNextTv2'", ImageView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout' and method 'onViewClicked'");
    target.phoneLayout = Utils.castView(view, R.id.phone_layout, "field 'phoneLayout'", RelativeLayout.class);
    phoneLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toNextTv3 = Utils.findRequiredViewAsType(source, R.id.to_next_tv3, "field 'toNextTv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.weichat_layout, "field 'weichatLayout' and method 'onViewClicked'");
    target.weichatLayout = Utils.castView(view, R.id.weichat_layout, "field 'weichatLayout'", RelativeLayout.class);
    weichatLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.QQ_layout, "field 'QQLayout' and method 'onViewClicked'");
    target.QQLayout = Utils.castView(view, R.id.QQ_layout, "field 'QQLayout'", RelativeLayout.class);
    QQLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toNextTvserver = Utils.findRequiredViewAsType(source, R.id.to_next_tvserver, "field 'toNextTvserver'", ImageView.class);
    target.serverTv = Utils.findRequiredViewAsType(source, R.id.server_tv, "field 'serverTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.server_layout, "field 'serverLayout' and method 'onViewClicked'");
    target.serverLayout = Utils.castView(view, R.id.server_layout, "field 'serverLayout'", RelativeLayout.class);
    serverLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_layout, "field 'aboutLayout' and method 'onViewClicked'");
    target.aboutLayout = Utils.castView(view, R.id.about_layout, "field 'aboutLayout'", RelativeLayout.class);
    aboutLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.quit_tv, "field 'quitTv' and method 'onViewClicked'");
    target.quitTv = Utils.castView(view, R.id.quit_tv, "field 'quitTv'", TextView.class);
    quitTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // SwitchView comes from the ch.ielse.view library. The typed lookup checks the found view
    // against that class, so a layout using another toggle type fails here.
    target.message_SwitchView = Utils.findRequiredViewAsType(source, R.id.message_SwitchView, "field 'message_SwitchView'", SwitchView.class);
    target.user_setting_layout = Utils.findRequiredViewAsType(source, R.id.user_setting_layout, "field 'user_setting_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.conference_layout, "field 'conferenceLayout' and method 'onViewClicked'");
    target.conferenceLayout = Utils.castView(view, R.id.conference_layout, "field 'conferenceLayout'", RelativeLayout.class);
    conferenceLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining four toggles are bound the same way. Only the view references are set here;
    // their checked state is neither read nor changed.
    target.piazzaSwitchView = Utils.findRequiredViewAsType(source, R.id.piazza_SwitchView, "field 'piazzaSwitchView'", SwitchView.class);
    target.inviteSwitchView = Utils.findRequiredViewAsType(source, R.id.invite_SwitchView, "field 'inviteSwitchView'", SwitchView.class);
    target.receptionSwitchView = Utils.findRequiredViewAsType(source, R.id.reception_SwitchView, "field 'receptionSwitchView'", SwitchView.class);
    target.shieldingSwitchView = Utils.findRequiredViewAsType(source, R.id.shielding_SwitchView, "field 'shieldingSwitchView'", SwitchView.class);
    target.withdraw_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_tv, "field 'withdraw_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.true_layout, "field 'true_layout' and method 'onViewClicked'");
    target.true_layout = Utils.castView(view, R.id.true_layout, "field 'true_layout'", RelativeLayout.class);
    trueLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.true_tv = Utils.findRequiredViewAsType(source, R.id.true_tv, "field 'true_tv'", TextView.class);
    // logout_layout is bound only to the click handler, which is why its description has no field
    // part.
    view = Utils.findRequiredView(source, R.id.logout_layout, "method 'onViewClicked'");
    logoutLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Undoes the constructor. The activity's fields go back to null first; then each remembered
   * clickable view loses its listener and is released, so none of these views keeps the activity
   * reachable through a listener.
   */
  @Override
  public void unbind() {
    User_Setting_Activity target = this.target;
    // A second call throws rather than running against an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the check above trips on every later call.
    this.target = null;

    // Nulls each activity view field set in the constructor. logout_layout has no field and is
    // handled only in the listener section.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.toNextTv1 = null;
    target.authenticationTv = null;
    target.authenticationLayout = null;
    target.withdrawLayout = null;
    target.toNextTv2 = null;
    target.phoneTv = null;
    target.phoneLayout = null;
    target.toNextTv3 = null;
    target.weichatLayout = null;
    target.QQLayout = null;
    target.toNextTvserver = null;
    target.serverTv = null;
    target.serverLayout = null;
    target.aboutLayout = null;
    target.quitTv = null;
    target.message_SwitchView = null;
    target.user_setting_layout = null;
    target.conferenceLayout = null;
    target.piazzaSwitchView = null;
    target.inviteSwitchView = null;
    target.receptionSwitchView = null;
    target.shieldingSwitchView = null;
    target.withdraw_tv = null;
    target.true_layout = null;
    target.true_tv = null;

    // Listener removal relies on the remembered views because the activity's fields were nulled
    // above. Removing the anonymous listeners drops their captured reference to the activity.
    activityTitleIncludeLeftIvClickView.setOnClickListener(null);
    activityTitleIncludeLeftIvClickView = null;
    authenticationLayoutClickView.setOnClickListener(null);
    authenticationLayoutClickView = null;
    withdrawLayoutClickView.setOnClickListener(null);
    withdrawLayoutClickView = null;
    phoneLayoutClickView.setOnClickListener(null);
    phoneLayoutClickView = null;
    weichatLayoutClickView.setOnClickListener(null);
    weichatLayoutClickView = null;
    QQLayoutClickView.setOnClickListener(null);
    QQLayoutClickView = null;
    serverLayoutClickView.setOnClickListener(null);
    serverLayoutClickView = null;
    aboutLayoutClickView.setOnClickListener(null);
    aboutLayoutClickView = null;
    quitTvClickView.setOnClickListener(null);
    quitTvClickView = null;
    conferenceLayoutClickView.setOnClickListener(null);
    conferenceLayoutClickView = null;
    trueLayoutClickView.setOnClickListener(null);
    trueLayoutClickView = null;
    logoutLayoutClickView.setOnClickListener(null);
    logoutLayoutClickView = null;
  }
}
