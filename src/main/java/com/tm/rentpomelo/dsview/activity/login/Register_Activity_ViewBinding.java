/*
 * Connects Register_Activity to its layout: it finds each view by id, stores it in the matching
 * field, and routes clicks on five views to the activity's single onViewClicked method. The
 * clickable views are also kept in this class so unbind can detach their listeners. unbind can
 * succeed only once, because it clears target and a second call throws.
 */
package com.tm.rentpomelo.dsview.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Register_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and the check in unbind uses this to reject a second call.
   */
  private Register_Activity target;

  private View viewGetCodeIv;

  private View viewLoginTv;

  private View viewUserXieyiTv;

  private View viewUserSxieyiTv;

  private View viewLoginCodeIv;

  public Register_Activity_ViewBinding(Register_Activity target) {
    // Uses the window's decor view as the root for all lookups, so the content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public Register_Activity_ViewBinding(final Register_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type, so
    // layout and field types must match.
    target.loginPhoneEdt = Utils.findRequiredViewAsType(source, R.id.login_phone_edt, "field 'loginPhoneEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    // Clickable views are looked up once, kept both in the activity field and in this class, and
    // given a listener, so unbind can detach it later.
    view = Utils.findRequiredView(source, R.id.get_code_iv, "field 'getCodeIv' and method 'onViewClicked'");
    target.getCodeIv = Utils.castView(view, R.id.get_code_iv, "field 'getCodeIv'", TextView.class);
    viewGetCodeIv = view;
    // Each listener forwards to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loginCodeEdt = Utils.findRequiredViewAsType(source, R.id.login_code_edt, "field 'loginCodeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_code_iv, "field 'loginCodeIv' and method 'onViewClicked'");
    target.loginCodeIv = Utils.castView(view, R.id.login_code_iv, "field 'loginCodeIv'", ImageView.class);
    viewLoginCodeIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_xieyi_tv, "field 'userXieyiTv' and method 'onViewClicked'");
    target.userXieyiTv = Utils.castView(view, R.id.user_xieyi_tv, "field 'userXieyiTv'", TextView.class);
    viewUserXieyiTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sxieyi_tv, "field 'userSxieyiTv' and method 'onViewClicked'");
    target.userSxieyiTv = Utils.castView(view, R.id.user_sxieyi_tv, "field 'userSxieyiTv'", TextView.class);
    viewUserSxieyiTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    viewLoginTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views get no click listener and are only assigned.
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", RelativeLayout.class);
    target.change_sex_iv = Utils.findRequiredViewAsType(source, R.id.change_sex_iv, "field 'change_sex_iv'", ImageView.class);
    target.code_layout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'code_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Register_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.loginPhoneEdt = null;
    target.codeEdt = null;
    target.getCodeIv = null;
    target.loginCodeEdt = null;
    target.loginCodeIv = null;
    target.userXieyiTv = null;
    target.userSxieyiTv = null;
    target.loginTv = null;
    target.loginLayout = null;
    target.change_sex_iv = null;
    target.code_layout = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewGetCodeIv.setOnClickListener(null);
    viewGetCodeIv = null;
    viewLoginCodeIv.setOnClickListener(null);
    viewLoginCodeIv = null;
    viewUserXieyiTv.setOnClickListener(null);
    viewUserXieyiTv = null;
    viewUserSxieyiTv.setOnClickListener(null);
    viewUserSxieyiTv = null;
    viewLoginTv.setOnClickListener(null);
    viewLoginTv = null;
  }
}
