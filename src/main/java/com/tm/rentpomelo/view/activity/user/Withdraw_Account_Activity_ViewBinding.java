/*
 * Connects Withdraw_Account_Activity's annotated fields to views found under a root view. Clicks
 * on the back icon and on the Alipay, WeChat and bank rows are forwarded through debouncing
 * listeners to onViewClicked. Those four clickable views are kept in fields so that unbind can
 * remove their listeners, and unbind then clears every bound field on the activity. A second
 * unbind throws.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Withdraw_Account_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value there marks the bindings as already released.
   */
  private Withdraw_Account_Activity target;

  /**
   * The four clickable views, held only so their listeners can be detached in unbind.
   */
  private View activityTitleIncludeLeftIvView;
  private View alipayLayoutView;
  private View weichatLayoutView;
  private View bankLayoutView;

  public Withdraw_Account_Activity_ViewBinding(Withdraw_Account_Activity target) {
    // Searches the decor view, so the content layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public Withdraw_Account_Activity_ViewBinding(final Withdraw_Account_Activity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing, so a layout change that drops the back
    // icon fails at bind time.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // Each tap is handed to onViewClicked unless the debouncer is still blocking clicks from an
    // earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups with a type check, for views that only show content.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.toNextIv1 = Utils.findRequiredViewAsType(source, R.id.to_next_iv1, "field 'toNextIv1'", ImageView.class);
    target.alipayTv = Utils.findRequiredViewAsType(source, R.id.alipay_tv, "field 'alipayTv'", TextView.class);
    // The Alipay row is bound both as a field and as a click source, like the WeChat and bank rows
    // below.
    view = Utils.findRequiredView(source, R.id.alipay_layout, "field 'alipayLayout' and method 'onViewClicked'");
    target.alipayLayout = Utils.castView(view, R.id.alipay_layout, "field 'alipayLayout'", RelativeLayout.class);
    alipayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toNextIv2 = Utils.findRequiredViewAsType(source, R.id.to_next_iv2, "field 'toNextIv2'", ImageView.class);
    target.weichatTv = Utils.findRequiredViewAsType(source, R.id.weichat_tv, "field 'weichatTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weichat_layout, "field 'weichatLayout' and method 'onViewClicked'");
    target.weichatLayout = Utils.castView(view, R.id.weichat_layout, "field 'weichatLayout'", RelativeLayout.class);
    weichatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toNextIv3 = Utils.findRequiredViewAsType(source, R.id.to_next_iv3, "field 'toNextIv3'", ImageView.class);
    target.bankTv = Utils.findRequiredViewAsType(source, R.id.bank_tv, "field 'bankTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bank_layout, "field 'bankLayout' and method 'onViewClicked'");
    target.bankLayout = Utils.castView(view, R.id.bank_layout, "field 'bankLayout'", RelativeLayout.class);
    bankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Withdraw_Account_Activity target = this.target;
    // Guards against a double unbind, which would otherwise fail on the already cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on its views.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.toNextIv1 = null;
    target.alipayTv = null;
    target.alipayLayout = null;
    target.toNextIv2 = null;
    target.weichatTv = null;
    target.weichatLayout = null;
    target.toNextIv3 = null;
    target.bankTv = null;
    target.bankLayout = null;

    // Each listener is removed before its field is cleared, because the field is the only handle
    // on that view.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    alipayLayoutView.setOnClickListener(null);
    alipayLayoutView = null;
    weichatLayoutView.setOnClickListener(null);
    weichatLayoutView = null;
    bankLayoutView.setOnClickListener(null);
    bankLayoutView = null;
  }
}
