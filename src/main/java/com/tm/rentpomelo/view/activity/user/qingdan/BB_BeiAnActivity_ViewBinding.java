/*
 * Fills BB_BeiAnActivity's annotated fields from views found under a root view and wires the back
 * icon to onViewClicked, then undoes both in unbind. The constructor looks up the two text views
 * and the icon. unbind works once per binding instance: it nulls target first, so a second call
 * finds null and throws.
 */
package com.tm.rentpomelo.view.activity.user.qingdan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class BB_BeiAnActivity_ViewBinding implements Unbinder {
  private BB_BeiAnActivity target;

  private View activityTitleIncludeLeftIvView;

  public BB_BeiAnActivity_ViewBinding(BB_BeiAnActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // Any required id missing from it makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public BB_BeiAnActivity_ViewBinding(final BB_BeiAnActivity target, View source) {
    this.target = target;

    View view;
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.beian_tv = Utils.findRequiredViewAsType(source, R.id.beian_tv, "field 'beian_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    // Only this clickable view is kept in a private field, so unbind can detach its listener after
    // the activity's own fields are cleared.
    activityTitleIncludeLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BB_BeiAnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeCenterTv = null;
    target.beian_tv = null;

    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
  }
}
