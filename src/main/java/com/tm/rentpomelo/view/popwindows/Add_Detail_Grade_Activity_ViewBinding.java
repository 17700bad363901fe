/*
 * Connects the views of Add_Detail_Grade_Activity's layout to its fields and routes clicks on the
 * left title icon to onViewClicked. unbind later clears those fields and that click listener. The
 * single-argument constructor searches the activity's decor view, so it must run after the content
 * view is set, while the two-argument constructor accepts any root view.
 */
package com.tm.rentpomelo.view.popwindows;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Add_Detail_Grade_Activity_ViewBinding implements Unbinder {
  private Add_Detail_Grade_Activity target;

  /**
   * Keeps the left icon so that unbind can remove its click listener after the field on target has
   * been cleared.
   */
  private View view7f090128;

  @UiThread
  public Add_Detail_Grade_Activity_ViewBinding(Add_Detail_Grade_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Add_Detail_Grade_Activity_ViewBinding(final Add_Detail_Grade_Activity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws with this description if the layout lacks the id, so a missing or renamed
    // id fails at bind time instead of surfacing later as a null field.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f090128 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so rapid taps
    // do not reach onViewClicked several times.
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
  @CallSuper
  public void unbind() {
    Add_Detail_Grade_Activity target = this.target;
    // target is nulled right after this check, so a second call to unbind throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.gradeRv = null;

    view7f090128.setOnClickListener(null);
    view7f090128 = null;
  }
}
