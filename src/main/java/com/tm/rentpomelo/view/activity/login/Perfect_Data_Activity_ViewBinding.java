/*
 * Connects a Perfect_Data_Activity to its layout. The constructor looks up each required view by
 * resource id, checks its type and stores it in the matching activity field. Five of those views
 * also get click listeners, and all of them forward to the activity's single onViewClicked
 * handler, which must tell the views apart by the view it receives. Those five views are also kept
 * in this object so unbind can later remove their listeners. unbind runs after the constructor; it
 * clears every field the constructor set, drops the listeners, and throws if called a second time.
 */
package com.tm.rentpomelo.view.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class Perfect_Data_Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null once unbind runs, which is how a repeated unbind is
   * detected.
   */
  private Perfect_Data_Activity target;

  /**
   * Clickable views are kept here as well as in the activity so that unbind can still detach their
   * listeners after it has already nulled the activity's fields.
   */
  private View leftIvView;

  private View perfectImageView;

  private View birthdayEdtView;

  private View loginTvView;

  private View activityLoginCodeTvView;

  public Perfect_Data_Activity_ViewBinding(Perfect_Data_Activity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity window.
    // The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public Perfect_Data_Activity_ViewBinding(final Perfect_Data_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and handler for that error message. castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvView = view;
    // The listener captures the final target parameter. DebouncingOnClickListener filters rapid
    // repeat clicks before doClick forwards the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call, and no reference to
    // them is kept here.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.perfect_image, "field 'perfectImage' and method 'onViewClicked'");
    // RoundImageView is the app's own widget, so the view with this id in the layout must be that
    // class or a subclass of it.
    target.perfectImage = Utils.castView(view, R.id.perfect_image, "field 'perfectImage'", RoundImageView.class);
    perfectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nickNameEdt = Utils.findRequiredViewAsType(source, R.id.nick_name_edt, "field 'nickNameEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.birthday_edt, "field 'birthdayEdt' and method 'onViewClicked'");
    target.birthdayEdt = Utils.castView(view, R.id.birthday_edt, "field 'birthdayEdt'", TextView.class);
    birthdayEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.man_radiobtn = Utils.findRequiredViewAsType(source, R.id.man_radiobtn, "field 'man_radiobtn'", RadioButton.class);
    target.woman_radiobtn = Utils.findRequiredViewAsType(source, R.id.woman_radiobtn, "field 'woman_radiobtn'", RadioButton.class);
    target.perfect_layout = Utils.findRequiredViewAsType(source, R.id.perfect_layout, "field 'perfect_layout'", LinearLayout.class);
    target.phone_layout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phone_layout'", LinearLayout.class);
    target.pas_layout = Utils.findRequiredViewAsType(source, R.id.pas_layout, "field 'pas_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_login_code_tv, "field 'activityLoginCodeTv' and method 'onViewClicked'");
    target.activityLoginCodeTv = Utils.castView(view, R.id.activity_login_code_tv, "field 'activityLoginCodeTv'", TextView.class);
    activityLoginCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginPhoneEdt = Utils.findRequiredViewAsType(source, R.id.login_phone_edt, "field 'loginPhoneEdt'", EditText.class);
    target.loginCodeIv = Utils.findRequiredViewAsType(source, R.id.login_code_iv, "field 'loginCodeIv'", ImageView.class);
    // Stored as a plain View, so no type check is done for this id.
    target.loginCodeV = Utils.findRequiredView(source, R.id.login_code_v, "field 'loginCodeV'");
    target.loginCodeEdt = Utils.findRequiredViewAsType(source, R.id.login_code_edt, "field 'loginCodeEdt'", EditText.class);
  }

  @Override
  public void unbind() {
    Perfect_Data_Activity target = this.target;
    // Guards against a second unbind: target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that every later call hits the guard above.
    this.target = null;

    // Nulling the activity's fields keeps it from holding views after unbinding; code that reads
    // these fields afterwards gets null.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.perfectImage = null;
    target.nickNameEdt = null;
    target.birthdayEdt = null;
    target.loginTv = null;
    target.man_radiobtn = null;
    target.woman_radiobtn = null;
    target.perfect_layout = null;
    target.phone_layout = null;
    target.pas_layout = null;
    target.activityLoginCodeTv = null;
    target.loginPhoneEdt = null;
    target.loginCodeIv = null;
    target.loginCodeV = null;
    target.loginCodeEdt = null;

    // Each listener captures the activity, so removing them stops the views from keeping the
    // activity reachable. The view references are then dropped too.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    perfectImageView.setOnClickListener(null);
    perfectImageView = null;
    birthdayEdtView.setOnClickListener(null);
    birthdayEdtView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    activityLoginCodeTvView.setOnClickListener(null);
    activityLoginCodeTvView = null;
  }
}
