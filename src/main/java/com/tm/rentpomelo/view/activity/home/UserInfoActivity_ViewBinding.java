/*
 * Connects UserInfoActivity's view fields to the widgets in its layout and routes taps on eighteen
 * of those widgets to the activity's single onViewClicked(View) handler. The constructor looks up
 * every view by resource id under one root view. It stores most of them straight into the
 * activity's fields, and for clickable ones it also keeps a private reference so the listener can
 * be removed later. unbind() reverses this: it clears every activity field, detaches every
 * listener, and may be called only once per binding. The activity must not read a bound field
 * before construction finishes, and after unbind() those fields are null.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

/**
 * Implements Unbinder so the owner can release all view references with one unbind() call; an
 * instance serves the single activity passed to its constructor.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and cleared to null by unbind(), which uses null
   * as its already-unbound marker.
   */
  private UserInfoActivity target;

  /**
   * Each ...ClickView field holds a widget that received a click listener, kept here so unbind()
   * can detach it, including widgets the activity has no field for.
   */
  private View recyclerClickView;

  private View allTvClickView;

  private View userinfoBottomLayoutClickView;

  private View moreIvClickView;

  private View backIvClickView;

  private View contTvClickView;

  private View zanNumTvClickView;

  private View caiTvClickView;

  private View lookQQLayoutClickView;

  private View lookWeiLayoutClickView;

  private View sendGiftTvClickView;

  private View jiedianTvClickView;

  private View dynamicLayoutClickView;

  private View tvRzViewBtnClickView;

  private View zlLayoutClickView;

  private View jnLayoutClickView;

  private View dtLayoutClickView;

  private View textViewUserInfoJiedanClickView;

  /**
   * Convenience constructor for binding from inside the activity itself.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the layout must already be inflated there or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in declaration order; the first id missing from source, or whose widget is not of the
   * requested class, makes the lookup throw and leaves every later field unassigned.
   */
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // Reused scratch variable: holds each clickable widget between the lookup, the cast into the
    // activity field and the listener registration.
    View view;
    // The description string is only used in the exception message when the id is absent; it names
    // both the field and the click method this widget serves.
    view = Utils.findRequiredView(source, R.id.recycler, "field 'recycler' and method 'onViewClicked'");
    // castView checks the found widget against ImageView, accepting it or any subclass, and fails
    // naming the same id if the layout uses another class.
    target.recycler = Utils.castView(view, R.id.recycler, "field 'recycler'", ImageView.class);
    recyclerClickView = view;
    // DebouncingOnClickListener ignores further taps until the main thread re-enables clicks, so a
    // rapid double tap yields one onViewClicked call; the anonymous class captures target, and the
    // activity tells sources apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable widgets use the one-step lookup that finds and type-checks together, and keep
    // no private reference because nothing needs detaching for them.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
    target.signatureTv = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'signatureTv'", TextView.class);
    target.job_tv = Utils.findRequiredViewAsType(source, R.id.job_tv, "field 'job_tv'", TextView.class);
    target.giftNumTv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'giftNumTv'", TextView.class);
    target.gitfRv = Utils.findRequiredViewAsType(source, R.id.gitf_rv, "field 'gitfRv'", RecyclerView.class);
    // Same three steps as the recycler widget: look up, cast into the activity field, remember the
    // view for unbind().
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onViewClicked'");
    target.allTv = Utils.castView(view, R.id.all_tv, "field 'allTv'", TextView.class);
    allTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.LevelRv = Utils.findRequiredViewAsType(source, R.id.Level_rv, "field 'LevelRv'", RecyclerView.class);
    target.connectionTv = Utils.findRequiredViewAsType(source, R.id.connection_tv, "field 'connectionTv'", TextView.class);
    target.connection_layout = Utils.findRequiredViewAsType(source, R.id.connection_layout, "field 'connection_layout'", LinearLayout.class);
    // A whole container is made clickable here, so taps anywhere inside it reach onViewClicked
    // unless a clickable child consumes them first.
    view = Utils.findRequiredView(source, R.id.userinfo_bottom_layout, "field 'userinfoBottomLayout' and method 'onViewClicked'");
    target.userinfoBottomLayout = Utils.castView(view, R.id.userinfo_bottom_layout, "field 'userinfoBottomLayout'", LinearLayout.class);
    userinfoBottomLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.user_info_layout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'user_info_layout'", RelativeLayout.class);
    target.Level_layout = Utils.findRequiredViewAsType(source, R.id.Level_layout, "field 'Level_layout'", RelativeLayout.class);
    target.gift_layout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'gift_layout'", RelativeLayout.class);
    // more_iv and back_iv follow the same pattern; both taps arrive in the shared onViewClicked
    // and must be told apart by id.
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'more_iv' and method 'onViewClicked'");
    target.more_iv = Utils.castView(view, R.id.more_iv, "field 'more_iv'", ImageView.class);
    moreIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onViewClicked'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.true_iv = Utils.findRequiredViewAsType(source, R.id.true_iv, "field 'true_iv'", ImageView.class);
    target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
    target.phone_rv = Utils.findRequiredViewAsType(source, R.id.phone_rv, "field 'phone_rv'", RecyclerView.class);
    target.video_layout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'video_layout'", RelativeLayout.class);
    target.phone_layout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phone_layout'", RelativeLayout.class);
    target.need_layout = Utils.findRequiredViewAsType(source, R.id.need_layout, "field 'need_layout'", RelativeLayout.class);
    target.look_wei_tv = Utils.findRequiredViewAsType(source, R.id.look_wei_tv, "field 'look_wei_tv'", TextView.class);
    target.look_QQ_tv = Utils.findRequiredViewAsType(source, R.id.look_QQ_tv, "field 'look_QQ_tv'", TextView.class);
    target.qq_tv = Utils.findRequiredViewAsType(source, R.id.qq_tv, "field 'qq_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cont_tv, "field 'cont_tv' and method 'onViewClicked'");
    target.cont_tv = Utils.castView(view, R.id.cont_tv, "field 'cont_tv'", TextView.class);
    contTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wei_tv = Utils.findRequiredViewAsType(source, R.id.wei_tv, "field 'wei_tv'", TextView.class);
    target.lx_layout = Utils.findRequiredViewAsType(source, R.id.lx_layout, "field 'lx_layout'", LinearLayout.class);
    target.left_layout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'left_layout'", LinearLayout.class);
    // zan_num_tv and cai_tv are bound back to back with the same handler, so onViewClicked has to
    // branch on their ids.
    view = Utils.findRequiredView(source, R.id.zan_num_tv, "field 'zan_num_tv' and method 'onViewClicked'");
    target.zan_num_tv = Utils.castView(view, R.id.zan_num_tv, "field 'zan_num_tv'", TextView.class);
    zanNumTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cai_tv, "field 'cai_tv' and method 'onViewClicked'");
    target.cai_tv = Utils.castView(view, R.id.cai_tv, "field 'cai_tv'", TextView.class);
    caiTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks are taken on the look_QQ_layout container, while look_QQ_tv above is bound only as a
    // display field.
    view = Utils.findRequiredView(source, R.id.look_QQ_layout, "field 'look_QQ_layout' and method 'onViewClicked'");
    target.look_QQ_layout = Utils.castView(view, R.id.look_QQ_layout, "field 'look_QQ_layout'", LinearLayout.class);
    lookQQLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_wei_layout, "field 'look_wei_layout' and method 'onViewClicked'");
    target.look_wei_layout = Utils.castView(view, R.id.look_wei_layout, "field 'look_wei_layout'", LinearLayout.class);
    lookWeiLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.interest_rv = Utils.findRequiredViewAsType(source, R.id.interest_rv, "field 'interest_rv'", RecyclerView.class);
    target.zl_tv = Utils.findRequiredViewAsType(source, R.id.zl_tv, "field 'zl_tv'", TextView.class);
    target.jn_tv = Utils.findRequiredViewAsType(source, R.id.jn_tv, "field 'jn_tv'", TextView.class);
    target.dt_tv = Utils.findRequiredViewAsType(source, R.id.dt_tv, "field 'dt_tv'", TextView.class);
    // zl_v, jn_v and dt_v are stored as plain View with no type check, so any widget class at
    // these ids satisfies the binding.
    target.zl_v = Utils.findRequiredView(source, R.id.zl_v, "field 'zl_v'");
    target.jn_v = Utils.findRequiredView(source, R.id.jn_v, "field 'jn_v'");
    target.dt_v = Utils.findRequiredView(source, R.id.dt_v, "field 'dt_v'");
    target.phone_num_tv = Utils.findRequiredViewAsType(source, R.id.phone_num_tv, "field 'phone_num_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_gift_tv, "field 'send_gift_tv' and method 'onViewClicked'");
    target.send_gift_tv = Utils.castView(view, R.id.send_gift_tv, "field 'send_gift_tv'", TextView.class);
    sendGiftTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // NestedScrollView is checked like the others; a subclass at this id is accepted too.
    target.user_scroll = Utils.findRequiredViewAsType(source, R.id.user_scroll, "field 'user_scroll'", NestedScrollView.class);
    target.voice_tv = Utils.findRequiredViewAsType(source, R.id.voice_tv, "field 'voice_tv'", TextView.class);
    target.phone_more_iv = Utils.findRequiredViewAsType(source, R.id.phone_more_iv, "field 'phone_more_iv'", ImageView.class);
    target.lm_tv = Utils.findRequiredViewAsType(source, R.id.lm_tv, "field 'lm_tv'", TextView.class);
    target.invite_price_tv = Utils.findRequiredViewAsType(source, R.id.invite_price_tv, "field 'invite_price_tv'", TextView.class);
    target.spec_tv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'spec_tv'", TextView.class);
    target.c_tv = Utils.findRequiredViewAsType(source, R.id.c_tv, "field 'c_tv'", TextView.class);
    // jiedian_tv is stored and clickable, whereas TextView_UserInfo_jiedan further down is bound
    // only as a click target with no field.
    view = Utils.findRequiredView(source, R.id.jiedian_tv, "field 'jiedian_tv' and method 'onViewClicked'");
    target.jiedian_tv = Utils.castView(view, R.id.jiedian_tv, "field 'jiedian_tv'", TextView.class);
    jiedianTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.voice_layout = Utils.findRequiredViewAsType(source, R.id.voice_layout, "field 'voice_layout'", LinearLayout.class);
    // dynamic_layout is a RelativeLayout container, so its whole area is tappable, as with
    // userinfo_bottom_layout.
    view = Utils.findRequiredView(source, R.id.dynamic_layout, "field 'dynamic_layout' and method 'onViewClicked'");
    target.dynamic_layout = Utils.castView(view, R.id.dynamic_layout, "field 'dynamic_layout'", RelativeLayout.class);
    dynamicLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dt_rv = Utils.findRequiredViewAsType(source, R.id.dt_rv, "field 'dt_rv'", RecyclerView.class);
    target.phone1_iv = Utils.findRequiredViewAsType(source, R.id.phone1_iv, "field 'phone1_iv'", ImageView.class);
    target.Linear_UserInfo_gerenxuqiu = Utils.findRequiredViewAsType(source, R.id.Linear_UserInfo_gerenxuqiu, "field 'Linear_UserInfo_gerenxuqiu'", LinearLayout.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.describe_tv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describe_tv'", TextView.class);
    target.TextView_UserInfo_age = Utils.findRequiredViewAsType(source, R.id.TextView_UserInfo_age, "field 'TextView_UserInfo_age'", TextView.class);
    // Bound as a plain View without a class check, like the zl_v group.
    target.View_UserInfo_price = Utils.findRequiredView(source, R.id.View_UserInfo_price, "field 'View_UserInfo_price'");
    target.TextView_Notion_price_layout = Utils.findRequiredViewAsType(source, R.id.TextView_Notion_price_layout, "field 'TextView_Notion_price_layout'", TextView.class);
    target.TextView_Notion_price = Utils.findRequiredViewAsType(source, R.id.TextView_Notion_price, "field 'TextView_Notion_price'", TextView.class);
    target.start_tv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'start_tv'", TextView.class);
    target.start_tv1 = Utils.findRequiredViewAsType(source, R.id.start_tv1, "field 'start_tv1'", TextView.class);
    target.TextView_Notion_space = Utils.findRequiredViewAsType(source, R.id.TextView_Notion_space, "field 'TextView_Notion_space'", TextView.class);
    // Typed as the app's RoundImageView, so the layout must place that class or a subclass of it
    // at this id.
    target.RoundImageView_UserInfo_icon = Utils.findRequiredViewAsType(source, R.id.RoundImageView_UserInfo_icon, "field 'RoundImageView_UserInfo_icon'", RoundImageView.class);
    target.Linear_UserIn_photo = Utils.findRequiredViewAsType(source, R.id.Linear_UserIn_photo, "field 'Linear_UserIn_photo'", LinearLayout.class);
    // tv_rzViewBtn is the last widget that is both stored on the activity and clickable.
    view = Utils.findRequiredView(source, R.id.tv_rzViewBtn, "field 'tv_rzViewBtn' and method 'onViewClicked'");
    target.tv_rzViewBtn = Utils.castView(view, R.id.tv_rzViewBtn, "field 'tv_rzViewBtn'", TextView.class);
    tvRzViewBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the widgets are click-only: the description names just the method, nothing is
    // written into the activity, and the private field is the only reference to the view.
    view = Utils.findRequiredView(source, R.id.zl_layout, "method 'onViewClicked'");
    zlLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jn_layout, "method 'onViewClicked'");
    jnLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dt_layout, "method 'onViewClicked'");
    dtLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last listener; once construction completes all eighteen click references are non-null, which
    // unbind() relies on when it calls setOnClickListener without null checks.
    view = Utils.findRequiredView(source, R.id.TextView_UserInfo_jiedan, "method 'onViewClicked'");
    textViewUserInfoJiedanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding; a second call throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    // Copies target to a local so the field can be nulled before the clearing work below runs.
    UserInfoActivity target = this.target;
    // A null target means unbind() already ran; this binding cannot be reused afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity stops holding widgets once its
    // views are released; reading any of them afterwards yields null.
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
    target.connection_layout = null;
    target.userinfoBottomLayout = null;
    target.user_info_layout = null;
    target.Level_layout = null;
    target.gift_layout = null;
    target.more_iv = null;
    target.back_iv = null;
    target.true_iv = null;
    target.age_tv = null;
    target.phone_rv = null;
    target.video_layout = null;
    target.phone_layout = null;
    target.need_layout = null;
    target.look_wei_tv = null;
    target.look_QQ_tv = null;
    target.qq_tv = null;
    target.cont_tv = null;
    target.wei_tv = null;
    target.lx_layout = null;
    target.left_layout = null;
    target.zan_num_tv = null;
    target.cai_tv = null;
    target.look_QQ_layout = null;
    target.look_wei_layout = null;
    target.interest_rv = null;
    target.zl_tv = null;
    target.jn_tv = null;
    target.dt_tv = null;
    target.zl_v = null;
    target.jn_v = null;
    target.dt_v = null;
    target.phone_num_tv = null;
    target.send_gift_tv = null;
    target.user_scroll = null;
    target.voice_tv = null;
    target.phone_more_iv = null;
    target.lm_tv = null;
    target.invite_price_tv = null;
    target.spec_tv = null;
    target.c_tv = null;
    target.jiedian_tv = null;
    target.voice_layout = null;
    target.dynamic_layout = null;
    target.dt_rv = null;
    target.phone1_iv = null;
    target.Linear_UserInfo_gerenxuqiu = null;
    target.name_tv = null;
    target.describe_tv = null;
    target.TextView_UserInfo_age = null;
    target.View_UserInfo_price = null;
    target.TextView_Notion_price_layout = null;
    target.TextView_Notion_price = null;
    target.start_tv = null;
    target.start_tv1 = null;
    target.TextView_Notion_space = null;
    target.RoundImageView_UserInfo_icon = null;
    target.Linear_UserIn_photo = null;
    target.tv_rzViewBtn = null;

    // Removing each listener breaks the link from the widget back to the anonymous listener, which
    // holds the activity through the captured target.
    recyclerClickView.setOnClickListener(null);
    recyclerClickView = null;
    allTvClickView.setOnClickListener(null);
    allTvClickView = null;
    userinfoBottomLayoutClickView.setOnClickListener(null);
    userinfoBottomLayoutClickView = null;
    moreIvClickView.setOnClickListener(null);
    moreIvClickView = null;
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    contTvClickView.setOnClickListener(null);
    contTvClickView = null;
    zanNumTvClickView.setOnClickListener(null);
    zanNumTvClickView = null;
    caiTvClickView.setOnClickListener(null);
    caiTvClickView = null;
    lookQQLayoutClickView.setOnClickListener(null);
    lookQQLayoutClickView = null;
    lookWeiLayoutClickView.setOnClickListener(null);
    lookWeiLayoutClickView = null;
    sendGiftTvClickView.setOnClickListener(null);
    sendGiftTvClickView = null;
    jiedianTvClickView.setOnClickListener(null);
    jiedianTvClickView = null;
    dynamicLayoutClickView.setOnClickListener(null);
    dynamicLayoutClickView = null;
    tvRzViewBtnClickView.setOnClickListener(null);
    tvRzViewBtnClickView = null;
    zlLayoutClickView.setOnClickListener(null);
    zlLayoutClickView = null;
    jnLayoutClickView.setOnClickListener(null);
    jnLayoutClickView = null;
    dtLayoutClickView.setOnClickListener(null);
    dtLayoutClickView = null;
    // The four click-only widgets are cleared here as well, even though the activity never had
    // fields for them.
    textViewUserInfoJiedanClickView.setOnClickListener(null);
    textViewUserInfoJiedanClickView = null;
  }
}
