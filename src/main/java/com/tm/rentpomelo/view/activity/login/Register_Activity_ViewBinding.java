/*
 * Connects Register_Activity's views and clicks by view id. The constructor finds each required
 * view under a root (the window's decor view by default), stores it in the activity's field, and
 * sends every clickable one through a DebouncingOnClickListener to onViewClicked. unbind reverses
 * this: it sets the activity's view fields to null and detaches every listener it stored, and a
 * second call throws because target is already null.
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

public class Register_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private Register_Activity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View getCodeIvView;

  private View loginCodeIvView;

  private View userXieyiTvView;

  private View userSxieyiTvView;

  private View loginTvView;

  private View activityTitleLeftIvView;

  public Register_Activity_ViewBinding(Register_Activity target) {
    // Uses the activity's decor view as the root in which ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public Register_Activity_ViewBinding(final Register_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type;
    // the quoted text goes into that error message.
    target.loginPhoneEdt = Utils.findRequiredViewAsType(source, R.id.login_phone_edt, "field 'loginPhoneEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_iv, "field 'getCodeIv' and method 'onViewClicked'");
    target.getCodeIv = Utils.castView(view, R.id.get_code_iv, "field 'getCodeIv'", TextView.class);
    getCodeIvView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginCodeEdt = Utils.findRequiredViewAsType(source, R.id.login_code_edt, "field 'loginCodeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_code_iv, "field 'loginCodeIv' and method 'onViewClicked'");
    target.loginCodeIv = Utils.castView(view, R.id.login_code_iv, "field 'loginCodeIv'", ImageView.class);
    loginCodeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_xieyi_tv, "field 'userXieyiTv' and method 'onViewClicked'");
    target.userXieyiTv = Utils.castView(view, R.id.user_xieyi_tv, "field 'userXieyiTv'", TextView.class);
    userXieyiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sxieyi_tv, "field 'userSxieyiTv' and method 'onViewClicked'");
    target.userSxieyiTv = Utils.castView(view, R.id.user_sxieyi_tv, "field 'userSxieyiTv'", TextView.class);
    userSxieyiTvView = view;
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
    target.code_layout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'code_layout'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.xy_box, "field 'checkBox'", CheckBox.class);
    // This view is not stored in an activity field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    activityTitleLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Register_Activity target = this.target;
    // target is read into a local and checked first, so a second call fails before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneEdt = null;
    target.codeEdt = null;
    target.getCodeIv = null;
    target.loginCodeEdt = null;
    target.loginCodeIv = null;
    target.userXieyiTv = null;
    target.userSxieyiTv = null;
    target.loginTv = null;
    target.code_layout = null;
    target.checkBox = null;

    // Removing the listeners drops their references to the activity held through the captured
    // target.
    getCodeIvView.setOnClickListener(null);
    getCodeIvView = null;
    loginCodeIvView.setOnClickListener(null);
    loginCodeIvView = null;
    userXieyiTvView.setOnClickListener(null);
    userXieyiTvView = null;
    userSxieyiTvView.setOnClickListener(null);
    userSxieyiTvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    activityTitleLeftIvView.setOnClickListener(null);
    activityTitleLeftIvView = null;
  }
}
