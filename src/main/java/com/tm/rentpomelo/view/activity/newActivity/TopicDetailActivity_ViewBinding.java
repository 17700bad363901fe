/*
 * Connects TopicDetailActivity's fields to views in its layout and routes clicks on five views to
 * onViewClicked, then undoes all of it in unbind. The constructor must run after the layout is
 * set, since every lookup is required. The five stored views exist so unbind can remove their
 * listeners. unbind clears fields, listeners and the target, so it can be called only once.
 */
package com.tm.rentpomelo.view.activity.newActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as already released.
   */
  private TopicDetailActivity target;

  /**
   * Views that received click listeners, kept only so unbind can detach them; input_send and jb_tv
   * have no activity field, so these are their only references.
   */
  private View leftIvClick;
  private View topicxihClick;
  private View topiclyClick;
  private View inputSendClick;
  private View jbClick;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity layout.
   */
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the description string when the id is absent
    // from the layout, so a missing view is reported at bind time rather than as a later null
    // field.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvClick = view;
    // DebouncingOnClickListener passes a click on to doClick and ignores rapid repeats, so a
    // single tap leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast to the field's type.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.first_child_iv = Utils.findRequiredViewAsType(source, R.id.first_child_iv, "field 'first_child_iv'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.chilldImRv = Utils.findRequiredViewAsType(source, R.id.chilld_im_rv, "field 'chilldImRv'", RecyclerView.class);
    target.topi_edt = Utils.findRequiredViewAsType(source, R.id.topi_edt, "field 'topi_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.topicxih_tv, "field 'topicxih_tv' and method 'onViewClicked'");
    target.topicxih_tv = Utils.castView(view, R.id.topicxih_tv, "field 'topicxih_tv'", TextView.class);
    topicxihClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topicly_tv, "field 'topicly_tv' and method 'onViewClicked'");
    target.topicly_tv = Utils.castView(view, R.id.topicly_tv, "field 'topicly_tv'", TextView.class);
    topiclyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topic_tv = Utils.findRequiredViewAsType(source, R.id.topic_tv, "field 'topic_tv'", TextView.class);
    target.top_rv = Utils.findRequiredViewAsType(source, R.id.top_rv, "field 'top_rv'", RecyclerView.class);
    // Views bound only for clicks: the description names just the method, since no field receives
    // them.
    view = Utils.findRequiredView(source, R.id.input_send, "method 'onViewClicked'");
    inputSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jb_tv, "method 'onViewClicked'");
    jbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released after unbinding; code that touches
    // these fields afterwards gets null.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.first_child_iv = null;
    target.name_tv = null;
    target.age_tv = null;
    target.content_tv = null;
    target.chilldImRv = null;
    target.topi_edt = null;
    target.topicxih_tv = null;
    target.topicly_tv = null;
    target.topic_tv = null;
    target.top_rv = null;

    // Listeners are removed from the stored views so they no longer call back into the released
    // activity.
    leftIvClick.setOnClickListener(null);
    leftIvClick = null;
    topicxihClick.setOnClickListener(null);
    topicxihClick = null;
    topiclyClick.setOnClickListener(null);
    topiclyClick = null;
    inputSendClick.setOnClickListener(null);
    inputSendClick = null;
    jbClick.setOnClickListener(null);
    jbClick = null;
  }
}
