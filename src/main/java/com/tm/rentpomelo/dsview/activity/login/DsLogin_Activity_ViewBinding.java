/*
 * Looks up the login screen's views by resource id in the activity's window and stores them in the
 * activity's fields. It also gives ten of those views a click listener, and every listener
 * forwards to the same `onViewClicked` method. All of this happens in the constructor. `unbind`
 * reverses it: it clears the activity's fields and detaches each listener, and it may run only
 * once per binding.
 */
package com.tm.rentpomelo.dsview.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class DsLogin_Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by `unbind`; a null value marks the binding as already
   * cleared.
   */
  private DsLogin_Activity target;

  /**
   * Each of the views that received a click listener is kept here so `unbind` can detach it; views
   * stored only as activity fields need no entry.
   */
  private View loginCodeIvView;
  private View loginTvView;
  private View forgetTvView;
  private View pasTView;
  private View psdVView;
  private View codTView;
  private View codeVView;
  private View getCodeIvView;
  private View userXieyiTvView;
  private View userSxieyiTvView;

  /**
   * Searches from the window's decor view, so the activity's content must be set before this runs;
   * otherwise the required lookups below fail.
   */
  public DsLogin_Activity_ViewBinding(DsLogin_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DsLogin_Activity_ViewBinding(final DsLogin_Activity target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws an `IllegalStateException` when the id is absent or the view
    // has the wrong class; the quoted text names the member in that message.
    target.loginPhoneEdt = Utils.findRequiredViewAsType(source, R.id.login_phone_edt, "field 'loginPhoneEdt'", EditText.class);
    // Found and cast in two steps because the same view is both stored in a field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.login_code_iv, "field 'loginCodeIv' and method 'onViewClicked'");
    target.loginCodeIv = Utils.castView(view, R.id.login_code_iv, "field 'loginCodeIv'", ImageView.class);
    loginCodeIvView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap runs `onViewClicked` once. Every listener passes the clicked view, so
    // `onViewClicked` has to tell the buttons apart by that view.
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
    target.login_layout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'login_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.forget_tv, "field 'forget_tv' and method 'onViewClicked'");
    target.forget_tv = Utils.castView(view, R.id.forget_tv, "field 'forget_tv'", TextView.class);
    forgetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.code_layout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'code_layout'", RelativeLayout.class);
    target.psd_layout = Utils.findRequiredViewAsType(source, R.id.psd_layout, "field 'psd_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pas_t, "field 'pas_t' and method 'onViewClicked'");
    target.pas_t = Utils.castView(view, R.id.pas_t, "field 'pas_t'", TextView.class);
    pasTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psd_v, "field 'psd_v' and method 'onViewClicked'");
    // Stored without a cast, so any `View` subclass in the layout satisfies this field.
    target.psd_v = view;
    psdVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cod_t, "field 'cod_t' and method 'onViewClicked'");
    target.cod_t = Utils.castView(view, R.id.cod_t, "field 'cod_t'", TextView.class);
    codTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_v, "field 'code_v' and method 'onViewClicked'");
    target.code_v = view;
    codeVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.code_edt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'code_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_iv, "field 'get_code_iv' and method 'onViewClicked'");
    target.get_code_iv = Utils.castView(view, R.id.get_code_iv, "field 'get_code_iv'", TextView.class);
    getCodeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xy_box = Utils.findRequiredViewAsType(source, R.id.xy_box, "field 'xy_box'", CheckBox.class);
    target.login_iv = Utils.findRequiredViewAsType(source, R.id.login_iv, "field 'login_iv'", ImageView.class);
    // Only a listener is attached here; the activity has no field for this view, so it is not
    // cleared in `unbind`.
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
    // Copies the target locally so the member can be nulled first while the fields are still
    // reachable.
    DsLogin_Activity target = this.target;
    // A second call to `unbind` throws instead of silently doing nothing, and so does a call after
    // a failed clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that reads these fields sees null, so it must not touch them
    // after unbinding.
    target.loginPhoneEdt = null;
    target.loginCodeIv = null;
    target.loginCodeEdt = null;
    target.loginTv = null;
    target.login_layout = null;
    target.forget_tv = null;
    target.code_layout = null;
    target.psd_layout = null;
    target.pas_t = null;
    target.psd_v = null;
    target.cod_t = null;
    target.code_v = null;
    target.code_edt = null;
    target.get_code_iv = null;
    target.xy_box = null;
    target.login_iv = null;

    // Each anonymous listener holds the activity, so removing it breaks the path from a view back
    // to the activity. Each view reference is then dropped from this binding.
    loginCodeIvView.setOnClickListener(null);
    loginCodeIvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    forgetTvView.setOnClickListener(null);
    forgetTvView = null;
    pasTView.setOnClickListener(null);
    pasTView = null;
    psdVView.setOnClickListener(null);
    psdVView = null;
    codTView.setOnClickListener(null);
    codTView = null;
    codeVView.setOnClickListener(null);
    codeVView = null;
    getCodeIvView.setOnClickListener(null);
    getCodeIvView = null;
    userXieyiTvView.setOnClickListener(null);
    userXieyiTvView = null;
    userSxieyiTvView.setOnClickListener(null);
    userSxieyiTvView = null;
  }
}
