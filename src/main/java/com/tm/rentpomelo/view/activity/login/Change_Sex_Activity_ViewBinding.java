/*
 * Binds Change_Sex_Activity's fields to views in its layout and forwards clicks on five views to
 * onViewClicked through debouncing listeners. Four of the clickable views are also stored in
 * activity fields; the back image is held only here, for its listener. unbind clears every field
 * and listener and may run only once.
 */
package com.tm.rentpomelo.view.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Change_Sex_Activity_ViewBinding implements Unbinder {
  private Change_Sex_Activity target;

  /**
   * Each clickable view is kept here so that unbind can detach its listener after the activity's
   * fields are nulled.
   */
  private View loginTvView;
  private View goLoginTvView;
  private View nanIvView;
  private View nvIvView;
  private View fanhuiView;

  public Change_Sex_Activity_ViewBinding(Change_Sex_Activity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Change_Sex_Activity_ViewBinding(final Change_Sex_Activity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is fetched once untyped and then cast.
    // castView throws, quoting the description, if the class does not match.
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    // Debounced, so a rapid second tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_login_tv, "field 'go_login_tv' and method 'onViewClicked'");
    target.go_login_tv = Utils.castView(view, R.id.go_login_tv, "field 'go_login_tv'", TextView.class);
    goLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler go straight through the typed lookup.
    target.change_sex_layout = Utils.findRequiredViewAsType(source, R.id.change_sex_layout, "field 'change_sex_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.nan_iv, "field 'nan_iv' and method 'onViewClicked'");
    target.nan_iv = Utils.castView(view, R.id.nan_iv, "field 'nan_iv'", ImageView.class);
    nanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nv_iv, "field 'nv_iv' and method 'onViewClicked'");
    target.nv_iv = Utils.castView(view, R.id.nv_iv, "field 'nv_iv'", ImageView.class);
    nvIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four tag labels are bound in their own fields and get no listeners; Change fills and
    // hides them.
    target.sex1Tv = Utils.findRequiredViewAsType(source, R.id.sex_1_tv, "field 'sex1Tv'", TextView.class);
    target.sex2Tv = Utils.findRequiredViewAsType(source, R.id.sex_2_tv, "field 'sex2Tv'", TextView.class);
    target.sex3Tv = Utils.findRequiredViewAsType(source, R.id.sex_3_tv, "field 'sex3Tv'", TextView.class);
    target.sex4Tv = Utils.findRequiredViewAsType(source, R.id.sex_4_tv, "field 'sex4Tv'", TextView.class);
    target.sex_iv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sex_iv'", ImageView.class);
    target.TextView_Change_Sex_nv = Utils.findRequiredViewAsType(source, R.id.TextView_Change_Sex_nv, "field 'TextView_Change_Sex_nv'", TextView.class);
    target.TextView_Change_Sex_nan = Utils.findRequiredViewAsType(source, R.id.TextView_Change_Sex_nan, "field 'TextView_Change_Sex_nan'", TextView.class);
    // The back image has no field on the activity, so only its listener is attached and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ImageView_Change_Sex_fanhui, "method 'onViewClicked'");
    fanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Change_Sex_Activity target = this.target;
    // target is cleared first, so a second call throws here instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled, so the activity no longer points at these
    // views.
    target.loginTv = null;
    target.go_login_tv = null;
    target.change_sex_layout = null;
    target.nan_iv = null;
    target.nv_iv = null;
    target.sex1Tv = null;
    target.sex2Tv = null;
    target.sex3Tv = null;
    target.sex4Tv = null;
    target.sex_iv = null;
    target.TextView_Change_Sex_nv = null;
    target.TextView_Change_Sex_nan = null;

    // Detaching the listeners drops the references the anonymous classes hold to the activity.
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    goLoginTvView.setOnClickListener(null);
    goLoginTvView = null;
    nanIvView.setOnClickListener(null);
    nanIvView = null;
    nvIvView.setOnClickListener(null);
    nvIvView = null;
    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
  }
}
