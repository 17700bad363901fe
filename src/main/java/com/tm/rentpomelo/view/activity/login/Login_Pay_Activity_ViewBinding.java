/*
 * Connects the views of a Login_Pay_Activity layout, including two recycler lists and a marquee
 * view, to that activity's fields and sends taps on six views to one onViewClicked handler. Each
 * lookup is by resource id and throws if the view is absent or not of the expected class. The
 * clickable views are kept in private fields so they can be released later. unbind nulls every
 * activity view field and clears those listeners, and it may be called only once.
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

import com.stx.xmarqueeview.XMarqueeView;
import com.tm.rentpomelo.R;

public class Login_Pay_Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; the null state is what marks the binding
   * as already cleared.
   */
  private Login_Pay_Activity target;

  /**
   * Kept so unbind can remove its listener; this is the only clickable view that is also assigned
   * to an activity field, while the five below are held for unbinding alone.
   */
  private View getCodeIvView;

  private View tvVipPolicyView;

  private View joinTvView;

  private View backIvView;

  private View commitTvView;

  private View payTvView;

  /**
   * Uses the window's decor view as the search root, which only holds the ids once the content
   * layout has been set.
   */
  public Login_Pay_Activity_ViewBinding(Login_Pay_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view whose subtree contains all the ids below; target is final so the
   * anonymous listeners can capture it.
   */
  public Login_Pay_Activity_ViewBinding(final Login_Pay_Activity target, View source) {
    this.target = target;

    View view;
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.topRv = Utils.findRequiredViewAsType(source, R.id.top_rv, "field 'topRv'", RecyclerView.class);
    target.bottomRv = Utils.findRequiredViewAsType(source, R.id.bottom_rv, "field 'bottomRv'", RecyclerView.class);
    target.login_pay_layout = Utils.findRequiredViewAsType(source, R.id.login_pay_layout, "field 'login_pay_layout'", RelativeLayout.class);
    target.loginPhoneEdt = Utils.findRequiredViewAsType(source, R.id.login_phone_edt, "field 'loginPhoneEdt'", EditText.class);
    target.suoIvs = Utils.findRequiredViewAsType(source, R.id.suo_ivs, "field 'suoIvs'", ImageView.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    // A raw View is found first because it must serve both as the typed getCodeIv field and as the
    // view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.get_code_iv, "field 'getCodeIv' and method 'onViewClicked'");
    target.getCodeIv = Utils.castView(view, R.id.get_code_iv, "field 'getCodeIv'", TextView.class);
    getCodeIvView = view;
    // The debouncing wrapper drops a further click posted before the main thread re-enables
    // clicks, so one tap cannot start the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainV = Utils.findRequiredViewAsType(source, R.id.main_v, "field 'mainV'", RelativeLayout.class);
    target.join_person_tv = Utils.findRequiredViewAsType(source, R.id.join_person_tv, "field 'join_person_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.pt_tv = Utils.findRequiredViewAsType(source, R.id.pt_tv, "field 'pt_tv'", TextView.class);
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
    // The class check also applies to this marquee type from a separate library, so the layout
    // must declare exactly that view class at this id.
    target.upview2 = Utils.findRequiredViewAsType(source, R.id.upview2, "field 'upview2'", XMarqueeView.class);
    target.loginPayRv = Utils.findRequiredViewAsType(source, R.id.login_pay_rv, "field 'loginPayRv'", RecyclerView.class);
    // Click-only binding, like join, back, commit and pay below: each forwards the tapped view to
    // the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_vip_policy, "method 'onViewClicked'");
    tvVipPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    Login_Pay_Activity target = this.target;
    // this.target is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price_tv = null;
    target.topRv = null;
    target.bottomRv = null;
    target.login_pay_layout = null;
    target.loginPhoneEdt = null;
    target.suoIvs = null;
    target.codeEdt = null;
    target.getCodeIv = null;
    target.mainV = null;
    target.join_person_tv = null;
    target.name_tv = null;
    target.pt_tv = null;
    target.head_iv = null;
    target.upview2 = null;
    target.loginPayRv = null;

    // Each listener is detached, not just forgotten, because the anonymous listener keeps a
    // reference to the activity.
    getCodeIvView.setOnClickListener(null);
    getCodeIvView = null;
    tvVipPolicyView.setOnClickListener(null);
    tvVipPolicyView = null;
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
