/*
 * Connects the views of a Wait_Decided_Activity layout to the activity's fields and routes clicks
 * from six of them into the activity's single onViewClicked(View) handler. The constructor finds
 * each view by id under a root view, checks its type and assigns it to the matching field. Later,
 * unbind reverses this by nulling every field and detaching the six listeners. The binding must be
 * built after the activity's content view exists, because each lookup requires its view to be
 * present, and unbind may run only once.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class Wait_Decided_Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. Unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private Wait_Decided_Activity target;

  /**
   * These views received a click listener and are kept only so unbind can detach those listeners;
   * the views without listeners need no such reference.
   */
  private View leftIvBound;
  private View decidedImageBound;
  private View chatIvBound;
  private View refundTvBound;
  private View bottomTvBound;
  private View giftIvBound;

  public Wait_Decided_Activity_ViewBinding(Wait_Decided_Activity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // hierarchy can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public Wait_Decided_Activity_ViewBinding(final Wait_Decided_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent under the root. A layout
    // change that drops this view therefore fails at binding time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description if
    // the view has a different type.
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvBound = view;
    // Each clickable view gets its own debouncing listener that passes the clicked view on.
    // Because all six share one handler, onViewClicked must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, for views that need
    // no listener.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.decided_image, "field 'decidedImage' and method 'onViewClicked'");
    // Cast to the project's RoundImageView, so the layout must declare that widget, or a subclass
    // of it, for this id.
    target.decidedImage = Utils.castView(view, R.id.decided_image, "field 'decidedImage'", RoundImageView.class);
    decidedImageBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_iv, "field 'chatIv' and method 'onViewClicked'");
    target.chatIv = Utils.castView(view, R.id.chat_iv, "field 'chatIv'", ImageView.class);
    chatIvBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    target.styleTv = Utils.findRequiredViewAsType(source, R.id.style_tv, "field 'styleTv'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.decided_layout = Utils.findRequiredViewAsType(source, R.id.decided_layout, "field 'decided_layout'", RelativeLayout.class);
    target.decided_bottom_layout = Utils.findRequiredViewAsType(source, R.id.decided_bottom_layout, "field 'decided_bottom_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.refund_tv, "field 'refund_tv' and method 'onViewClicked'");
    target.refund_tv = Utils.castView(view, R.id.refund_tv, "field 'refund_tv'", TextView.class);
    refundTvBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_tv, "field 'bottom_tv' and method 'onViewClicked'");
    target.bottom_tv = Utils.castView(view, R.id.bottom_tv, "field 'bottom_tv'", TextView.class);
    bottomTvBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accomplish_layout = Utils.findRequiredViewAsType(source, R.id.accomplish_layout, "field 'accomplish_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gift_iv, "field 'gift_iv' and method 'onViewClicked'");
    target.gift_iv = Utils.castView(view, R.id.gift_iv, "field 'gift_iv'", ImageView.class);
    giftIvBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gift_num_tv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'gift_num_tv'", TextView.class);
    target.gift_adapter_name_tv = Utils.findRequiredViewAsType(source, R.id.gift_adapter_name_tv, "field 'gift_adapter_name_tv'", TextView.class);
    // The only view bound as a RatingBar.
    target.user_posture_rb = Utils.findRequiredViewAsType(source, R.id.user_posture_rb, "field 'user_posture_rb'", RatingBar.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.commit_layout = Utils.findRequiredViewAsType(source, R.id.commit_layout, "field 'commit_layout'", LinearLayout.class);
    // Only the RecyclerView reference is assigned; this binding sets no adapter or layout manager
    // on it.
    target.label_rv = Utils.findRequiredViewAsType(source, R.id.label_rv, "field 'label_rv'", RecyclerView.class);
    target.reason_tv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reason_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    Wait_Decided_Activity target = this.target;
    // The first call clears target, so a second call throws here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields sees null rather than the old views.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.decidedImage = null;
    target.nameTv = null;
    target.levelTv = null;
    target.chatIv = null;
    target.stateTv = null;
    target.classTv = null;
    target.styleTv = null;
    target.remark = null;
    target.remarkTv = null;
    target.timeTv = null;
    target.decided_layout = null;
    target.decided_bottom_layout = null;
    target.refund_tv = null;
    target.bottom_tv = null;
    target.accomplish_layout = null;
    target.gift_iv = null;
    target.gift_num_tv = null;
    target.gift_adapter_name_tv = null;
    target.user_posture_rb = null;
    target.content_tv = null;
    target.commit_layout = null;
    target.label_rv = null;
    target.reason_tv = null;

    // Each anonymous listener captured target, so removing the listeners means clicks after unbind
    // no longer reach the activity.
    leftIvBound.setOnClickListener(null);
    leftIvBound = null;
    decidedImageBound.setOnClickListener(null);
    decidedImageBound = null;
    chatIvBound.setOnClickListener(null);
    chatIvBound = null;
    refundTvBound.setOnClickListener(null);
    refundTvBound = null;
    bottomTvBound.setOnClickListener(null);
    bottomTvBound = null;
    giftIvBound.setOnClickListener(null);
    giftIvBound = null;
  }
}
