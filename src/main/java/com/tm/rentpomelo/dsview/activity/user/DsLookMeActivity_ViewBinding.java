/*
 * Binds DsLookMeActivity's annotated fields to views found under a root view and sends clicks on
 * vip_tv, back_iv and right_iv to onViewClicked. The one-argument constructor uses the window's
 * decor view as that root. unbind nulls every bound field and detaches the three click listeners,
 * and it may run only once.
 */
package com.tm.rentpomelo.dsview.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.SlideRecyclerView;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class DsLookMeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private DsLookMeActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the target's fields
   * have been nulled.
   */
  private View view2131298448;

  private View view2131296425;

  private View view2131297948;

  public DsLookMeActivity_ViewBinding(DsLookMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DsLookMeActivity_ViewBinding(final DsLookMeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the target field, stored for
    // unbind, and then given a listener.
    View view;
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", RoundImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // findRequiredView throws if the id is missing under source; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.vip_tv, "field 'vipTv' and method 'onViewClicked'");
    target.vipTv = Utils.castView(view, R.id.vip_tv, "field 'vipTv'", TextView.class);
    view2131298448 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released, so one quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleCenterTv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'titleCenterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
    view2131297948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lookRv = Utils.findRequiredViewAsType(source, R.id.look_rv, "field 'lookRv'", SlideRecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.includeLayout = Utils.findRequiredViewAsType(source, R.id.includeLayout, "field 'includeLayout'", RelativeLayout.class);
    target.look_me_layout = Utils.findRequiredViewAsType(source, R.id.look_me_layout, "field 'look_me_layout'", RelativeLayout.class);
    target.no_pay_layout = Utils.findRequiredViewAsType(source, R.id.no_pay_layout, "field 'no_pay_layout'", RelativeLayout.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    DsLookMeActivity target = this.target;
    // A second call throws here instead of failing later on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.vipTv = null;
    target.backIv = null;
    target.titleCenterTv = null;
    target.rightIv = null;
    target.lookRv = null;
    target.refreshFind = null;
    target.includeLayout = null;
    target.look_me_layout = null;
    target.no_pay_layout = null;
    target.num_tv = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // target.
    view2131298448.setOnClickListener(null);
    view2131298448 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131297948.setOnClickListener(null);
    view2131297948 = null;
  }
}
