/*
 * Connects PsdLogin_Activity to its layout by finding seven views under a root view and storing
 * them in the activity's fields. It also gives six views debouncing click listeners that all
 * forward to onViewClicked, which switches on the view id. unbind reverses both steps, nulling the
 * fields and removing the listeners, and can run only once.
 */
package com.tm.rentpomelo.view.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class PsdLogin_Activity_ViewBinding implements Unbinder {
  private PsdLogin_Activity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener after the activity's fields
   * are nulled.
   */
  private View view7f090692;

  private View view7f090428;

  private View view7f090440;

  private View view7f090128;

  private View view7f090e4b;

  private View view7f090e48;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  public PsdLogin_Activity_ViewBinding(PsdLogin_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PsdLogin_Activity_ViewBinding(final PsdLogin_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is absent or the type differs.
    // The message string names the field or method that needed the view.
    target.loginPhoneEdt = Utils.findRequiredViewAsType(source, R.id.login_phone_edt, "field 'loginPhoneEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    view7f090692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.login_layout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'login_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.forget_tv, "field 'forget_tv' and method 'onViewClicked'");
    target.forget_tv = Utils.castView(view, R.id.forget_tv, "field 'forget_tv'", TextView.class);
    view7f090428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.code_edt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'code_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_iv, "field 'get_code_iv' and method 'onViewClicked'");
    target.get_code_iv = Utils.castView(view, R.id.get_code_iv, "field 'get_code_iv'", TextView.class);
    view7f090440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xy_box = Utils.findRequiredViewAsType(source, R.id.xy_box, "field 'xy_box'", CheckBox.class);
    // The back icon and the two agreement links get listeners only, with no activity field, so
    // onViewClicked is their only use.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_xieyi_tv, "method 'onViewClicked'");
    view7f090e4b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sxieyi_tv, "method 'onViewClicked'");
    view7f090e48 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PsdLogin_Activity target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneEdt = null;
    target.loginTv = null;
    target.login_layout = null;
    target.forget_tv = null;
    target.code_edt = null;
    target.get_code_iv = null;
    target.xy_box = null;

    // Detaching each listener stops a stray click from reaching onViewClicked after the activity's
    // view fields have been nulled.
    view7f090692.setOnClickListener(null);
    view7f090692 = null;
    view7f090428.setOnClickListener(null);
    view7f090428 = null;
    view7f090440.setOnClickListener(null);
    view7f090440 = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f090e4b.setOnClickListener(null);
    view7f090e4b = null;
    view7f090e48.setOnClickListener(null);
    view7f090e48 = null;
  }
}
