/*
 * Binds the advanced certification screen's seven views to its fields and routes their clicks to
 * its onClick. The constructor looks up each view by id in the source view, casts it into the
 * matching field and attaches a debouncing click listener. Each view is also kept in a private
 * field so unbind can detach its listener later. unbind clears the target's fields and listeners
 * once, and a second call throws.
 */
package com.tm.rentpomelo.view.yproject.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class YAdvancedCertificationAct_ViewBinding implements Unbinder {
  private YAdvancedCertificationAct target;

  private View view2131297714;

  private View view2131299811;

  private View view2131299812;

  private View view2131299813;

  private View view2131299814;

  private View view2131299815;

  private View view2131299749;

  /**
   * Uses the window's decor view as the source, so the activity's layout must already be set when
   * this runs.
   */
  public YAdvancedCertificationAct_ViewBinding(YAdvancedCertificationAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public YAdvancedCertificationAct_ViewBinding(final YAdvancedCertificationAct target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout. A removed view is therefore reported at bind time rather than later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_y_back, "field 'iv_y_back' and method 'onClick'");
    target.iv_y_back = Utils.castView(view, R.id.iv_y_back, "field 'iv_y_back'", ImageView.class);
    view2131297714 = view;
    // The debouncing listener ignores rapid repeat clicks. doClick forwards to the activity's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ruleBtn, "field 'tv_ruleBtn' and method 'onClick'");
    target.tv_ruleBtn = Utils.castView(view, R.id.tv_ruleBtn, "field 'tv_ruleBtn'", TextView.class);
    // Each stored field is tied to its view only through these assignments, and unbind must detach
    // the same fields.
    view2131299749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_txtBtn1, "field 'tv_txtBtn1' and method 'onClick'");
    target.tv_txtBtn1 = Utils.castView(view, R.id.tv_txtBtn1, "field 'tv_txtBtn1'", TextView.class);
    view2131299811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_txtBtn2, "field 'tv_txtBtn2' and method 'onClick'");
    target.tv_txtBtn2 = Utils.castView(view, R.id.tv_txtBtn2, "field 'tv_txtBtn2'", TextView.class);
    view2131299812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_txtBtn3, "field 'tv_txtBtn3' and method 'onClick'");
    target.tv_txtBtn3 = Utils.castView(view, R.id.tv_txtBtn3, "field 'tv_txtBtn3'", TextView.class);
    view2131299813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_txtBtn4, "field 'tv_txtBtn4' and method 'onClick'");
    target.tv_txtBtn4 = Utils.castView(view, R.id.tv_txtBtn4, "field 'tv_txtBtn4'", TextView.class);
    view2131299814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_txtBtn5, "field 'tv_txtBtn5' and method 'onClick'");
    target.tv_txtBtn5 = Utils.castView(view, R.id.tv_txtBtn5, "field 'tv_txtBtn5'", TextView.class);
    view2131299815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YAdvancedCertificationAct target = this.target;
    // Clearing target first makes a repeated unbind fail with this exception instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_y_back = null;
    target.tv_ruleBtn = null;
    target.tv_txtBtn1 = null;
    target.tv_txtBtn2 = null;
    target.tv_txtBtn3 = null;
    target.tv_txtBtn4 = null;
    target.tv_txtBtn5 = null;

    // Each anonymous listener holds the activity, so removing the listeners keeps the views from
    // referring to it after unbinding.
    view2131297714.setOnClickListener(null);
    view2131297714 = null;
    view2131299749.setOnClickListener(null);
    view2131299749 = null;
    view2131299811.setOnClickListener(null);
    view2131299811 = null;
    view2131299812.setOnClickListener(null);
    view2131299812 = null;
    view2131299813.setOnClickListener(null);
    view2131299813 = null;
    view2131299814.setOnClickListener(null);
    view2131299814 = null;
    view2131299815.setOnClickListener(null);
    view2131299815 = null;
  }
}
