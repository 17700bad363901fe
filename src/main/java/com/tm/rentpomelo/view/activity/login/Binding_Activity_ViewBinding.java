/*
 * Binds a Binding_Activity to its layout. The constructor finds each required view by id and
 * stores it in the activity's fields, type-checked except loginCodeV, which stays a plain View. It
 * routes clicks on the back icon, the code button and the bind button to the single onViewClicked,
 * which tells them apart by view id. unbind clears the nine fields and the three listeners, and it
 * may run only once.
 */
package com.tm.rentpomelo.view.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Binding_Activity_ViewBinding implements Unbinder {
  private Binding_Activity target;

  /**
   * There is one saved reference per clickable view, so unbind can detach each listener after the
   * target's fields are nulled.
   */
  private View activityTitleIncludeLeftIvView;

  private View activityLoginCodeTvView;

  private View bindingTvView;

  public Binding_Activity_ViewBinding(Binding_Activity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public Binding_Activity_ViewBinding(final Binding_Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description names the field and the click method that
    // depend on this view.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // Each clickable view gets its own debouncing listener, so a click that follows a handled one
    // too quickly is ignored rather than reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.loginPhoneEdt = Utils.findRequiredViewAsType(source, R.id.login_phone_edt, "field 'loginPhoneEdt'", EditText.class);
    target.loginCodeIv = Utils.findRequiredViewAsType(source, R.id.login_code_iv, "field 'loginCodeIv'", ImageView.class);
    // No type check here because the field is declared as a plain View.
    target.loginCodeV = Utils.findRequiredView(source, R.id.login_code_v, "field 'loginCodeV'");
    target.loginCodeEdt = Utils.findRequiredViewAsType(source, R.id.login_code_edt, "field 'loginCodeEdt'", EditText.class);
    // Reuses the local variable; the back icon was already saved in its own field, so overwriting
    // it loses nothing.
    view = Utils.findRequiredView(source, R.id.activity_login_code_tv, "field 'activityLoginCodeTv' and method 'onViewClicked'");
    target.activityLoginCodeTv = Utils.castView(view, R.id.activity_login_code_tv, "field 'activityLoginCodeTv'", TextView.class);
    activityLoginCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_tv, "field 'bindingTv' and method 'onViewClicked'");
    target.bindingTv = Utils.castView(view, R.id.binding_tv, "field 'bindingTv'", TextView.class);
    bindingTvView = view;
    // The bind button's clicks reach the same onViewClicked, and its switch sends them to the bind
    // branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Binding_Activity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.loginPhoneEdt = null;
    target.loginCodeIv = null;
    target.loginCodeV = null;
    target.loginCodeEdt = null;
    target.activityLoginCodeTv = null;
    target.bindingTv = null;

    // The listeners are removed after the fields are cleared, using the references saved in the
    // constructor, because the target's own fields are already null by this point.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    activityLoginCodeTvView.setOnClickListener(null);
    activityLoginCodeTvView = null;
    bindingTvView.setOnClickListener(null);
    bindingTvView = null;
  }
}
