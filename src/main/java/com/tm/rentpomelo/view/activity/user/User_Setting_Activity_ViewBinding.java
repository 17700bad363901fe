/*
 * Wires the settings screen's views into fields of its activity and sends clicks from sixteen
 * views to the activity's single onViewClicked handler, which has to tell them apart by view id.
 * The constructor looks each view up under the given root, casts it to the field's type and stores
 * it on the target. Clickable views are also kept in this object's own View fields so that unbind
 * can later detach their listeners. unbind nulls the activity's fields and removes those
 * listeners, and a second call throws.
 */
package com.tm.rentpomelo.view.activity.user;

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
 * Implements Unbinder, so the caller can release the bindings through that interface alone.
 */
public class User_Setting_Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, so null here
   * means the bindings have already been released.
   */
  private User_Setting_Activity target;

  /**
   * Each View field like this one keeps one clickable view so unbind can remove its listener. For
   * about_layout5, about_layout4, logout_layout, user_xieyi_layout and user_sxieyi_layout, which
   * have no activity field, these are the only references kept.
   */
  private View view2131296552;

  private View view2131296641;

  private View view2131298392;

  private View view2131296475;

  private View view2131296476;

  private View view2131297003;

  private View view2131299911;

  private View view2131299449;

  private View view2131296477;

  private View view2131300024;

  private View view2131296333;

  private View view2131298529;

  private View view2131299070;

  private View view2131299914;

  private View view2131300003;

  private View view2131297941;

  /**
   * Binds against the activity window's decor view, so the activity's content must already be set.
   * A view that is not yet in the hierarchy makes the lookup throw.
   */
  public User_Setting_Activity_ViewBinding(User_Setting_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every bound view under source. The quoted description names the field or method and
   * goes into the exception thrown when an id is absent or its view is not the expected class.
   */
  public User_Setting_Activity_ViewBinding(final User_Setting_Activity target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, the plain View is found first and cast
    // separately, so one lookup serves both the field assignment and the listener registration.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view2131296552 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on a row reaches
    // onViewClicked once. The anonymous class captures target, which is why unbind has to remove
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one step and keeps
    // no reference here, because no listener will need removing.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.toNextTv1 = Utils.findRequiredViewAsType(source, R.id.to_next_tv1, "field 'toNextTv1'", ImageView.class);
    target.authenticationTv = Utils.findRequiredViewAsType(source, R.id.authentication_tv, "field 'authenticationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.authentication_layout, "field 'authenticationLayout' and method 'onViewClicked'");
    target.authenticationLayout = Utils.castView(view, R.id.authentication_layout, "field 'authenticationLayout'", RelativeLayout.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_layout, "field 'withdrawLayout' and method 'onViewClicked'");
    target.withdrawLayout = Utils.castView(view, R.id.withdraw_layout, "field 'withdrawLayout'", RelativeLayout.class);
    view2131300024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toNextTv2 = Utils.findRequiredViewAsType(source, R.id.to_next_tv2, "field 'toNextTv2'", ImageView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout' and method 'onViewClicked'");
    target.phoneLayout = Utils.castView(view, R.id.phone_layout, "field 'phoneLayout'", RelativeLayout.class);
    view2131298392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toNextTv3 = Utils.findRequiredViewAsType(source, R.id.to_next_tv3, "field 'toNextTv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.weichat_layout, "field 'weichatLayout' and method 'onViewClicked'");
    target.weichatLayout = Utils.castView(view, R.id.weichat_layout, "field 'weichatLayout'", RelativeLayout.class);
    view2131300003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.QQ_layout, "field 'QQLayout' and method 'onViewClicked'");
    target.QQLayout = Utils.castView(view, R.id.QQ_layout, "field 'QQLayout'", RelativeLayout.class);
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toNextTvserver = Utils.findRequiredViewAsType(source, R.id.to_next_tvserver, "field 'toNextTvserver'", ImageView.class);
    target.serverTv = Utils.findRequiredViewAsType(source, R.id.server_tv, "field 'serverTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.server_layout, "field 'serverLayout' and method 'onViewClicked'");
    target.serverLayout = Utils.castView(view, R.id.server_layout, "field 'serverLayout'", RelativeLayout.class);
    view2131299070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_layout, "field 'aboutLayout' and method 'onViewClicked'");
    target.aboutLayout = Utils.castView(view, R.id.about_layout, "field 'aboutLayout'", RelativeLayout.class);
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quit_tv, "field 'quitTv' and method 'onViewClicked'");
    target.quitTv = Utils.castView(view, R.id.quit_tv, "field 'quitTv'", TextView.class);
    view2131298529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The SwitchView toggles are bound as fields only. No listener is attached to them here, so
    // any reaction to toggling has to be set up by the activity.
    target.message_SwitchView = Utils.findRequiredViewAsType(source, R.id.message_SwitchView, "field 'message_SwitchView'", SwitchView.class);
    target.user_setting_layout = Utils.findRequiredViewAsType(source, R.id.user_setting_layout, "field 'user_setting_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.conference_layout, "field 'conferenceLayout' and method 'onViewClicked'");
    target.conferenceLayout = Utils.castView(view, R.id.conference_layout, "field 'conferenceLayout'", RelativeLayout.class);
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.piazzaSwitchView = Utils.findRequiredViewAsType(source, R.id.piazza_SwitchView, "field 'piazzaSwitchView'", SwitchView.class);
    target.inviteSwitchView = Utils.findRequiredViewAsType(source, R.id.invite_SwitchView, "field 'inviteSwitchView'", SwitchView.class);
    target.receptionSwitchView = Utils.findRequiredViewAsType(source, R.id.reception_SwitchView, "field 'receptionSwitchView'", SwitchView.class);
    target.shieldingSwitchView = Utils.findRequiredViewAsType(source, R.id.shielding_SwitchView, "field 'shieldingSwitchView'", SwitchView.class);
    target.withdraw_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_tv, "field 'withdraw_tv'", TextView.class);
    // The true_layout row follows the same pattern as the others: it gets an activity field, is
    // stored here and reports clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.true_layout, "field 'true_layout' and method 'onViewClicked'");
    target.true_layout = Utils.castView(view, R.id.true_layout, "field 'true_layout'", RelativeLayout.class);
    view2131299449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.true_tv = Utils.findRequiredViewAsType(source, R.id.true_tv, "field 'true_tv'", TextView.class);
    // Views bound by method only get a click listener but no activity field, so the activity can
    // reach them only through the clicked view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.about_layout5, "method 'onViewClicked'");
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_layout4, "method 'onViewClicked'");
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_layout, "method 'onViewClicked'");
    view2131297941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_xieyi_layout, "method 'onViewClicked'");
    view2131299914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sxieyi_layout, "method 'onViewClicked'");
    view2131299911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target into a local and clears the field before anything else. A repeated call therefore
   * fails with the exception instead of running the clearing twice.
   */
  @Override
  public void unbind() {
    User_Setting_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding the view tree after unbind. Any later
    // read of these fields in the activity yields null.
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

    // Each stored clickable view has its listener removed and is then dropped. Every listener
    // holds the target, so leaving one in place would keep the activity reachable from its view.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131298392.setOnClickListener(null);
    view2131298392 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131299911.setOnClickListener(null);
    view2131299911 = null;
    view2131299449.setOnClickListener(null);
    view2131299449 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131300024.setOnClickListener(null);
    view2131300024 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131298529.setOnClickListener(null);
    view2131298529 = null;
    view2131299070.setOnClickListener(null);
    view2131299070 = null;
    view2131299914.setOnClickListener(null);
    view2131299914 = null;
    view2131300003.setOnClickListener(null);
    view2131300003 = null;
    view2131297941.setOnClickListener(null);
    view2131297941 = null;
  }
}
