/*
 * ButterKnife binder for Login_Activity. The constructor finds each required view under the source
 * view, fills the activity's bound fields, and wires six clickable views to onViewClicked through
 * debouncing listeners. unbind() reverses this by nulling the fields and removing the listeners,
 * and may run only once per binder.
 */
package com.tm.rentpomelo.view.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Login_Activity_ViewBinding implements Unbinder {
  private Login_Activity target;

  /**
   * The bound views are kept so unbind() can detach their listeners, including the title icon and
   * the two agreement links, which have no field in the activity.
   */
  private View loginCodeIvView;
  private View loginTvView;
  private View forgetTvView;
  private View titleLeftIvView;
  private View userXieyiTvView;
  private View userSxieyiTvView;

  public Login_Activity_ViewBinding(Login_Activity target) {
    // Binds against the activity's decor view, so every id below must be found in the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public Login_Activity_ViewBinding(final Login_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field or
    // method in that error.
    target.loginPhoneEdt = Utils.findRequiredViewAsType(source, R.id.login_phone_edt, "field 'loginPhoneEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_code_iv, "field 'loginCodeIv' and method 'onViewClicked'");
    target.loginCodeIv = Utils.castView(view, R.id.login_code_iv, "field 'loginCodeIv'", ImageView.class);
    loginCodeIvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on login_tv starts
    // login() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginCodeEdt = Utils.findRequiredViewAsType(source, R.id.login_code_edt, "field 'loginCodeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.login_layout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'login_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.forget_tv, "field 'forget_tv' and method 'onViewClicked'");
    target.forget_tv = Utils.castView(view, R.id.forget_tv, "field 'forget_tv'", TextView.class);
    forgetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xy_box = Utils.findRequiredViewAsType(source, R.id.xy_box, "field 'xy_box'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    titleLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_xieyi_tv, "method 'onViewClicked'");
    userXieyiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sxieyi_tv, "method 'onViewClicked'");
    userSxieyiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Login_Activity target = this.target;
    // A second unbind() throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneEdt = null;
    target.loginCodeIv = null;
    target.loginCodeEdt = null;
    target.loginTv = null;
    target.login_layout = null;
    target.forget_tv = null;
    target.xy_box = null;

    // Listeners are removed before the references are dropped, so clicks after unbind no longer
    // reach the activity.
    loginCodeIvView.setOnClickListener(null);
    loginCodeIvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    forgetTvView.setOnClickListener(null);
    forgetTvView = null;
    titleLeftIvView.setOnClickListener(null);
    titleLeftIvView = null;
    userXieyiTvView.setOnClickListener(null);
    userXieyiTvView = null;
    userSxieyiTvView.setOnClickListener(null);
    userSxieyiTvView = null;
  }
}
