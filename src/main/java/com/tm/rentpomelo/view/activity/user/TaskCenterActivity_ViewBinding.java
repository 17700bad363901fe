/*
 * Binds the task-center screen's views onto fields of a TaskCenterActivity and routes clicks on
 * nine of them to its onViewClicked method. The constructor looks up each view by id in a source
 * view, assigns it to the activity, and attaches a debouncing click listener where a method
 * binding is declared. The clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners later. Construct it once the layout is in place, and call
 * unbind exactly once when the activity is done with its views.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, so a second unbind call finds null and
   * throws.
   */
  private TaskCenterActivity target;

  /**
   * Each of these holds one clickable view; they are kept only so unbind can remove the listener,
   * which captures the activity.
   */
  private View view2131230884;
  private View view2131231279;
  private View view2131231280;
  private View view2131231281;
  private View view2131231282;
  private View view2131231283;
  private View view2131231284;
  private View view2131231285;
  private View view2131231274;

  /**
   * Searches the whole window from the decor view, so the activity's content view must already be
   * set or every required lookup below fails.
   */
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any required view that is missing from source, or has the wrong type, makes the Utils call
   * throw IllegalStateException naming the field, so the whole binding fails instead of leaving a
   * field null.
   */
  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.task_layout = Utils.findRequiredViewAsType(source, R.id.task_layout, "field 'task_layout'", RelativeLayout.class);
    target.task_rv = Utils.findRequiredViewAsType(source, R.id.task_rv, "field 'task_rv'", RecyclerView.class);
    target.renwu_rv = Utils.findRequiredViewAsType(source, R.id.renwu_rv, "field 'renwu_rv'", RecyclerView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.task_tv = Utils.findRequiredViewAsType(source, R.id.task_tv, "field 'task_tv'", TextView.class);
    target.data_tv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'data_tv'", TextView.class);
    // red_tv1 to red_tv7 each follow the same three steps: find the view, cast it to TextView into
    // the activity field, and remember it for unbind before attaching the listener.
    view = Utils.findRequiredView(source, R.id.red_tv1, "field 'red_tv1' and method 'onViewClicked'");
    target.red_tv1 = Utils.castView(view, R.id.red_tv1, "field 'red_tv1'", TextView.class);
    view2131231279 = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once; the view passed in is the one clicked, which is
    // how onViewClicked tells the nine views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_tv2, "field 'red_tv2' and method 'onViewClicked'");
    target.red_tv2 = Utils.castView(view, R.id.red_tv2, "field 'red_tv2'", TextView.class);
    view2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_tv3, "field 'red_tv3' and method 'onViewClicked'");
    target.red_tv3 = Utils.castView(view, R.id.red_tv3, "field 'red_tv3'", TextView.class);
    view2131231281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_tv4, "field 'red_tv4' and method 'onViewClicked'");
    target.red_tv4 = Utils.castView(view, R.id.red_tv4, "field 'red_tv4'", TextView.class);
    view2131231282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_tv5, "field 'red_tv5' and method 'onViewClicked'");
    target.red_tv5 = Utils.castView(view, R.id.red_tv5, "field 'red_tv5'", TextView.class);
    view2131231283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_tv6, "field 'red_tv6' and method 'onViewClicked'");
    target.red_tv6 = Utils.castView(view, R.id.red_tv6, "field 'red_tv6'", TextView.class);
    view2131231284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_tv7, "field 'red_tv7' and method 'onViewClicked'");
    target.red_tv7 = Utils.castView(view, R.id.red_tv7, "field 'red_tv7'", TextView.class);
    view2131231285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups attach no listeners, so their order does not matter; the task_circle fields
    // are filled from 7 down to 1 with no effect on the result.
    target.daty_1_tv = Utils.findRequiredViewAsType(source, R.id.daty_1_tv, "field 'daty_1_tv'", TextView.class);
    target.daty_2_tv = Utils.findRequiredViewAsType(source, R.id.daty_2_tv, "field 'daty_2_tv'", TextView.class);
    target.daty_3_tv = Utils.findRequiredViewAsType(source, R.id.daty_3_tv, "field 'daty_3_tv'", TextView.class);
    target.daty_4_tv = Utils.findRequiredViewAsType(source, R.id.daty_4_tv, "field 'daty_4_tv'", TextView.class);
    target.daty_5_tv = Utils.findRequiredViewAsType(source, R.id.daty_5_tv, "field 'daty_5_tv'", TextView.class);
    target.daty_6_tv = Utils.findRequiredViewAsType(source, R.id.daty_6_tv, "field 'daty_6_tv'", TextView.class);
    target.daty_7_tv = Utils.findRequiredViewAsType(source, R.id.daty_7_tv, "field 'daty_7_tv'", TextView.class);
    target.task_circle_7 = Utils.findRequiredViewAsType(source, R.id.task_circle_7, "field 'task_circle_7'", LinearLayout.class);
    target.task_circle_6 = Utils.findRequiredViewAsType(source, R.id.task_circle_6, "field 'task_circle_6'", LinearLayout.class);
    target.task_circle_5 = Utils.findRequiredViewAsType(source, R.id.task_circle_5, "field 'task_circle_5'", LinearLayout.class);
    target.task_circle_4 = Utils.findRequiredViewAsType(source, R.id.task_circle_4, "field 'task_circle_4'", LinearLayout.class);
    target.task_circle_3 = Utils.findRequiredViewAsType(source, R.id.task_circle_3, "field 'task_circle_3'", LinearLayout.class);
    target.task_circle_2 = Utils.findRequiredViewAsType(source, R.id.task_circle_2, "field 'task_circle_2'", LinearLayout.class);
    target.task_circle_1 = Utils.findRequiredViewAsType(source, R.id.task_circle_1, "field 'task_circle_1'", LinearLayout.class);
    // bc_v1 to bc_v7 are bound as plain View with no cast, so any view type with these ids is
    // accepted.
    target.bc_v1 = Utils.findRequiredView(source, R.id.bc_v1, "field 'bc_v1'");
    target.bc_v2 = Utils.findRequiredView(source, R.id.bc_v2, "field 'bc_v2'");
    target.bc_v3 = Utils.findRequiredView(source, R.id.bc_v3, "field 'bc_v3'");
    target.bc_v4 = Utils.findRequiredView(source, R.id.bc_v4, "field 'bc_v4'");
    target.bc_v5 = Utils.findRequiredView(source, R.id.bc_v5, "field 'bc_v5'");
    target.bc_v6 = Utils.findRequiredView(source, R.id.bc_v6, "field 'bc_v6'");
    target.bc_v7 = Utils.findRequiredView(source, R.id.bc_v7, "field 'bc_v7'");
    target.all_price_tv = Utils.findRequiredViewAsType(source, R.id.all_price_tv, "field 'all_price_tv'", TextView.class);

    target.state_tv1 = Utils.findRequiredViewAsType(source, R.id.state_tv1, "field 'state_tv1'", TextView.class);
    target.state_tv2 = Utils.findRequiredViewAsType(source, R.id.state_tv2, "field 'state_tv2'", TextView.class);
    target.state_tv3 = Utils.findRequiredViewAsType(source, R.id.state_tv3, "field 'state_tv3'", TextView.class);
    target.state_tv4 = Utils.findRequiredViewAsType(source, R.id.state_tv4, "field 'state_tv4'", TextView.class);
    target.state_tv5 = Utils.findRequiredViewAsType(source, R.id.state_tv5, "field 'state_tv5'", TextView.class);
    target.state_tv6 = Utils.findRequiredViewAsType(source, R.id.state_tv6, "field 'state_tv6'", TextView.class);
    target.state_tv7 = Utils.findRequiredViewAsType(source, R.id.state_tv7, "field 'state_tv7'", TextView.class);
    // The back arrow and tixian_tv are bound for clicks only; the activity gets no field for them,
    // and only view2131230884 and view2131231274 keep a reference.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_tv, "method 'onViewClicked'");
    view2131231274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });


  }

  /**
   * Releases the activity's references to its views and the views' references to the activity, so
   * neither keeps the other alive after teardown.
   */
  @Override
  public void unbind() {
    TaskCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other step, so even if a later step throws, a repeated call
    // still reports that bindings are already cleared.
    this.target = null;

    // Every field the constructor assigned on the activity is reset here; a field added to the
    // constructor must also be added to this list.
    target.activityTitleIncludeCenterTv = null;
    target.task_layout = null;
    target.task_rv = null;
    target.renwu_rv = null;
    target.price_tv = null;
    target.task_tv = null;
    target.data_tv = null;
    target.red_tv1 = null;
    target.red_tv2 = null;
    target.red_tv3 = null;
    target.red_tv4 = null;
    target.red_tv5 = null;
    target.red_tv6 = null;
    target.red_tv7 = null;
    target.daty_1_tv = null;
    target.daty_2_tv = null;
    target.daty_3_tv = null;
    target.daty_4_tv = null;
    target.daty_5_tv = null;
    target.daty_6_tv = null;
    target.daty_7_tv = null;
    target.task_circle_7 = null;
    target.task_circle_6 = null;
    target.task_circle_5 = null;
    target.task_circle_4 = null;
    target.task_circle_3 = null;
    target.task_circle_2 = null;
    target.task_circle_1 = null;
    target.bc_v1 = null;
    target.bc_v2 = null;
    target.bc_v3 = null;
    target.bc_v4 = null;
    target.bc_v5 = null;
    target.bc_v6 = null;
    target.bc_v7 = null;
    target.all_price_tv = null;
    target.state_tv1 = null;
    target.state_tv2 = null;
    target.state_tv3 = null;
    target.state_tv4 = null;
    target.state_tv5 = null;
    target.state_tv6 = null;
    target.state_tv7 = null;

    // Removing each listener matters because every anonymous listener holds the final target; all
    // nine stored views are handled, the seven red_tv views plus the back arrow and tixian_tv.
    view2131231279.setOnClickListener(null);
    view2131231279 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
    view2131231282.setOnClickListener(null);
    view2131231282 = null;
    view2131231283.setOnClickListener(null);
    view2131231283 = null;
    view2131231284.setOnClickListener(null);
    view2131231284 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131231274.setOnClickListener(null);
    view2131231274 = null;
  }
}
