/*
 * Binds ForgetPsd_Activity's eight view fields from the given view tree and sends clicks on
 * get_code_iv, login_code_iv and login_tv to its onViewClicked, which switches on the view id.
 * unbind reverses this once, nulling the fields and removing the three listeners.
 */
package com.tm.rentpomelo.view.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class ForgetPsd_Activity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind so that a repeat call throws.
   */
  private ForgetPsd_Activity target;

  /**
   * Kept so unbind can remove the listeners set in the constructor.
   */
  private View getCodeIvClickView;
  private View loginCodeIvClickView;
  private View loginTvClickView;

  /**
   * Searches from the window's decor view, so the ids may sit anywhere in the activity's content.
   */
  public ForgetPsd_Activity_ViewBinding(ForgetPsd_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPsd_Activity_ViewBinding(final ForgetPsd_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or, for typed lookups, if the view has another
    // class, so a layout mismatch fails here.
    target.loginPhoneEdt = Utils.findRequiredViewAsType(source, R.id.login_phone_edt, "field 'loginPhoneEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_iv, "field 'getCodeIv' and method 'onViewClicked'");
    target.getCodeIv = Utils.castView(view, R.id.get_code_iv, "field 'getCodeIv'", TextView.class);
    getCodeIvClickView = view;
    // The debouncing listener drops quick repeat clicks, which matters for get_code_iv because
    // each accepted click starts a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginCodeEdt = Utils.findRequiredViewAsType(source, R.id.login_code_edt, "field 'loginCodeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_code_iv, "field 'loginCodeIv' and method 'onViewClicked'");
    target.loginCodeIv = Utils.castView(view, R.id.login_code_iv, "field 'loginCodeIv'", ImageView.class);
    loginCodeIvClickView = view;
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
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", RelativeLayout.class);
    target.forget_iv = Utils.findRequiredViewAsType(source, R.id.forget_iv, "field 'forget_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForgetPsd_Activity target = this.target;
    // Checked before anything is cleared, so a second call fails here instead of dereferencing
    // nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneEdt = null;
    target.codeEdt = null;
    target.getCodeIv = null;
    target.loginCodeEdt = null;
    target.loginCodeIv = null;
    target.loginTv = null;
    target.loginLayout = null;
    target.forget_iv = null;

    // Detaching the listeners removes the anonymous classes' hold on the activity.
    getCodeIvClickView.setOnClickListener(null);
    getCodeIvClickView = null;
    loginCodeIvClickView.setOnClickListener(null);
    loginCodeIvClickView = null;
    loginTvClickView.setOnClickListener(null);
    loginTvClickView = null;
  }
}
