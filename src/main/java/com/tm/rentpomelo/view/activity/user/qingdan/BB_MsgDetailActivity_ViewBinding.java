/*
 * Fills BB_MsgDetailActivity's fields and click handler from views found under a root view, and
 * later releases them. For each of the nine rows and the back icon, the constructor finds the view
 * once, casts it into the activity's field, keeps its own reference, and attaches a debouncing
 * listener that forwards to onViewClicked. The label, count and title text views are only looked
 * up and cast. unbind clears every field the constructor set and detaches every listener it added,
 * and it may be called once per binding instance.
 */
package com.tm.rentpomelo.view.activity.user.qingdan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class BB_MsgDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. It is set before any lookup and nulled first in unbind, so a
   * repeated unbind is detected.
   */
  private BB_MsgDetailActivity target;

  /**
   * Private references to each view that gets a listener, kept so that unbind can remove the
   * listeners even after the activity's matching fields are nulled.
   */
  private View layout1View;

  private View layout2View;

  private View layout3View;

  private View layout4View;

  private View layout5View;

  private View layout6View;

  private View layout7View;

  private View layout8View;

  private View layout9View;

  private View activityTitleIncludeLeftIvView;

  public BB_MsgDetailActivity_ViewBinding(BB_MsgDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // Any required id absent from that tree makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public BB_MsgDetailActivity_ViewBinding(final BB_MsgDetailActivity target, View source) {
    this.target = target;

    // Reused temporary for each clickable view. Each is found with findRequiredView and then cast
    // with castView, so a missing id or a wrong view class fails here with a message naming the
    // field and method, rather than later in initData.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_1, "field 'layout_1' and method 'onViewClicked'");
    target.layout_1 = Utils.castView(view, R.id.layout_1, "field 'layout_1'", RelativeLayout.class);
    layout1View = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread gets back to its
    // queue after an accepted click. So two taps delivered together reach onViewClicked once and
    // start one BB_UseDetailActivity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Rows 2 to 9 repeat this pattern. Each listener passes the clicked row as p0, and
    // onViewClicked tells the rows apart by that view's id.
    view = Utils.findRequiredView(source, R.id.layout_2, "field 'layout_2' and method 'onViewClicked'");
    target.layout_2 = Utils.castView(view, R.id.layout_2, "field 'layout_2'", RelativeLayout.class);
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_3, "field 'layout_3' and method 'onViewClicked'");
    target.layout_3 = Utils.castView(view, R.id.layout_3, "field 'layout_3'", RelativeLayout.class);
    layout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_4, "field 'layout_4' and method 'onViewClicked'");
    target.layout_4 = Utils.castView(view, R.id.layout_4, "field 'layout_4'", RelativeLayout.class);
    layout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_5, "field 'layout_5' and method 'onViewClicked'");
    target.layout_5 = Utils.castView(view, R.id.layout_5, "field 'layout_5'", RelativeLayout.class);
    layout5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_6, "field 'layout_6' and method 'onViewClicked'");
    target.layout_6 = Utils.castView(view, R.id.layout_6, "field 'layout_6'", RelativeLayout.class);
    layout6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_7, "field 'layout_7' and method 'onViewClicked'");
    target.layout_7 = Utils.castView(view, R.id.layout_7, "field 'layout_7'", RelativeLayout.class);
    layout7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_8, "field 'layout_8' and method 'onViewClicked'");
    target.layout_8 = Utils.castView(view, R.id.layout_8, "field 'layout_8'", RelativeLayout.class);
    layout8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_9, "field 'layout_9' and method 'onViewClicked'");
    target.layout_9 = Utils.castView(view, R.id.layout_9, "field 'layout_9'", RelativeLayout.class);
    layout9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tv_ and sj_tv views have no click handler, so they are only looked up and type-checked,
    // with no private reference kept.
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    target.tv_7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv_7'", TextView.class);
    target.tv_8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv_8'", TextView.class);
    target.tv_9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv_9'", TextView.class);
    target.sj_tv1 = Utils.findRequiredViewAsType(source, R.id.sj_tv1, "field 'sj_tv1'", TextView.class);
    target.sj_tv2 = Utils.findRequiredViewAsType(source, R.id.sj_tv2, "field 'sj_tv2'", TextView.class);
    target.sj_tv3 = Utils.findRequiredViewAsType(source, R.id.sj_tv3, "field 'sj_tv3'", TextView.class);
    target.sj_tv4 = Utils.findRequiredViewAsType(source, R.id.sj_tv4, "field 'sj_tv4'", TextView.class);
    target.sj_tv5 = Utils.findRequiredViewAsType(source, R.id.sj_tv5, "field 'sj_tv5'", TextView.class);
    target.sj_tv6 = Utils.findRequiredViewAsType(source, R.id.sj_tv6, "field 'sj_tv6'", TextView.class);
    target.sj_tv7 = Utils.findRequiredViewAsType(source, R.id.sj_tv7, "field 'sj_tv7'", TextView.class);
    target.sj_tv8 = Utils.findRequiredViewAsType(source, R.id.sj_tv8, "field 'sj_tv8'", TextView.class);
    target.sj_tv9 = Utils.findRequiredViewAsType(source, R.id.sj_tv9, "field 'sj_tv9'", TextView.class);
    // The back icon is both a field and a click source, so it is bound like the rows.
    // onViewClicked finishes the activity for this id.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // initData sets this title's text, so the binding has to be complete before initData runs.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before any clearing makes a second unbind
    // throw IllegalStateException instead of running again.
    BB_MsgDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its hold on the view tree. Any later use of these fields
    // inside the activity throws NullPointerException.
    target.layout_1 = null;
    target.layout_2 = null;
    target.layout_3 = null;
    target.layout_4 = null;
    target.layout_5 = null;
    target.layout_6 = null;
    target.layout_7 = null;
    target.layout_8 = null;
    target.layout_9 = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_6 = null;
    target.tv_7 = null;
    target.tv_8 = null;
    target.tv_9 = null;
    target.sj_tv1 = null;
    target.sj_tv2 = null;
    target.sj_tv3 = null;
    target.sj_tv4 = null;
    target.sj_tv5 = null;
    target.sj_tv6 = null;
    target.sj_tv7 = null;
    target.sj_tv8 = null;
    target.sj_tv9 = null;
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;

    // Listeners are removed through the private references, because the activity fields were just
    // nulled. Removing them also drops each anonymous listener's hold on the activity through its
    // captured target.
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    layout3View.setOnClickListener(null);
    layout3View = null;
    layout4View.setOnClickListener(null);
    layout4View = null;
    layout5View.setOnClickListener(null);
    layout5View = null;
    layout6View.setOnClickListener(null);
    layout6View = null;
    layout7View.setOnClickListener(null);
    layout7View = null;
    layout8View.setOnClickListener(null);
    layout8View = null;
    layout9View.setOnClickListener(null);
    layout9View = null;
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
  }
}
