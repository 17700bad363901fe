/*
 * Connects Fragment_Msg's annotated fields to the views in its layout and sends clicks on both
 * title image buttons to onViewClicked. The constructor does all the binding at once, and unbind
 * reverses it once by clearing the fields and removing the click listeners.
 */
package com.tm.rentpomelo.dsview.fragment.inmain;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Fragment_Msg_ViewBinding implements Unbinder {
  private Fragment_Msg target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View activityTitleRightIvView;
  private View activityTitleIncludeRightIvView;

  public Fragment_Msg_ViewBinding(final Fragment_Msg target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from source, so
    // the layout must contain all six ids.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_right_iv, "field 'activityTitleRightIv' and method 'onViewClicked'");
    target.activityTitleRightIv = Utils.castView(view, R.id.activity_title_right_iv, "field 'activityTitleRightIv'", ImageView.class);
    activityTitleRightIvView = view;
    // Butterknife's debouncing listener drops taps that come in too quickly after one it has just
    // handled, and then calls the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv' and method 'onViewClicked'");
    target.activityTitleIncludeRightIv = Utils.castView(view, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    activityTitleIncludeRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msg_fragment_layout = Utils.findRequiredViewAsType(source, R.id.msg_fragment_layout, "field 'msg_fragment_layout'", LinearLayout.class);
    target.rongContent = Utils.findRequiredViewAsType(source, R.id.rong_content, "field 'rongContent'", FrameLayout.class);
    target.text_msg_rv = Utils.findRequiredViewAsType(source, R.id.text_msg_rv, "field 'text_msg_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Fragment_Msg target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeCenterTv = null;
    target.activityTitleRightIv = null;
    target.activityTitleIncludeRightIv = null;
    target.msg_fragment_layout = null;
    target.rongContent = null;
    target.text_msg_rv = null;

    // Removing the listeners ends the views' references to the fragment through the click
    // callbacks.
    activityTitleRightIvView.setOnClickListener(null);
    activityTitleRightIvView = null;
    activityTitleIncludeRightIvView.setOnClickListener(null);
    activityTitleIncludeRightIvView = null;
  }
}
