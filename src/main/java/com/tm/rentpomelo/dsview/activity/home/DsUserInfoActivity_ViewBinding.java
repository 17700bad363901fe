/*
 * Binds the views of DsUserInfoActivity's layout to its fields and wires eight of them to the
 * activity's single onViewClicked(View) handler. The constructor looks up each id under a root
 * view and casts it to the field's declared type. For each clickable view it also keeps the view
 * in a private field, so unbind can later detach the listener. unbind nulls every bound field on
 * the activity and removes the eight listeners. It may run only once per binding, because a second
 * call finds the target already cleared and throws.
 */
package com.tm.rentpomelo.dsview.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

/**
 * Holds the activity and its clickable views between binding and unbind. After unbind the activity
 * must not touch its view fields, since every one of them is set to null.
 */
public class DsUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a non-null value marks the bindings as
   * still live.
   */
  private DsUserInfoActivity target;

  /**
   * Each ClickTarget field keeps a view that was given a click listener. unbind needs that same
   * view to remove the listener after the activity's own field has been nulled.
   */
  private View recyclerClickTarget;

  private View allTvClickTarget;

  private View userinfoBottomLayoutClickTarget;

  private View moreIvClickTarget;

  private View backIvClickTarget;

  private View lookWeiTvClickTarget;

  private View lookQqTvClickTarget;

  private View dynamicLayoutClickTarget;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs; otherwise the required lookups below fail.
   */
  public DsUserInfoActivity_ViewBinding(DsUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws here at bind time
   * instead of leaving a null to surface later. The quoted description names the field in that
   * error.
   */
  public DsUserInfoActivity_ViewBinding(final DsUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The field is assigned before the listener is attached, and the same View reference is stored
    // for unbind. The layout must give this id to an ImageView, or the cast fails.
    view = Utils.findRequiredView(source, R.id.recycler, "field 'recycler' and method 'onViewClicked'");
    target.recycler = Utils.castView(view, R.id.recycler, "field 'recycler'", ImageView.class);
    recyclerClickTarget = view;
    // The debouncing listener drops a repeat tap that arrives before the earlier click has been
    // handled, then forwards the tapped view to onViewClicked. The activity therefore tells the
    // eight sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use the one-step find-and-cast helper and get no stored click
    // target, so unbind only nulls them.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
    target.signatureTv = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'signatureTv'", TextView.class);
    target.job_tv = Utils.findRequiredViewAsType(source, R.id.job_tv, "field 'job_tv'", TextView.class);
    target.giftNumTv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'giftNumTv'", TextView.class);
    target.gitfRv = Utils.findRequiredViewAsType(source, R.id.gitf_rv, "field 'gitfRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onViewClicked'");
    target.allTv = Utils.castView(view, R.id.all_tv, "field 'allTv'", TextView.class);
    allTvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.LevelRv = Utils.findRequiredViewAsType(source, R.id.Level_rv, "field 'LevelRv'", RecyclerView.class);
    target.connectionTv = Utils.findRequiredViewAsType(source, R.id.connection_tv, "field 'connectionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userinfo_bottom_layout, "field 'userinfoBottomLayout' and method 'onViewClicked'");
    target.userinfoBottomLayout = Utils.castView(view, R.id.userinfo_bottom_layout, "field 'userinfoBottomLayout'", LinearLayout.class);
    userinfoBottomLayoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.user_info_layout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'user_info_layout'", RelativeLayout.class);
    target.Level_layout = Utils.findRequiredViewAsType(source, R.id.Level_layout, "field 'Level_layout'", RelativeLayout.class);
    target.gift_layout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'gift_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'more_iv' and method 'onViewClicked'");
    target.more_iv = Utils.castView(view, R.id.more_iv, "field 'more_iv'", ImageView.class);
    moreIvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onViewClicked'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idcard_iv = Utils.findRequiredViewAsType(source, R.id.idcard_iv, "field 'idcard_iv'", ImageView.class);
    target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
    target.id_tv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'id_tv'", TextView.class);
    target.true_tv = Utils.findRequiredViewAsType(source, R.id.true_tv, "field 'true_tv'", ImageView.class);
    target.interest_tv = Utils.findRequiredViewAsType(source, R.id.interest_tv, "field 'interest_tv'", TextView.class);
    target.phone_rv = Utils.findRequiredViewAsType(source, R.id.phone_rv, "field 'phone_rv'", RecyclerView.class);
    target.video_rv = Utils.findRequiredViewAsType(source, R.id.video_rv, "field 'video_rv'", RecyclerView.class);
    target.video_layout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'video_layout'", RelativeLayout.class);
    target.phone_layout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phone_layout'", RelativeLayout.class);
    target.need_rv = Utils.findRequiredViewAsType(source, R.id.need_rv, "field 'need_rv'", RecyclerView.class);
    target.need_layout = Utils.findRequiredViewAsType(source, R.id.need_layout, "field 'need_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.look_wei_tv, "field 'look_wei_tv' and method 'onViewClicked'");
    target.look_wei_tv = Utils.castView(view, R.id.look_wei_tv, "field 'look_wei_tv'", TextView.class);
    lookWeiTvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_QQ_tv, "field 'look_QQ_tv' and method 'onViewClicked'");
    target.look_QQ_tv = Utils.castView(view, R.id.look_QQ_tv, "field 'look_QQ_tv'", TextView.class);
    lookQqTvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qq_tv = Utils.findRequiredViewAsType(source, R.id.qq_tv, "field 'qq_tv'", TextView.class);
    target.wei_tv = Utils.findRequiredViewAsType(source, R.id.wei_tv, "field 'wei_tv'", TextView.class);
    target.lx_layout = Utils.findRequiredViewAsType(source, R.id.lx_layout, "field 'lx_layout'", LinearLayout.class);
    target.dt_1 = Utils.findRequiredViewAsType(source, R.id.dt_1, "field 'dt_1'", ImageView.class);
    target.dt_2 = Utils.findRequiredViewAsType(source, R.id.dt_2, "field 'dt_2'", ImageView.class);
    target.dt_3 = Utils.findRequiredViewAsType(source, R.id.dt_3, "field 'dt_3'", ImageView.class);
    // dynamic_layout is the last of the eight clickable views. The three images bound after it
    // follow the same required, non-clickable pattern.
    view = Utils.findRequiredView(source, R.id.dynamic_layout, "field 'dynamic_layout' and method 'onViewClicked'");
    target.dynamic_layout = Utils.castView(view, R.id.dynamic_layout, "field 'dynamic_layout'", RelativeLayout.class);
    dynamicLayoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dt_33 = Utils.findRequiredViewAsType(source, R.id.dt_33, "field 'dt_33'", ImageView.class);
    target.dt_32 = Utils.findRequiredViewAsType(source, R.id.dt_32, "field 'dt_32'", ImageView.class);
    target.dt_31 = Utils.findRequiredViewAsType(source, R.id.dt_31, "field 'dt_31'", ImageView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is copied to a local and the field
   * nulled before any view is released.
   */
  @Override
  public void unbind() {
    DsUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references leaves the activity holding none of the bound views; any later
    // read of these fields sees null.
    target.recycler = null;
    target.userName = null;
    target.vip_iv = null;
    target.signatureTv = null;
    target.job_tv = null;
    target.giftNumTv = null;
    target.gitfRv = null;
    target.allTv = null;
    target.LevelRv = null;
    target.connectionTv = null;
    target.userinfoBottomLayout = null;
    target.user_info_layout = null;
    target.Level_layout = null;
    target.gift_layout = null;
    target.more_iv = null;
    target.back_iv = null;
    target.idcard_iv = null;
    target.age_tv = null;
    target.id_tv = null;
    target.true_tv = null;
    target.interest_tv = null;
    target.phone_rv = null;
    target.video_rv = null;
    target.video_layout = null;
    target.phone_layout = null;
    target.need_rv = null;
    target.need_layout = null;
    target.look_wei_tv = null;
    target.look_QQ_tv = null;
    target.qq_tv = null;
    target.wei_tv = null;
    target.lx_layout = null;
    target.dt_1 = null;
    target.dt_2 = null;
    target.dt_3 = null;
    target.dynamic_layout = null;
    target.dt_33 = null;
    target.dt_32 = null;
    target.dt_31 = null;

    // Listeners are removed through the stored views, since the activity fields are already null
    // here. Each listener captures the activity, so clearing it stops the views from keeping the
    // activity reachable.
    recyclerClickTarget.setOnClickListener(null);
    recyclerClickTarget = null;
    allTvClickTarget.setOnClickListener(null);
    allTvClickTarget = null;
    userinfoBottomLayoutClickTarget.setOnClickListener(null);
    userinfoBottomLayoutClickTarget = null;
    moreIvClickTarget.setOnClickListener(null);
    moreIvClickTarget = null;
    backIvClickTarget.setOnClickListener(null);
    backIvClickTarget = null;
    lookWeiTvClickTarget.setOnClickListener(null);
    lookWeiTvClickTarget = null;
    lookQqTvClickTarget.setOnClickListener(null);
    lookQqTvClickTarget = null;
    dynamicLayoutClickTarget.setOnClickListener(null);
    dynamicLayoutClickTarget = null;
  }
}
