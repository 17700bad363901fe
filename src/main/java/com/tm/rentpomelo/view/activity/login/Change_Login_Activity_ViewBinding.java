/*
 * Wires Change_Login_Activity's views: it fills the recyclerView field and puts debounced click
 * listeners on login_tv, register_tv and login_tv2, all forwarding to onViewClicked. unbind undoes
 * this and may run only once.
 */
package com.tm.rentpomelo.view.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.yproject.views.AutoPollRecyclerView;

public class Change_Login_Activity_ViewBinding implements Unbinder {
  private Change_Login_Activity target;

  private View loginTvView;
  private View registerTvView;
  private View login2TvView;

  public Change_Login_Activity_ViewBinding(Change_Login_Activity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public Change_Login_Activity_ViewBinding(final Change_Login_Activity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw, quoting the given description, when the id is absent or,
    // for the typed call, when the view has another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", AutoPollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'onViewClicked'");
    loginTvView = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap opens the next
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "method 'onViewClicked'");
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv2, "method 'onViewClicked'");
    login2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Change_Login_Activity target = this.target;
    // target is nulled before anything else, so a second unbind hits this guard and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes' references back to the activity held by
    // these views.
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    login2TvView.setOnClickListener(null);
    login2TvView = null;
  }
}
