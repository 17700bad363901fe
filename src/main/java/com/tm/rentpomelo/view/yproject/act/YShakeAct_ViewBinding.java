/*
 * Binds the shake screen's views in ButterKnife style. It finds eight views of the shake screen,
 * writes them into the activity's fields, and throws if an id is missing or has the wrong type. It
 * wires the special button and the back arrow to the activity's onClick. unbind clears every field
 * and both listeners, and may run only once.
 */
package com.tm.rentpomelo.view.yproject.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

/**
 * Binds the shake screen's annotated views and routes the back and special buttons to onClick.
 */
public class YShakeAct_ViewBinding implements Unbinder {
  private YShakeAct target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewSpecial;

  public YShakeAct_ViewBinding(YShakeAct target) {
    // Binds against the window's decor view, so it must run after the activity's layout is set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public YShakeAct_ViewBinding(final YShakeAct target, View source) {
    this.target = target;

    View view;
    target.fl_topView = Utils.findRequiredViewAsType(source, R.id.fl_topView, "field 'fl_topView'", FrameLayout.class);
    target.riv_img = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'riv_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_specialBtn, "field 'fl_specialBtn' and method 'onClick'");
    target.fl_specialBtn = Utils.castView(view, R.id.fl_specialBtn, "field 'fl_specialBtn'", FrameLayout.class);
    viewSpecial = view;
    // The debouncing listener ignores a click that comes right after another, so a fast double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fl_bgView = Utils.findRequiredViewAsType(source, R.id.fl_bgView, "field 'fl_bgView'", LinearLayout.class);
    // Bound as a plain View, so no type check or cast is made.
    target.v_bg = Utils.findRequiredView(source, R.id.v_bg, "field 'v_bg'");
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_txt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tv_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_backBtn, "field 'iv_backBtn' and method 'onClick'");
    target.iv_backBtn = Utils.castView(view, R.id.iv_backBtn, "field 'iv_backBtn'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YShakeAct target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_topView = null;
    target.riv_img = null;
    target.fl_specialBtn = null;
    target.fl_bgView = null;
    target.v_bg = null;
    target.iv_img = null;
    target.tv_txt = null;
    target.iv_backBtn = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    viewSpecial.setOnClickListener(null);
    viewSpecial = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
