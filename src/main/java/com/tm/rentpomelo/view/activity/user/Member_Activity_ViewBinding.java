/*
 * Binds the views of Member_Activity's layout into its fields and wires five clickable views to
 * its single onViewClicked(View) handler. The two-argument constructor does all lookups in one
 * pass against a root view. It assigns each target field and, for the clickable views, also keeps
 * the view in one of the view7f… fields so its listener can be detached later. unbind() reverses
 * this: it nulls every target field, clears the five listeners and drops the target, so it may run
 * only once per binding.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Member_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind(); a null value marks the binding as already released.
   */
  private Member_Activity target;

  /**
   * Each view7f… field keeps a view that received a click listener, so unbind() can remove that
   * listener without looking the view up again.
   */
  private View view7f090128;

  private View view7f0907cc;

  private View view7f0900d6;

  private View view7f090211;

  private View view7f09012a;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found; the layout must already be inflated or the first required lookup throws.
   */
  public Member_Activity_ViewBinding(Member_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source makes findRequiredView throw, and a view of the wrong class makes
   * the cast throw; the quoted description names the field, and the method where there is one, in
   * that error. Lookups run top to bottom, so a failure leaves earlier fields assigned and later
   * ones untouched.
   */
  public Member_Activity_ViewBinding(final Member_Activity target, View source) {
    this.target = target;

    View view;
    target.memberIv = Utils.findRequiredViewAsType(source, R.id.member_iv, "field 'memberIv'", ImageView.class);
    // Clickable views are fetched as a plain View first and then cast for the field, so the same
    // object serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f090128 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after the
    // previous click, so rapid double taps reach onViewClicked once. The handler receives the
    // clicked view and must tell the five sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.memberLayout = Utils.findRequiredViewAsType(source, R.id.member_layout, "field 'memberLayout'", RelativeLayout.class);
    // Same pattern as the title's left icon: this view is both assigned to nobilityTv and routed
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.nobility_tv, "field 'nobilityTv' and method 'onViewClicked'");
    target.nobilityTv = Utils.castView(view, R.id.nobility_tv, "field 'nobilityTv'", TextView.class);
    view7f0907cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.VIP_tv, "field 'VIPTv' and method 'onViewClicked'");
    target.VIPTv = Utils.castView(view, R.id.VIP_tv, "field 'VIPTv'", TextView.class);
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The display-only views bound from here on get no listener, so unbind() only nulls their
    // fields.
    target.memberRvImage = Utils.findRequiredViewAsType(source, R.id.member_rv_image, "field 'memberRvImage'", ImageView.class);
    target.userCenterPBar = Utils.findRequiredViewAsType(source, R.id.user_center_pBar, "field 'userCenterPBar'", ProgressBar.class);
    target.levelLayout = Utils.findRequiredViewAsType(source, R.id.level_layout, "field 'levelLayout'", LinearLayout.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", TextView.class);
    target.canUserTimeTv = Utils.findRequiredViewAsType(source, R.id.can_user_time_tv, "field 'canUserTimeTv'", TextView.class);
    target.memberHRv = Utils.findRequiredViewAsType(source, R.id.member_H_rv, "field 'memberHRv'", RecyclerView.class);
    target.memberVRv = Utils.findRequiredViewAsType(source, R.id.member_v_rv, "field 'memberVRv'", RecyclerView.class);
    target.nobility_layout = Utils.findRequiredViewAsType(source, R.id.nobility_layout, "field 'nobility_layout'", LinearLayout.class);
    target.vip_layout = Utils.findRequiredViewAsType(source, R.id.vip_layout, "field 'vip_layout'", LinearLayout.class);
    target.v_tv = Utils.findRequiredViewAsType(source, R.id.v_tv, "field 'v_tv'", TextView.class);
    target.tq_tv = Utils.findRequiredViewAsType(source, R.id.tq_tv, "field 'tq_tv'", TextView.class);
    target.v_next_tv = Utils.findRequiredViewAsType(source, R.id.v_next_tv, "field 'v_next_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buy_tv' and method 'onViewClicked'");
    target.buy_tv = Utils.castView(view, R.id.buy_tv, "field 'buy_tv'", TextView.class);
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right-hand title text is the fifth and last clickable view; its view is kept in
    // view7f09012a.
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activity_title_include_right_tv' and method 'onViewClicked'");
    target.activity_title_include_right_tv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activity_title_include_right_tv'", TextView.class);
    view7f09012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noble_time_tv = Utils.findRequiredViewAsType(source, R.id.noble_time_tv, "field 'noble_time_tv'", TextView.class);
    target.member_relayout = Utils.findRequiredViewAsType(source, R.id.member_relayout, "field 'member_relayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Member_Activity target = this.target;
    // A second unbind() call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first is what makes the check above trip on any later call.
    this.target = null;

    target.memberIv = null;
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.memberLayout = null;
    target.nobilityTv = null;
    target.VIPTv = null;
    target.memberRvImage = null;
    target.userCenterPBar = null;
    target.levelLayout = null;
    target.describeTv = null;
    target.canUserTimeTv = null;
    target.memberHRv = null;
    target.memberVRv = null;
    target.nobility_layout = null;
    target.vip_layout = null;
    target.v_tv = null;
    target.tq_tv = null;
    target.v_next_tv = null;
    target.buy_tv = null;
    target.activity_title_include_right_tv = null;
    target.noble_time_tv = null;
    target.member_relayout = null;

    // Listeners are removed from the kept views after the fields are nulled; the kept references
    // still point at those views, which is why they exist.
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f0907cc.setOnClickListener(null);
    view7f0907cc = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
  }
}
