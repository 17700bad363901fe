/*
 * Connects Offer_Activity's annotated fields to views in its layout and routes clicks to
 * onViewClicked. The constructor looks up each required id under a root view, which by default is
 * the window's decor view, and assigns the view to the matching field. For the five clickable ids,
 * it also keeps the view and installs a DebouncingOnClickListener that forwards the click. unbind
 * reverses all of this, and a second call to it throws.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Offer_Activity_ViewBinding implements Unbinder {
  private Offer_Activity target;

  /**
   * These five fields hold the clickable views so that unbind can detach their listeners after the
   * target's fields have been cleared.
   */
  private View view7f090128;

  private View view7f0902b9;

  private View view7f090ba0;

  private View view7f090c20;

  private View view7f0907f0;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set when
   * this runs.
   */
  public Offer_Activity_ViewBinding(Offer_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Offer_Activity_ViewBinding(final Offer_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f090128 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, then calls doClick, which forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are looked up and cast to the field's type in one call.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.offerImage = Utils.findRequiredViewAsType(source, R.id.offer_image, "field 'offerImage'", ImageView.class);
    target.offerNameTv = Utils.findRequiredViewAsType(source, R.id.offer_name_tv, "field 'offerNameTv'", TextView.class);
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.class_layout, "field 'classLayout' and method 'onViewClicked'");
    target.classLayout = Utils.castView(view, R.id.class_layout, "field 'classLayout'", RelativeLayout.class);
    view7f0902b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.styleTv = Utils.findRequiredViewAsType(source, R.id.style_tv, "field 'styleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.style_layout, "field 'styleLayout' and method 'onViewClicked'");
    target.styleLayout = Utils.castView(view, R.id.style_layout, "field 'styleLayout'", RelativeLayout.class);
    view7f090ba0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_layout, "field 'timeLayout' and method 'onViewClicked'");
    target.timeLayout = Utils.castView(view, R.id.time_layout, "field 'timeLayout'", RelativeLayout.class);
    view7f090c20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.offerRv = Utils.findRequiredViewAsType(source, R.id.offer_rv, "field 'offerRv'", RecyclerView.class);
    target.offerEdt = Utils.findRequiredViewAsType(source, R.id.offer_edt, "field 'offerEdt'", EditText.class);
    target.edtNumTv = Utils.findRequiredViewAsType(source, R.id.edt_num_tv, "field 'edtNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.offer_tv, "field 'offerTv' and method 'onViewClicked'");
    target.offerTv = Utils.castView(view, R.id.offer_tv, "field 'offerTv'", TextView.class);
    view7f0907f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout and the status text are bound last; initData later passes offer_layout to
    // the keyboard helper and the time popup.
    target.offer_layout = Utils.findRequiredViewAsType(source, R.id.offer_layout, "field 'offer_layout'", RelativeLayout.class);
    target.start_tv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'start_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    Offer_Activity target = this.target;
    // target is cleared before anything else, so any later call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected even while the activity object is
    // still held.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.offerImage = null;
    target.offerNameTv = null;
    target.classTv = null;
    target.classLayout = null;
    target.styleTv = null;
    target.styleLayout = null;
    target.timeTv = null;
    target.timeLayout = null;
    target.offerRv = null;
    target.offerEdt = null;
    target.edtNumTv = null;
    target.offerTv = null;
    target.offer_layout = null;
    target.start_tv = null;

    // Each stored clickable view loses its listener before the reference is dropped, so late
    // clicks no longer reach the activity.
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f090ba0.setOnClickListener(null);
    view7f090ba0 = null;
    view7f090c20.setOnClickListener(null);
    view7f090c20 = null;
    view7f0907f0.setOnClickListener(null);
    view7f0907f0 = null;
  }
}
