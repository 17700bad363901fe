/*
 * Binds the views of a ConversationActivity's layout to the activity's fields and sends clicks on
 * twenty of those views to the activity's single onViewClicked method, then undoes all of it in
 * unbind. The constructor searches a source view for each resource id, casts the result to the
 * field's widget type and stores it on the activity. For each click target, it also keeps the raw
 * View in a private field and attaches a debouncing listener. unbind clears the activity's fields,
 * removes every listener and drops the private references. It works only once per binding, because
 * it nulls target and throws on a second call.
 */
package com.tm.rentpomelo.view.activity.msg;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ConversationActivity target;

  /**
   * Each private View field holds a view that got a click listener, so unbind can detach it later.
   * For the four click-only views (left title icon, pic_iv, btclose__iv, tilte_laut), these fields
   * are the only reference the binding keeps, because the activity has no field for them.
   */
  private View activityTitleIncludeRightIvView;

  private View shouqiIvView;

  private View giftIvView;

  private View memberIvView;

  private View vipIvView;

  private View cancelTvView;

  private View affirmTvView;

  private View gift1IvView;

  private View tongyiGoTvView;

  private View voiceTvView;

  private View commitTvView;

  private View activityTitleIncludeRightTvView;

  private View jiesuoTvView;

  private View jubaoIvView;

  private View rcEmoticonToggleView;

  private View flQmzView;

  private View activityTitleIncludeLeftIvView;

  private View picIvView;

  private View btcloseIvView;

  private View tilteLautView;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's window
   * can be found. The content view must already be set when this runs, or the required lookups
   * throw.
   */
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root that every id is searched under. Every lookup here is required: a
   * missing id, or a view whose class does not match the requested type, throws at bind time
   * instead of leaving a null field.
   */
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call. The quoted string only
    // names the field in the exception message if the lookup or cast fails.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    View view;
    // Views that are both a field and a click target use findRequiredView followed by castView.
    // This keeps the same View object for the private field, which unbind needs to remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv' and method 'onViewClicked'");
    target.activityTitleIncludeRightIv = Utils.castView(view, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    activityTitleIncludeRightIvView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // click's re-enable has run on the main thread. The flag that controls this is shared by all
    // such listeners, so a second tap on any bound view in the same frame is also ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twenty listeners call the same method with the clicked view. The view passed in,
        // such as its id, is the only thing that tells the handler which control was pressed.
        target.onViewClicked(p0);
      }
    });
    target.expressionIv = Utils.findRequiredViewAsType(source, R.id.expression_iv, "field 'expressionIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shouqi_iv, "field 'shouqi_iv' and method 'onViewClicked'");
    target.shouqi_iv = Utils.castView(view, R.id.shouqi_iv, "field 'shouqi_iv'", ImageView.class);
    shouqiIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast is checked here, when the binding is built. If the layout changes voice_iv to a
    // widget that is not an ImageButton, the constructor fails at once rather than later at first
    // use.
    target.voiceIv = Utils.findRequiredViewAsType(source, R.id.voice_iv, "field 'voiceIv'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.gift_iv, "field 'giftIv' and method 'onViewClicked'");
    target.giftIv = Utils.castView(view, R.id.gift_iv, "field 'giftIv'", ImageView.class);
    giftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_iv, "field 'memberIv' and method 'onViewClicked'");
    target.memberIv = Utils.castView(view, R.id.member_iv, "field 'memberIv'", ImageView.class);
    memberIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_iv, "field 'vip_iv' and method 'onViewClicked'");
    target.vip_iv = Utils.castView(view, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
    vipIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next group of fields is plain lookup with no listener, so unbind only has to null them.
    target.conversationBottomLayout = Utils.findRequiredViewAsType(source, R.id.conversation_bottom_layout, "field 'conversationBottomLayout'", LinearLayout.class);
    target.conver_layout = Utils.findRequiredViewAsType(source, R.id.conver_layout, "field 'conver_layout'", RelativeLayout.class);
    target.private_layout = Utils.findRequiredViewAsType(source, R.id.private_layout, "field 'private_layout'", RelativeLayout.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    // rc_send_toggle is bound as a FrameLayout container, not as a button. Any click handling for
    // it would have to be attached elsewhere, since none is attached here.
    target.rc_send_toggle = Utils.findRequiredViewAsType(source, R.id.rc_send_toggle, "field 'rc_send_toggle'", FrameLayout.class);
    target.rc_edit_text = Utils.findRequiredViewAsType(source, R.id.rc_edit_text, "field 'rc_edit_text'", EditText.class);
    // cancel_tv and affirm_tv are separate click targets that reach the same handler. The handler
    // can only separate them by the view it receives.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'onViewClicked'");
    target.cancel_tv = Utils.castView(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.affirm_tv, "field 'affirm_tv' and method 'onViewClicked'");
    target.affirm_tv = Utils.castView(view, R.id.affirm_tv, "field 'affirm_tv'", TextView.class);
    affirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // yue_title must be a CardView in the layout, which needs the androidx CardView widget on the
    // classpath.
    target.yue_title = Utils.findRequiredViewAsType(source, R.id.yue_title, "field 'yue_title'", CardView.class);
    target.offer_image = Utils.findRequiredViewAsType(source, R.id.offer_image, "field 'offer_image'", ImageView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.gift_num_tv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'gift_num_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gift1_iv, "field 'gift1_iv' and method 'onViewClicked'");
    target.gift1_iv = Utils.castView(view, R.id.gift1_iv, "field 'gift1_iv'", ImageView.class);
    gift1IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.whit_tv = Utils.findRequiredViewAsType(source, R.id.whit_tv, "field 'whit_tv'", TextView.class);
    target.whit_start_tv = Utils.findRequiredViewAsType(source, R.id.whit_start_tv, "field 'whit_start_tv'", TextView.class);
    target.whiting_tv = Utils.findRequiredViewAsType(source, R.id.whiting_tv, "field 'whiting_tv'", TextView.class);
    target.whitted_tv = Utils.findRequiredViewAsType(source, R.id.whitted_tv, "field 'whitted_tv'", TextView.class);
    target.bz_layout = Utils.findRequiredViewAsType(source, R.id.bz_layout, "field 'bz_layout'", LinearLayout.class);
    target.chat_tv = Utils.findRequiredViewAsType(source, R.id.chat_tv, "field 'chat_tv'", TextView.class);
    target.chat_1tv = Utils.findRequiredViewAsType(source, R.id.chat_1tv, "field 'chat_1tv'", TextView.class);
    target.order_time_tv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'order_time_tv'", TextView.class);
    // state_tv is cast to LinearLayout, so the field's declared type and the layout element must
    // both be LinearLayout-compatible or castView throws.
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", LinearLayout.class);
    target.convet__layout = Utils.findRequiredViewAsType(source, R.id.convet__layout, "field 'convet__layout'", RelativeLayout.class);
    target.chav_tv = Utils.findRequiredViewAsType(source, R.id.chav_tv, "field 'chav_tv'", TextView.class);
    target.chat1_layout = Utils.findRequiredViewAsType(source, R.id.chat1_layout, "field 'chat1_layout'", LinearLayout.class);
    target.order_layout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'order_layout'", LinearLayout.class);
    target.tongyi_tv = Utils.findRequiredViewAsType(source, R.id.tongyi_tv, "field 'tongyi_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tongyi_go_tv, "field 'tongyi_go_tv' and method 'onViewClicked'");
    target.tongyi_go_tv = Utils.castView(view, R.id.tongyi_go_tv, "field 'tongyi_go_tv'", TextView.class);
    tongyiGoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.attention_tv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attention_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voice_tv, "field 'voice_tv' and method 'onViewClicked'");
    // voice_tv is bound as an ImageView and is a click target, separate from voiceIv above, which
    // is an ImageButton with no listener set here.
    target.voice_tv = Utils.castView(view, R.id.voice_tv, "field 'voice_tv'", ImageView.class);
    voiceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.server_layouts = Utils.findRequiredViewAsType(source, R.id.server_layouts, "field 'server_layouts'", LinearLayout.class);
    // server_h_rb is bound as a RatingBar with no listener. Any change in its rating is not routed
    // through this binding.
    target.server_h_rb = Utils.findRequiredViewAsType(source, R.id.server_h_rb, "field 'server_h_rb'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commit_tv' and method 'onViewClicked'");
    target.commit_tv = Utils.castView(view, R.id.commit_tv, "field 'commit_tv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right-side title TextView and the right-side title image both route to onViewClicked, so
    // either can trigger the same handler.
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activity_title_include_right_tv' and method 'onViewClicked'");
    target.activity_title_include_right_tv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activity_title_include_right_tv'", TextView.class);
    activityTitleIncludeRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conver_edt = Utils.findRequiredViewAsType(source, R.id.conver_edt, "field 'conver_edt'", EditText.class);
    target.lx_layout = Utils.findRequiredViewAsType(source, R.id.lx_layout, "field 'lx_layout'", RelativeLayout.class);
    target.wx_num_tv = Utils.findRequiredViewAsType(source, R.id.wx_num_tv, "field 'wx_num_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jiesuo_tv, "field 'jiesuo_tv' and method 'onViewClicked'");
    target.jiesuo_tv = Utils.castView(view, R.id.jiesuo_tv, "field 'jiesuo_tv'", TextView.class);
    jiesuoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lx_tv = Utils.findRequiredViewAsType(source, R.id.lx_tv, "field 'lx_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jubao_iv, "field 'jubao_iv' and method 'onViewClicked'");
    target.jubao_iv = Utils.castView(view, R.id.jubao_iv, "field 'jubao_iv'", ImageView.class);
    jubaoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rc_emoticon_toggle, "field 'rc_emoticon_toggle' and method 'onViewClicked'");
    target.rc_emoticon_toggle = Utils.castView(view, R.id.rc_emoticon_toggle, "field 'rc_emoticon_toggle'", ImageView.class);
    rcEmoticonToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fl_qmzView is a FrameLayout used as a click target. A tap anywhere inside it reaches
    // onViewClicked unless a child view consumes the click first.
    view = Utils.findRequiredView(source, R.id.fl_qmzView, "field 'fl_qmzView' and method 'onViewClicked'");
    target.fl_qmzView = Utils.castView(view, R.id.fl_qmzView, "field 'fl_qmzView'", FrameLayout.class);
    flQmzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_qmz = Utils.findRequiredViewAsType(source, R.id.tv_qmz, "field 'tv_qmz'", TextView.class);
    // The field name and the id differ here. The lookup uses R.id.svg_iv, so renaming that id in
    // the layout is what would break this line.
    target.mGiftAnimSIV = Utils.findRequiredViewAsType(source, R.id.svg_iv, "field 'mGiftAnimSIV'", SVGAImageView.class);
    // The description string names only the method, because these views have no activity field.
    // The activity cannot reach them through fields, only through the view passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    activityTitleIncludeLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_iv, "method 'onViewClicked'");
    picIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id btclose__iv has a double underscore. The lookup matches the id exactly as written in
    // R, so the layout's id must match it.
    view = Utils.findRequiredView(source, R.id.btclose__iv, "method 'onViewClicked'");
    btcloseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tilte_laut is the last click target bound. Each click target added to the constructor needs
    // a matching private field and a matching detach step at the end of unbind.
    view = Utils.findRequiredView(source, R.id.tilte_laut, "method 'onViewClicked'");
    tilteLautView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once. It also has to run while the private View fields are still set, because
   * it calls setOnClickListener on each of them without a null check.
   */
  @Override
  public void unbind() {
    // The target is copied to a local first so this.target can be cleared at once while the rest
    // of the method still reaches the activity's fields.
    ConversationActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of trying
    // to clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, every bound field on the activity reads null. Activity code that touches
    // these views after unbind sees null instead of a stale view.
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightIv = null;
    target.expressionIv = null;
    target.shouqi_iv = null;
    target.voiceIv = null;
    target.giftIv = null;
    target.memberIv = null;
    target.vip_iv = null;
    target.conversationBottomLayout = null;
    target.conver_layout = null;
    target.private_layout = null;
    target.price_tv = null;
    target.rc_send_toggle = null;
    target.rc_edit_text = null;
    target.cancel_tv = null;
    target.affirm_tv = null;
    target.yue_title = null;
    target.offer_image = null;
    target.time_tv = null;
    target.content_tv = null;
    target.gift_num_tv = null;
    target.gift1_iv = null;
    target.whit_tv = null;
    target.whit_start_tv = null;
    target.whiting_tv = null;
    target.whitted_tv = null;
    target.bz_layout = null;
    target.chat_tv = null;
    target.chat_1tv = null;
    target.order_time_tv = null;
    target.state_tv = null;
    target.convet__layout = null;
    target.chav_tv = null;
    target.chat1_layout = null;
    target.order_layout = null;
    target.tongyi_tv = null;
    target.tongyi_go_tv = null;
    target.attention_tv = null;
    target.voice_tv = null;
    target.server_layouts = null;
    target.server_h_rb = null;
    target.commit_tv = null;
    target.activity_title_include_right_tv = null;
    target.conver_edt = null;
    target.lx_layout = null;
    target.wx_num_tv = null;
    target.jiesuo_tv = null;
    target.lx_tv = null;
    target.jubao_iv = null;
    target.rc_emoticon_toggle = null;
    target.fl_qmzView = null;
    target.tv_qmz = null;
    target.mGiftAnimSIV = null;

    // Each anonymous listener holds the final target parameter, so removing it drops the view's
    // reference back to the activity. The field is then nulled so the binding itself stops holding
    // the view.
    activityTitleIncludeRightIvView.setOnClickListener(null);
    activityTitleIncludeRightIvView = null;
    shouqiIvView.setOnClickListener(null);
    shouqiIvView = null;
    giftIvView.setOnClickListener(null);
    giftIvView = null;
    memberIvView.setOnClickListener(null);
    memberIvView = null;
    vipIvView.setOnClickListener(null);
    vipIvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    affirmTvView.setOnClickListener(null);
    affirmTvView = null;
    gift1IvView.setOnClickListener(null);
    gift1IvView = null;
    tongyiGoTvView.setOnClickListener(null);
    tongyiGoTvView = null;
    voiceTvView.setOnClickListener(null);
    voiceTvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    activityTitleIncludeRightTvView.setOnClickListener(null);
    activityTitleIncludeRightTvView = null;
    jiesuoTvView.setOnClickListener(null);
    jiesuoTvView = null;
    jubaoIvView.setOnClickListener(null);
    jubaoIvView = null;
    rcEmoticonToggleView.setOnClickListener(null);
    rcEmoticonToggleView = null;
    flQmzView.setOnClickListener(null);
    flQmzView = null;
    // The four click-only views are detached the same way. Their listeners are the only link this
    // binding created for them, since no activity field was set.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    picIvView.setOnClickListener(null);
    picIvView = null;
    btcloseIvView.setOnClickListener(null);
    btcloseIvView = null;
    // After this step, the binding holds no view and no activity. A new binding would have to be
    // built by calling the constructor again.
    tilteLautView.setOnClickListener(null);
    tilteLautView = null;
  }
}
