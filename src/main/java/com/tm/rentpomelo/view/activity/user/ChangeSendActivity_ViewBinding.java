/*
 * Binds ChangeSendActivity's layout field and routes clicks from four views, the back icon and
 * three choice labels, to the one onViewClicked handler. Each clickable view is kept in its own
 * field so unbind can detach its listener. unbind nulls the activity field, clears all four
 * listeners and refuses to run a second time.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class ChangeSendActivity_ViewBinding implements Unbinder {
  private ChangeSendActivity target;

  /**
   * These four views have no field in the activity, so these references are the only handles that
   * let unbind detach their listeners.
   */
  private View activityTitleIncludeLeftIvView;

  private View gameTvView;

  private View upTvView;

  private View onlineTvView;

  @UiThread
  public ChangeSendActivity_ViewBinding(ChangeSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeSendActivity_ViewBinding(final ChangeSendActivity target, View source) {
    this.target = target;

    View view;
    // This container is the anchor the activity hands to its category popup, so it must exist in
    // the layout.
    target.changesend_layout = Utils.findRequiredViewAsType(source, R.id.changesend_layout, "field 'changesend_layout'", ConstraintLayout.class);
    // The description names only the method, because this view is needed for the click listener
    // alone and no field receives it.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    activityTitleIncludeLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_tv, "method 'onViewClicked'");
    gameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_tv, "method 'onViewClicked'");
    upTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_tv, "method 'onViewClicked'");
    onlineTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeSendActivity target = this.target;
    // A null target means unbind already ran; throwing stops a second pass from touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changesend_layout = null;

    // Each listener holds the activity through target, so each must be removed for the activity to
    // be freed.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    gameTvView.setOnClickListener(null);
    gameTvView = null;
    upTvView.setOnClickListener(null);
    upTvView = null;
    onlineTvView.setOnClickListener(null);
    onlineTvView = null;
  }
}
