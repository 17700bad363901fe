/*
 * Connects the views of a Login_Pay_ActivityTwo layout to that activity's fields and sends taps on
 * five views to its one onViewClicked handler. The constructor finds each view by resource id and
 * fails at once if a required view is missing or has the wrong type. It keeps the clickable views
 * in private fields so they can be released later. unbind reverses the work: it nulls the
 * activity's view fields and detaches the click listeners, and it may run only once per binding.
 */
package com.tm.rentpomelo.view.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Login_Pay_ActivityTwo_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as cleared.
   */
  private Login_Pay_ActivityTwo target;

  /**
   * Kept so unbind can detach its listener; the join, back, commit and pay views below are held
   * for the same reason, and only this one also has a field on the activity.
   */
  private View getCodeIvView;

  private View joinTvView;

  private View backIvView;

  private View commitTvView;

  private View payTvView;

  /**
   * Binds against the window's decor view, so the content layout must already be set or the
   * required lookups throw.
   */
  public Login_Pay_ActivityTwo_ViewBinding(Login_Pay_ActivityTwo target) {
    this(target, target.getWindow().getDecorView());
  }

  public Login_Pay_ActivityTwo_ViewBinding(final Login_Pay_ActivityTwo target, View source) {
    this.target = target;

    View view;
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.login_pay_layout = Utils.findRequiredViewAsType(source, R.id.login_pay_layout, "field 'login_pay_layout'", RelativeLayout.class);
    target.loginPhoneEdt = Utils.findRequiredViewAsType(source, R.id.login_phone_edt, "field 'loginPhoneEdt'", EditText.class);
    target.suoIvs = Utils.findRequiredViewAsType(source, R.id.suo_ivs, "field 'suoIvs'", ImageView.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    // This view is both a field and a click source, so it is found as a plain View, cast
    // separately for the field, and the raw reference kept for the listener.
    view = Utils.findRequiredView(source, R.id.get_code_iv, "field 'getCodeIv' and method 'onViewClicked'");
    target.getCodeIv = Utils.castView(view, R.id.get_code_iv, "field 'getCodeIv'", TextView.class);
    getCodeIvView = view;
    // The debouncing listener ignores a further click that arrives before the main thread
    // re-enables clicks, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainV = Utils.findRequiredViewAsType(source, R.id.main_v, "field 'mainV'", RelativeLayout.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.text_tv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'text_tv'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tv13'", TextView.class);
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
    target.loginPayRv = Utils.findRequiredViewAsType(source, R.id.login_pay_rv, "field 'loginPayRv'", RecyclerView.class);
    // Only a listener is attached here, with no activity field; every click source passes the
    // tapped view to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.join_tv, "method 'onViewClicked'");
    joinTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'onViewClicked'");
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tv, "method 'onViewClicked'");
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Login_Pay_ActivityTwo target = this.target;
    // target is cleared just below, so a second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price_tv = null;
    target.login_pay_layout = null;
    target.loginPhoneEdt = null;
    target.suoIvs = null;
    target.codeEdt = null;
    target.getCodeIv = null;
    target.mainV = null;
    target.name_tv = null;
    target.text_tv = null;
    target.tv12 = null;
    target.tv13 = null;
    target.head_iv = null;
    target.loginPayRv = null;

    // Listeners are removed as well as the references dropped, because each anonymous listener
    // captures the activity.
    getCodeIvView.setOnClickListener(null);
    getCodeIvView = null;
    joinTvView.setOnClickListener(null);
    joinTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
  }
}
