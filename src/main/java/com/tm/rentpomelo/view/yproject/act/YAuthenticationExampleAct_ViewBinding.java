/*
 * Binds the example screen's ten views to its fields. Only the back button and the bottom button
 * get debounced click listeners that forward to onClick, and those two views are kept in private
 * fields so unbind can detach them. unbind nulls every field and throws if called a second time.
 */
package com.tm.rentpomelo.view.yproject.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class YAuthenticationExampleAct_ViewBinding implements Unbinder {
  private YAuthenticationExampleAct target;

  private View view2131297714;

  private View view2131299532;

  public YAuthenticationExampleAct_ViewBinding(YAuthenticationExampleAct target) {
    // Binds against the window's decor view, so the content layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public YAuthenticationExampleAct_ViewBinding(final YAuthenticationExampleAct target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_y_back, "field 'iv_y_back' and method 'onClick'");
    target.iv_y_back = Utils.castView(view, R.id.iv_y_back, "field 'iv_y_back'", ImageView.class);
    view2131297714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These eight views only need their fields filled, so each is found and cast in one step. A
    // missing id or a wrong view type raises an exception naming the field.
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.tv_title4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tv_title4'", TextView.class);
    target.tv_cont1 = Utils.findRequiredViewAsType(source, R.id.tv_cont1, "field 'tv_cont1'", TextView.class);
    // Both tv_cont2 and tv_cont3 are cast to ImageView, so the layout must hold image views under
    // those ids.
    target.tv_cont2 = Utils.findRequiredViewAsType(source, R.id.tv_cont2, "field 'tv_cont2'", ImageView.class);
    target.tv_cont3 = Utils.findRequiredViewAsType(source, R.id.tv_cont3, "field 'tv_cont3'", ImageView.class);
    target.tv_cont4 = Utils.findRequiredViewAsType(source, R.id.tv_cont4, "field 'tv_cont4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onClick'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    view2131299532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YAuthenticationExampleAct target = this.target;
    // target is cleared before the fields, so a second unbind fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_y_back = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_title3 = null;
    target.tv_title4 = null;
    target.tv_cont1 = null;
    target.tv_cont2 = null;
    target.tv_cont3 = null;
    target.tv_cont4 = null;
    target.tv_btn = null;

    // Only the two views that got listeners are stored, so only those two are detached here.
    view2131297714.setOnClickListener(null);
    view2131297714 = null;
    view2131299532.setOnClickListener(null);
    view2131299532 = null;
  }
}
