/*
 * Connects Add_Detail_Grade_Activity's annotated fields to the views of its layout and sends
 * clicks on the back arrow to onViewClicked. The one-argument constructor searches the activity's
 * decor view, while the two-argument one accepts any root view. Each lookup throws if its id is
 * missing, naming the field in the message. unbind clears every field and the click listener and
 * may be called only once.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Add_Detail_Grade_Activity_ViewBinding implements Unbinder {
  private Add_Detail_Grade_Activity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View leftIvView;

  public Add_Detail_Grade_Activity_ViewBinding(Add_Detail_Grade_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Add_Detail_Grade_Activity_ViewBinding(final Add_Detail_Grade_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvView = view;
    // The debouncing listener drops taps that arrive immediately after one it has just handled, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.gradeRv = Utils.findRequiredViewAsType(source, R.id.grade_rv, "field 'gradeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Add_Detail_Grade_Activity target = this.target;
    // A second unbind, or unbind after the target was cleared, fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.gradeRv = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
