/*
 * Looks up the detail screen's views inside a given root view, stores 32 of them in the activity's
 * fields, and sends clicks on seven of them to the activity's single onViewClicked(View) method,
 * which tells them apart by view. The constructor does all lookups and all listener wiring at
 * once. unbind() reverses this by nulling the activity's fields, detaching each listener and
 * clearing its own references. The binding holds the activity until unbind(), which may run only
 * once. A view that is missing from the layout, or is of the wrong type, makes the constructor
 * throw before the activity is fully bound.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;

public class Server_Detail_Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets this to null, so a null here means the bindings were
   * already released, and a second unbind() throws.
   */
  private Server_Detail_Activity target;

  /**
   * Clickable views are kept here only so unbind() can remove the listeners they hold. Each
   * anonymous listener captures the final target parameter, so leaving the listeners attached
   * would keep the activity reachable from its views.
   */
  private View clickTitleIv;

  private View clickIvImage;

  private View clickOffer;

  private View clickLeftIv;

  private View clickConnection;

  private View clickApply;

  private View clickVoiceLayout;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window. The activity's content view must already be set when this runs, or the required
   * lookups throw.
   */
  public Server_Detail_Activity_ViewBinding(Server_Detail_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Server_Detail_Activity_ViewBinding(final Server_Detail_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and puts the description string in its
    // message. castView then checks that the view is an ImageView before it is stored. The lookup
    // takes two steps here because the same view also gets a click listener.
    view = Utils.findRequiredView(source, R.id.server_title_iv, "field 'serverTitleIv' and method 'onViewClicked'");
    target.serverTitleIv = Utils.castView(view, R.id.server_title_iv, "field 'serverTitleIv'", ImageView.class);
    clickTitleIv = view;
    // The debouncing listener ignores further clicks on any debounced view until the re-enable
    // task it posts to the main thread has run. A quick double tap therefore calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.server_iv_image, "field 'serverIvImage' and method 'onViewClicked'");
    target.serverIvImage = Utils.castView(view, R.id.server_iv_image, "field 'serverIvImage'", ImageView.class);
    clickIvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which looks up and type-checks in
    // one call. The field voice_tv takes the ImageView with id voice_iv, and voice_iv below takes
    // the TextView with id voice_tv. Activity code that uses these two fields must follow these
    // types.
    target.voice_tv = Utils.findRequiredViewAsType(source, R.id.voice_iv, "field 'voice_tv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.onlineTv = Utils.findRequiredViewAsType(source, R.id.online_tv, "field 'onlineTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.offer_tv, "field 'offer_tv' and method 'onViewClicked'");
    target.offer_tv = Utils.castView(view, R.id.offer_tv, "field 'offer_tv'", TextView.class);
    clickOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.skill_name_tv = Utils.findRequiredViewAsType(source, R.id.skill_name_tv, "field 'skill_name_tv'", TextView.class);
    target.introduce_tv = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'introduce_tv'", TextView.class);
    target.voice_iv = Utils.findRequiredViewAsType(source, R.id.voice_tv, "field 'voice_iv'", TextView.class);
    target.style_rv = Utils.findRequiredViewAsType(source, R.id.style_rv, "field 'style_rv'", RecyclerView.class);
    target.video_layout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'video_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    clickLeftIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.server_im_rv = Utils.findRequiredViewAsType(source, R.id.server_im_rv, "field 'server_im_rv'", RecyclerView.class);
    target.server_d_layout = Utils.findRequiredViewAsType(source, R.id.server_d_layout, "field 'server_d_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.connection_tv, "field 'connection_tv' and method 'onViewClicked'");
    target.connection_tv = Utils.castView(view, R.id.connection_tv, "field 'connection_tv'", TextView.class);
    clickConnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_tv, "field 'apply_tv' and method 'onViewClicked'");
    target.apply_tv = Utils.castView(view, R.id.apply_tv, "field 'apply_tv'", TextView.class);
    clickApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.more_iv = Utils.findRequiredViewAsType(source, R.id.more_iv, "field 'more_iv'", ImageView.class);
    target.style_layout = Utils.findRequiredViewAsType(source, R.id.style_layout, "field 'style_layout'", LinearLayout.class);
    // u_head_image1 is an SVGAImageView from the SVGA player library, so the layout must declare
    // that class at this id or the type check throws.
    target.u_head_image1 = Utils.findRequiredViewAsType(source, R.id.u_head_image1, "field 'u_head_image1'", SVGAImageView.class);
    target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
    target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
    target.price_layout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'price_layout'", LinearLayout.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.spe_tv = Utils.findRequiredViewAsType(source, R.id.spe_tv, "field 'spe_tv'", TextView.class);
    target.t_tv = Utils.findRequiredViewAsType(source, R.id.t_tv, "field 't_tv'", TextView.class);
    target.serv_tv = Utils.findRequiredViewAsType(source, R.id.serv_tv, "field 'serv_tv'", TextView.class);
    target.serv_tv1 = Utils.findRequiredViewAsType(source, R.id.serv_tv1, "field 'serv_tv1'", TextView.class);
    target.ti_layout = Utils.findRequiredViewAsType(source, R.id.ti_layout, "field 'ti_layout'", LinearLayout.class);
    // voice_layout gets only a click listener and no activity field, so the activity reaches it
    // only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.voice_layout, "method 'onViewClicked'");
    clickVoiceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before anything else. A second call then hits
    // the null check and throws IllegalStateException instead of clearing twice.
    Server_Detail_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the bound layout. Any activity code that
    // runs after unbind() sees null for each of them.
    target.serverTitleIv = null;
    target.serverIvImage = null;
    target.voice_tv = null;
    target.nameTv = null;
    target.onlineTv = null;
    target.bottomLayout = null;
    target.offer_tv = null;
    target.skill_name_tv = null;
    target.introduce_tv = null;
    target.voice_iv = null;
    target.style_rv = null;
    target.video_layout = null;
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.server_im_rv = null;
    target.server_d_layout = null;
    target.connection_tv = null;
    target.apply_tv = null;
    target.more_iv = null;
    target.style_layout = null;
    target.u_head_image1 = null;
    target.age_tv = null;
    target.vip_iv = null;
    target.price_layout = null;
    target.price_tv = null;
    target.spe_tv = null;
    target.t_tv = null;
    target.serv_tv = null;
    target.serv_tv1 = null;
    target.ti_layout = null;

    // Each listener is removed before its reference is cleared, because that reference is the
    // binding's only handle to the view. voice_layout never had an activity field at all.
    clickTitleIv.setOnClickListener(null);
    clickTitleIv = null;
    clickIvImage.setOnClickListener(null);
    clickIvImage = null;
    clickOffer.setOnClickListener(null);
    clickOffer = null;
    clickLeftIv.setOnClickListener(null);
    clickLeftIv = null;
    clickConnection.setOnClickListener(null);
    clickConnection = null;
    clickApply.setOnClickListener(null);
    clickApply = null;
    clickVoiceLayout.setOnClickListener(null);
    clickVoiceLayout = null;
  }
}
