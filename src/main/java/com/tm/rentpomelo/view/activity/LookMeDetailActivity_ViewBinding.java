/*
 * Connects LookMeDetailActivity's two view fields and its back-icon click to the layout, and
 * undoes both in unbind. The back icon view is kept in a field only so unbind can detach its
 * listener.
 */
package com.tm.rentpomelo.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class LookMeDetailActivity_ViewBinding implements Unbinder {
  private LookMeDetailActivity target;

  private View activityTitleIncludeLeftIvView;

  public LookMeDetailActivity_ViewBinding(LookMeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookMeDetailActivity_ViewBinding(final LookMeDetailActivity target, View source) {
    this.target = target;

    target.alllike_rv = Utils.findRequiredViewAsType(source, R.id.alllike_rv, "field 'alllike_rv'", RecyclerView.class);
    target.alllike_layout = Utils.findRequiredViewAsType(source, R.id.alllike_layout, "field 'alllike_layout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    activityTitleIncludeLeftIvView = view;
    // DebouncingOnClickListener drops clicks that follow one another within the same main-thread
    // cycle, so a rapid double tap calls onViewClicked, and finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookMeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alllike_rv = null;
    target.alllike_layout = null;

    // Removing the listener releases the anonymous class that captures target, so the view no
    // longer refers to the activity.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
  }
}
