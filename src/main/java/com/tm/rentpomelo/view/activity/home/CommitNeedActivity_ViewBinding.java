/*
 * Connects the layout views of a CommitNeedActivity to its fields and sends clicks on seven of
 * those views to the activity's single onViewClicked method, then undoes all of it in unbind. The
 * constructor finds each view by resource id inside a source view and casts it to the field's
 * widget type. It keeps each clickable view in a viewSource field so that unbind can later detach
 * its listener. unbind may run only once: it clears the target reference first and throws on a
 * second call.
 */
package com.tm.rentpomelo.view.activity.home;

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

public class CommitNeedActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private CommitNeedActivity target;

  /**
   * Clicked views kept only so unbind can remove their listeners: viewSource6 is the title's left
   * icon, viewSource is the commit text, and viewSource1 to viewSource5 follow the order of
   * binding below.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  /**
   * Binds against the activity window's decor view, so every id must be found somewhere in the
   * activity's whole view tree.
   */
  public CommitNeedActivity_ViewBinding(CommitNeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommitNeedActivity_ViewBinding(final CommitNeedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method so the error message points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    viewSource6 = view;
    // A DebouncingOnClickListener ignores a click that comes while an earlier debounced click is
    // still pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that one method can serve all seven clickable views.
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.explainEdt = Utils.findRequiredViewAsType(source, R.id.explain_edt, "field 'explainEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commit_need_layout = Utils.findRequiredViewAsType(source, R.id.commit_need_layout, "field 'commit_need_layout'", RelativeLayout.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.type1_tv = Utils.findRequiredViewAsType(source, R.id.type1_tv, "field 'type1_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chang_tv, "field 'chang_tv' and method 'onViewClicked'");
    target.chang_tv = Utils.castView(view, R.id.chang_tv, "field 'chang_tv'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chang1_tv, "field 'chang1_tv' and method 'onViewClicked'");
    target.chang1_tv = Utils.castView(view, R.id.chang1_tv, "field 'chang1_tv'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_layput, "field 'price_layput' and method 'onViewClicked'");
    target.price_layput = Utils.castView(view, R.id.price_layput, "field 'price_layput'", RelativeLayout.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_showTopView, "field 'll_showTopView' and method 'onViewClicked'");
    target.ll_showTopView = Utils.castView(view, R.id.ll_showTopView, "field 'll_showTopView'", LinearLayout.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_openBtn = Utils.findRequiredViewAsType(source, R.id.cb_openBtn, "field 'cb_openBtn'", CheckBox.class);
    // change_price_tv has no field on the activity; it is looked up only to attach the click
    // listener, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.change_price_tv, "method 'onViewClicked'");
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommitNeedActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on view fields that are
    // already null, which would throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references; code that reads them after unbind
    // sees null.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.explainEdt = null;
    target.commitTv = null;
    target.commit_need_layout = null;
    target.type_tv = null;
    target.type1_tv = null;
    target.price_tv = null;
    target.chang_tv = null;
    target.chang1_tv = null;
    target.price_layput = null;
    target.ll_showTopView = null;
    target.cb_openBtn = null;

    // Each anonymous listener holds the target activity, so removing the listeners breaks that
    // reference from the views.
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
  }
}
