/*
 * Connects UserSetting_activity to its inflated layout through ButterKnife. The constructor looks
 * up each view by resource id and assigns it to the activity's matching field. Clickable views
 * also get a debounced listener that forwards to the activity's single onViewClicked handler.
 * These clickable views are remembered in private fields here, so unbind can later detach their
 * listeners. The activity's content view must be set before construction, and unbind is meant to
 * run once, when the views are no longer needed; it nulls the activity's fields and drops every
 * listener reference.
 */
package com.tm.rentpomelo.dsview.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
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
 * Implements Unbinder so the activity can keep this object and release every binding through one
 * call.
 */
public class UserSetting_activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind uses null here as the marker that bindings
   * were already cleared, so a second call fails instead of running again.
   */
  private UserSetting_activity target;

  /**
   * Each of these twelve fields keeps one view that got a click listener, whether or not the
   * activity also has a field for it. Unbind needs the view again to remove the listener. For the
   * four views bound only to the method, these fields are the only reference kept anywhere.
   */
  private View recyclerClickView;
  private View allTvClickView;
  private View upVideoTvClickView;
  private View applyTvClickView;
  private View moreIvClickView;
  private View backIvClickView;
  private View lookWeiTvClickView;
  private View lookQQTvClickView;
  private View dynamicLayoutClickView;
  private View classIvClickView;
  private View quedingTvClickView;
  private View publishNeedTvClickView;

  /**
   * Searches the whole window through its decor view. This works only once the activity's layout
   * is attached, since each required lookup below throws when an id is missing from the hierarchy.
   */
  public UserSetting_activity_ViewBinding(UserSetting_activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in the order written. If a required view is absent or of the wrong class, the Utils call
   * throws an IllegalStateException that quotes the description string. Fields assigned before
   * that point stay set on the activity.
   */
  public UserSetting_activity_ViewBinding(final UserSetting_activity target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a field and a listener, so the same found
    // instance is cast, remembered and wired without a second lookup.
    View view;
    // The description names both the field and the method, so a lookup failure reports every
    // binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.recycler, "field 'recycler' and method 'onViewClicked'");
    target.recycler = Utils.castView(view, R.id.recycler, "field 'recycler'", ImageView.class);
    recyclerClickView = view;
    // ButterKnife's debouncing listener ignores a further click, on this or any other debounced
    // view, until the main thread has moved past the current one. The clicked view is passed on so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views bound with findRequiredViewAsType get a field only and no listener, so unbind just
    // nulls their fields.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.giftNumTv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'giftNumTv'", TextView.class);
    target.gitfRv = Utils.findRequiredViewAsType(source, R.id.gitf_rv, "field 'gitfRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onViewClicked'");
    target.allTv = Utils.castView(view, R.id.all_tv, "field 'allTv'", TextView.class);
    allTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.LevelRv = Utils.findRequiredViewAsType(source, R.id.Level_rv, "field 'LevelRv'", RecyclerView.class);
    target.activity_user_layout = Utils.findRequiredViewAsType(source, R.id.activity_user_layout, "field 'activity_user_layout'", LinearLayout.class);
    target.signatureTv = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'signatureTv'", TextView.class);
    target.interest_tv = Utils.findRequiredViewAsType(source, R.id.interest_tv, "field 'interest_tv'", TextView.class);
    target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'noScrollgridview'", GridView.class);
    target.voide_gridview = Utils.findRequiredViewAsType(source, R.id.voide_gridview, "field 'voide_gridview'", GridView.class);
    target.no_gift_layout = Utils.findRequiredViewAsType(source, R.id.no_gift_layout, "field 'no_gift_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.up_video_tv, "field 'up_video_tv' and method 'onViewClicked'");
    target.up_video_tv = Utils.castView(view, R.id.up_video_tv, "field 'up_video_tv'", TextView.class);
    upVideoTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.apply_layout = Utils.findRequiredViewAsType(source, R.id.apply_layout, "field 'apply_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.apply_tv, "field 'apply_tv' and method 'onViewClicked'");
    target.apply_tv = Utils.castView(view, R.id.apply_tv, "field 'apply_tv'", TextView.class);
    applyTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'more_iv' and method 'onViewClicked'");
    target.more_iv = Utils.castView(view, R.id.more_iv, "field 'more_iv'", ImageView.class);
    moreIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onViewClicked'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.idcard_iv = Utils.findRequiredViewAsType(source, R.id.idcard_iv, "field 'idcard_iv'", ImageView.class);
    target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
    target.true_tv = Utils.findRequiredViewAsType(source, R.id.true_tv, "field 'true_tv'", ImageView.class);
    target.wei_chat_layout = Utils.findRequiredViewAsType(source, R.id.wei_chat_layout, "field 'wei_chat_layout'", LinearLayout.class);
    target.qq_layout = Utils.findRequiredViewAsType(source, R.id.qq_layout, "field 'qq_layout'", LinearLayout.class);
    target.wei_edt = Utils.findRequiredViewAsType(source, R.id.wei_edt, "field 'wei_edt'", EditText.class);
    target.qq_edt = Utils.findRequiredViewAsType(source, R.id.qq_edt, "field 'qq_edt'", EditText.class);
    target.qq_tv = Utils.findRequiredViewAsType(source, R.id.qq_tv, "field 'qq_tv'", TextView.class);
    target.wei_tv = Utils.findRequiredViewAsType(source, R.id.wei_tv, "field 'wei_tv'", TextView.class);
    target.chaneg_layout = Utils.findRequiredViewAsType(source, R.id.chaneg_layout, "field 'chaneg_layout'", RelativeLayout.class);
    target.publish_tv = Utils.findRequiredViewAsType(source, R.id.publish_tv, "field 'publish_tv'", TextView.class);
    target.dt_tv = Utils.findRequiredViewAsType(source, R.id.dt_tv, "field 'dt_tv'", TextView.class);
    target.dt_1 = Utils.findRequiredViewAsType(source, R.id.dt_1, "field 'dt_1'", ImageView.class);
    target.dt_2 = Utils.findRequiredViewAsType(source, R.id.dt_2, "field 'dt_2'", ImageView.class);
    target.dt_3 = Utils.findRequiredViewAsType(source, R.id.dt_3, "field 'dt_3'", ImageView.class);
    target.dt_33 = Utils.findRequiredViewAsType(source, R.id.dt_33, "field 'dt_33'", ImageView.class);
    target.dt_32 = Utils.findRequiredViewAsType(source, R.id.dt_32, "field 'dt_32'", ImageView.class);
    target.dt_31 = Utils.findRequiredViewAsType(source, R.id.dt_31, "field 'dt_31'", ImageView.class);
    target.lx_layout = Utils.findRequiredViewAsType(source, R.id.lx_layout, "field 'lx_layout'", LinearLayout.class);
    target.publish_layout = Utils.findRequiredViewAsType(source, R.id.publish_layout, "field 'publish_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.look_wei_tv, "field 'look_wei_tv' and method 'onViewClicked'");
    target.look_wei_tv = Utils.castView(view, R.id.look_wei_tv, "field 'look_wei_tv'", TextView.class);
    lookWeiTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_QQ_tv, "field 'look_QQ_tv' and method 'onViewClicked'");
    target.look_QQ_tv = Utils.castView(view, R.id.look_QQ_tv, "field 'look_QQ_tv'", TextView.class);
    lookQQTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
    // From here on, views are bound only to the click handler. The activity has no field for them,
    // so the private click-view field is the only reference this binding keeps for later listener
    // removal.
    view = Utils.findRequiredView(source, R.id.dynamic_layout, "method 'onViewClicked'");
    dynamicLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_iv, "method 'onViewClicked'");
    classIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.queding_tv, "method 'onViewClicked'");
    quedingTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_need_tv, "method 'onViewClicked'");
    publishNeedTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Reverses the constructor. It clears the activity's view fields, then detaches every listener
   * and drops the remembered views, so neither this binding nor those views still reach the
   * activity.
   */
  @Override
  public void unbind() {
    UserSetting_activity target = this.target;
    // Guards against unbinding twice. The local copy lets the method keep working on the activity
    // after the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so a repeated call hits the check above even if a later
    // step throws.
    this.target = null;

    // Every activity field the constructor set is nulled, including those that also carry
    // listeners. The four method-only views have no activity field and appear only in the listener
    // section.
    target.recycler = null;
    target.userName = null;
    target.addressTv = null;
    target.giftNumTv = null;
    target.gitfRv = null;
    target.allTv = null;
    target.LevelRv = null;
    target.activity_user_layout = null;
    target.signatureTv = null;
    target.interest_tv = null;
    target.noScrollgridview = null;
    target.voide_gridview = null;
    target.no_gift_layout = null;
    target.up_video_tv = null;
    target.apply_layout = null;
    target.apply_tv = null;
    target.more_iv = null;
    target.back_iv = null;
    target.idcard_iv = null;
    target.age_tv = null;
    target.true_tv = null;
    target.wei_chat_layout = null;
    target.qq_layout = null;
    target.wei_edt = null;
    target.qq_edt = null;
    target.qq_tv = null;
    target.wei_tv = null;
    target.chaneg_layout = null;
    target.publish_tv = null;
    target.dt_tv = null;
    target.dt_1 = null;
    target.dt_2 = null;
    target.dt_3 = null;
    target.dt_33 = null;
    target.dt_32 = null;
    target.dt_31 = null;
    target.lx_layout = null;
    target.publish_layout = null;
    target.look_wei_tv = null;
    target.look_QQ_tv = null;
    target.vip_iv = null;

    // Passing null removes the anonymous DebouncingOnClickListener, which captured the activity,
    // from the view; the view is then dropped from this binding. The order of these removals does
    // not matter, but each field used here must have been set by the constructor.
    recyclerClickView.setOnClickListener(null);
    recyclerClickView = null;
    allTvClickView.setOnClickListener(null);
    allTvClickView = null;
    upVideoTvClickView.setOnClickListener(null);
    upVideoTvClickView = null;
    applyTvClickView.setOnClickListener(null);
    applyTvClickView = null;
    moreIvClickView.setOnClickListener(null);
    moreIvClickView = null;
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    lookWeiTvClickView.setOnClickListener(null);
    lookWeiTvClickView = null;
    lookQQTvClickView.setOnClickListener(null);
    lookQQTvClickView = null;
    dynamicLayoutClickView.setOnClickListener(null);
    dynamicLayoutClickView = null;
    classIvClickView.setOnClickListener(null);
    classIvClickView = null;
    quedingTvClickView.setOnClickListener(null);
    quedingTvClickView = null;
    publishNeedTvClickView.setOnClickListener(null);
    publishNeedTvClickView = null;
  }
}
