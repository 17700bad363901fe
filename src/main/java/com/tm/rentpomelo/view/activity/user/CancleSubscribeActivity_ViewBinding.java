/*
 * Connects CancleSubscribeActivity's annotated fields to views in its layout and installs the
 * back-icon click listener. The one-argument constructor uses the window's decor view as the
 * search root and passes it on to the two-argument constructor, which does the lookups. unbind
 * undoes this by nulling every field and detaching the listener, and it may run only once per
 * binding.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class CancleSubscribeActivity_ViewBinding implements Unbinder {
  private CancleSubscribeActivity target;

  /**
   * The back-icon view is kept here so unbind can remove its listener even after the activity's
   * field has been nulled.
   */
  private View activityTitleIncludeLeftIvView;

  @UiThread
  public CancleSubscribeActivity_ViewBinding(CancleSubscribeActivity target) {
    // Using the decor view lets every id in the whole window be found, title include and content
    // alike.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancleSubscribeActivity_ViewBinding(final CancleSubscribeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming this field and method if the id is absent,
    // rather than leaving a null that breaks later.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // The debouncing listener drops a click that arrives too soon after another, so a double tap
    // on back does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rest are plain field bindings with no listener, so nothing beyond the activity's fields
    // needs clearing for them.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.cancleRv = Utils.findRequiredViewAsType(source, R.id.cancle_rv, "field 'cancleRv'", RecyclerView.class);
    target.cancleEdt = Utils.findRequiredViewAsType(source, R.id.cancle_edt, "field 'cancleEdt'", EditText.class);
    target.edtNumTv = Utils.findRequiredViewAsType(source, R.id.edt_num_tv, "field 'edtNumTv'", TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancleSubscribeActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.cancleRv = null;
    target.cancleEdt = null;
    target.edtNumTv = null;
    target.confirmTv = null;

    // Detaching the listener stops the anonymous class, which holds the activity, from keeping it
    // reachable through the view.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
  }
}
