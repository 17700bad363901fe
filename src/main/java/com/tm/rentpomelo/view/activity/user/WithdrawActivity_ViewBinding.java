/*
 * Connects WithdrawActivity's annotated fields to views found under a root view, and forwards
 * clicks on the back icon, the right title text, the rules row and the confirm text to
 * onViewClicked. Those four clickable views are also kept in fields of this class so that unbind
 * can remove their listeners. unbind clears every bound field on the activity and may run only
 * once.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses the null value to detect a second
   * call.
   */
  private WithdrawActivity target;

  /**
   * Kept only so unbind can detach this listener; the same holds for the next three fields.
   */
  private View activityTitleIncludeLeftIvView;
  private View activityTitleIncludeRightTvView;
  private View exemptionLayoutView;
  private View confirmTvView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be inflated
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, if the id is not in the layout;
    // castView then checks the type before assigning the field.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single step.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv' and method 'onViewClicked'");
    target.activityTitleIncludeRightTv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    activityTitleIncludeRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.withPriceTv = Utils.findRequiredViewAsType(source, R.id.with_price_tv, "field 'withPriceTv'", TextView.class);
    target.priceEdt = Utils.findRequiredViewAsType(source, R.id.price_edt, "field 'priceEdt'", EditText.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.bankCheckBox = Utils.findRequiredViewAsType(source, R.id.bank_checkBox, "field 'bankCheckBox'", CheckBox.class);
    target.weichatCheckBox = Utils.findRequiredViewAsType(source, R.id.weichat_checkBox, "field 'weichatCheckBox'", CheckBox.class);
    target.alipayCheckBox = Utils.findRequiredViewAsType(source, R.id.alipay_checkBox, "field 'alipayCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.exemption_layout, "field 'exemptionLayout' and method 'onViewClicked'");
    target.exemptionLayout = Utils.castView(view, R.id.exemption_layout, "field 'exemptionLayout'", LinearLayout.class);
    exemptionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTips_tv = Utils.findRequiredViewAsType(source, R.id.editTips_tv, "field 'editTips_tv'", TextView.class);
    target.editop_tv = Utils.findRequiredViewAsType(source, R.id.editop_tv, "field 'editop_tv'", TextView.class);
    target.with_layout = Utils.findRequiredViewAsType(source, R.id.with_layout, "field 'with_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind throws instead of failing later on the cleared listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.withPriceTv = null;
    target.priceEdt = null;
    target.titleLayout = null;
    target.bankCheckBox = null;
    target.weichatCheckBox = null;
    target.alipayCheckBox = null;
    target.exemptionLayout = null;
    target.confirmTv = null;
    target.editTips_tv = null;
    target.editop_tv = null;
    target.with_layout = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold
    // target.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    activityTitleIncludeRightTvView.setOnClickListener(null);
    activityTitleIncludeRightTvView = null;
    exemptionLayoutView.setOnClickListener(null);
    exemptionLayoutView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
