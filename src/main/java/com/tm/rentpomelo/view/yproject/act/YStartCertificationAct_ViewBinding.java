/*
 * Connects a YStartCertificationAct's layout to the activity. Each view is looked up by id under a
 * root view, checked against its field's class and stored in the activity's field. Five of them
 * (iv_y_back, checkBoxTxt, tv_btn, ll_imgBtn1, ll_imgBtn2) also get a click listener that calls
 * the activity's onClick. The binding keeps its own references to those five views so unbind can
 * still detach their listeners after it has nulled the activity's fields. unbind is meant to run
 * once; a second call throws IllegalStateException.
 */
package com.tm.rentpomelo.view.yproject.act;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class YStartCertificationAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private YStartCertificationAct target;

  /**
   * The five view_ fields are separate references to the clickable views, kept because unbind
   * nulls the activity's fields before it removes the listeners.
   */
  private View view_iv_y_back;

  private View view_checkBoxTxt;

  private View view_tv_btn;

  private View view_ll_imgBtn1;

  private View view_ll_imgBtn2;

  public YStartCertificationAct_ViewBinding(YStartCertificationAct target) {
    // Searches the whole window's decor view, so the activity's content view must already be set;
    // a required id that is not found makes findRequiredView throw IllegalStateException carrying
    // the quoted description.
    this(target, target.getWindow().getDecorView());
  }

  public YStartCertificationAct_ViewBinding(final YStartCertificationAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_y_back, "field 'iv_y_back' and method 'onClick'");
    target.iv_y_back = Utils.castView(view, R.id.iv_y_back, "field 'iv_y_back'", ImageView.class);
    view_iv_y_back = view;
    // The debouncing listener ignores further clicks until a re-enable it posts to the main thread
    // has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, so that method has to tell the views apart
        // from the view it is given, for example by its id.
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.tv_title4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tv_title4'", TextView.class);
    // The classes given must match the layout, because a view of another class makes the lookup
    // throw IllegalStateException; tv_cont1 and tv_cont4 must be EditTexts and tv_cont2 and
    // tv_cont3 ImageViews.
    target.tv_cont1 = Utils.findRequiredViewAsType(source, R.id.tv_cont1, "field 'tv_cont1'", EditText.class);
    target.tv_cont2 = Utils.findRequiredViewAsType(source, R.id.tv_cont2, "field 'tv_cont2'", ImageView.class);
    target.tv_cont3 = Utils.findRequiredViewAsType(source, R.id.tv_cont3, "field 'tv_cont3'", ImageView.class);
    target.tv_cont4 = Utils.findRequiredViewAsType(source, R.id.tv_cont4, "field 'tv_cont4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkBoxTxt, "field 'checkBoxTxt' and method 'onClick'");
    target.checkBoxTxt = Utils.castView(view, R.id.checkBoxTxt, "field 'checkBoxTxt'", TextView.class);
    view_checkBoxTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // checkBox itself gets no listener here; only checkBoxTxt is wired to onClick.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onClick'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    view_tv_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_imgBtn1, "field 'll_imgBtn1' and method 'onClick'");
    target.ll_imgBtn1 = Utils.castView(view, R.id.ll_imgBtn1, "field 'll_imgBtn1'", FrameLayout.class);
    view_ll_imgBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_imgBtn2, "field 'll_imgBtn2' and method 'onClick'");
    target.ll_imgBtn2 = Utils.castView(view, R.id.ll_imgBtn2, "field 'll_imgBtn2'", FrameLayout.class);
    view_ll_imgBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fl_viewView = Utils.findRequiredViewAsType(source, R.id.fl_viewView, "field 'fl_viewView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YStartCertificationAct target = this.target;
    // The local copy lets the fields below be cleared after this.target is set to null, which
    // makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_y_back = null;
    target.tv_title = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_title3 = null;
    target.tv_title4 = null;
    target.tv_cont1 = null;
    target.tv_cont2 = null;
    target.tv_cont3 = null;
    target.tv_cont4 = null;
    target.checkBoxTxt = null;
    target.checkBox = null;
    target.tv_btn = null;
    target.ll_imgBtn1 = null;
    target.ll_imgBtn2 = null;
    target.fl_viewView = null;

    // Listeners are removed through the binding's own references because the activity's fields
    // were nulled above; this drops the anonymous listeners that hold the activity.
    view_iv_y_back.setOnClickListener(null);
    view_iv_y_back = null;
    view_checkBoxTxt.setOnClickListener(null);
    view_checkBoxTxt = null;
    view_tv_btn.setOnClickListener(null);
    view_tv_btn = null;
    view_ll_imgBtn1.setOnClickListener(null);
    view_ll_imgBtn1 = null;
    view_ll_imgBtn2.setOnClickListener(null);
    view_ll_imgBtn2 = null;
  }
}
