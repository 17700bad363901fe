/*
 * Connects UserSetting_activity's view fields and click handling to its layout. The constructor
 * looks up each required view by id under a root view, checks it against the field's declared type
 * and stores it on the activity. Thirteen of these views also get a debounced listener that
 * forwards every click to the activity's single onViewClicked method, and the binding keeps a
 * reference to each of them so the listener can be removed later. unbind reverses both steps and
 * may be called only once per binding.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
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

public class UserSetting_activity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private UserSetting_activity target;

    /**
     * Each of these thirteen fields holds a view that received a click listener and is kept only
     * so unbind can detach it; views bound without a click handler are not stored here.
     */
    private View view7f090a24;
    private View view7f090161;
    private View view7f090266;
    private View view7f090173;
    private View view7f09018d;
    private View view7f09069f;
    private View view7f090699;
    private View view7f090139;
    private View view7f090edf;
    private View view7f0905b6;
    private View view7f090666;
    private View view7f0903a5;
    private View view7f090269;

    /**
     * Uses the window's decor view as the search root, so it must be called after the activity's
     * content view is set; before that, the first lookup finds no view and throws.
     */
    public UserSetting_activity_ViewBinding(UserSetting_activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Views are bound in statement order, and a failed lookup or cast throws at that point: fields
     * bound earlier stay set, later ones stay untouched, and no binding object reaches the caller.
     */
    public UserSetting_activity_ViewBinding(final UserSetting_activity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, so each id is looked up
        // only once.
        View view;
        // The description string appears only in the exception message, either when no view with
        // that id is found or when castView finds the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.recycler, "field 'recycler' and method 'onViewClicked'");
        target.recycler = Utils.castView(view, R.id.recycler, "field 'recycler'", ImageView.class);
        view7f090a24 = view;
        // Each listener captures target, so the views keep the activity reachable until unbind
        // removes the listeners; DebouncingOnClickListener drops a repeat click that arrives
        // before the previous one has been handled, and this suppression is shared across all
        // debounced listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that need only a field use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onViewClicked'");
        target.allTv = Utils.castView(view, R.id.all_tv, "field 'allTv'", TextView.class);
        view7f090161 = view;
        // Every clickable view shares the same handler, so adding another one here also needs a
        // matching id case in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // RecyclerView and GridView fields are only looked up here; this class sets no adapters or
        // layout managers on them.
        target.LevelRv = Utils.findRequiredViewAsType(source, R.id.Level_rv, "field 'LevelRv'", RecyclerView.class);
        target.activity_user_layout = Utils.findRequiredViewAsType(source, R.id.activity_user_layout, "field 'activity_user_layout'", LinearLayout.class);
        target.signatureTv = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'signatureTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.change_sign_tv, "field 'change_sign_tv' and method 'onViewClicked'");
        target.change_sign_tv = Utils.castView(view, R.id.change_sign_tv, "field 'change_sign_tv'", TextView.class);
        view7f090266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field noScrollgridview is bound to the id gridview, so the field name and the layout
        // id differ.
        target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'noScrollgridview'", GridView.class);
        target.voide_gridview = Utils.findRequiredViewAsType(source, R.id.voide_gridview, "field 'voide_gridview'", GridView.class);
        view = Utils.findRequiredView(source, R.id.apply_tv, "field 'apply_tv' and method 'onViewClicked'");
        target.apply_tv = Utils.castView(view, R.id.apply_tv, "field 'apply_tv'", TextView.class);
        view7f090173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onViewClicked'");
        target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
        view7f09018d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These display fields get no listener, so this class forwards none of their taps to
        // onViewClicked.
        target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
        target.qq_tv = Utils.findRequiredViewAsType(source, R.id.qq_tv, "field 'qq_tv'", TextView.class);
        target.wei_tv = Utils.findRequiredViewAsType(source, R.id.wei_tv, "field 'wei_tv'", TextView.class);
        target.publish_tv = Utils.findRequiredViewAsType(source, R.id.publish_tv, "field 'publish_tv'", TextView.class);
        target.lx_layout = Utils.findRequiredViewAsType(source, R.id.lx_layout, "field 'lx_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.look_wei_tv, "field 'look_wei_tv' and method 'onViewClicked'");
        target.look_wei_tv = Utils.castView(view, R.id.look_wei_tv, "field 'look_wei_tv'", TextView.class);
        view7f09069f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.look_QQ_tv, "field 'look_QQ_tv' and method 'onViewClicked'");
        target.look_QQ_tv = Utils.castView(view, R.id.look_QQ_tv, "field 'look_QQ_tv'", TextView.class);
        view7f090699 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
        target.dt_rv = Utils.findRequiredViewAsType(source, R.id.dt_rv, "field 'dt_rv'", RecyclerView.class);
        target.publish_dt_layout = Utils.findRequiredViewAsType(source, R.id.publish_dt_layout, "field 'publish_dt_layout'", RelativeLayout.class);
        target.voice_layout = Utils.findRequiredViewAsType(source, R.id.voice_layout, "field 'voice_layout'", LinearLayout.class);
        target.two_tv = Utils.findRequiredViewAsType(source, R.id.two_tv, "field 'two_tv'", TextView.class);
        target.lx_tv = Utils.findRequiredViewAsType(source, R.id.lx_tv, "field 'lx_tv'", TextView.class);
        target.sc_phone_tv = Utils.findRequiredViewAsType(source, R.id.sc_phone_tv, "field 'sc_phone_tv'", TextView.class);
        target.phone_num_tv = Utils.findRequiredViewAsType(source, R.id.phone_num_tv, "field 'phone_num_tv'", TextView.class);
        // The field voice_tv is bound to the id yuyin_tv, so renaming the field or that id means
        // editing this line rather than relying on matching names.
        target.voice_tv = Utils.findRequiredViewAsType(source, R.id.yuyin_tv, "field 'voice_tv'", TextView.class);
        target.start_yy_iv = Utils.findRequiredViewAsType(source, R.id.start_yy_iv, "field 'start_yy_iv'", ImageView.class);
        target.yyy_tv = Utils.findRequiredViewAsType(source, R.id.yyy_tv, "field 'yyy_tv'", TextView.class);
        // ImageViews can be click targets as well; onViewClicked receives the ImageView itself, so
        // the handler has to tell it apart by id.
        view = Utils.findRequiredView(source, R.id.add_skill_iv, "field 'add_skill_iv' and method 'onViewClicked'");
        target.add_skill_iv = Utils.castView(view, R.id.add_skill_iv, "field 'add_skill_iv'", ImageView.class);
        view7f090139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sc_Level_tv = Utils.findRequiredViewAsType(source, R.id.sc_Level_tv, "field 'sc_Level_tv'", TextView.class);
        target.sc_video_tv = Utils.findRequiredViewAsType(source, R.id.sc_video_tv, "field 'sc_video_tv'", TextView.class);
        target.interest_rv = Utils.findRequiredViewAsType(source, R.id.interest_rv, "field 'interest_rv'", RecyclerView.class);
        // A whole RelativeLayout is the click target here, so taps anywhere inside it that no
        // child consumes reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.yy_layout, "field 'yy_layout' and method 'onViewClicked'");
        target.yy_layout = Utils.castView(view, R.id.yy_layout, "field 'yy_layout'", RelativeLayout.class);
        view7f090edf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sc_fb_tv = Utils.findRequiredViewAsType(source, R.id.sc_fb_tv, "field 'sc_fb_tv'", TextView.class);
        target.gift_rv = Utils.findRequiredViewAsType(source, R.id.gift_rv, "field 'gift_rv'", RecyclerView.class);
        target.gift_layout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'gift_layout'", RelativeLayout.class);
        target.gift_num_tv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'gift_num_tv'", TextView.class);
        target.lm_tv = Utils.findRequiredViewAsType(source, R.id.lm_tv, "field 'lm_tv'", TextView.class);
        target.invite_price_tv = Utils.findRequiredViewAsType(source, R.id.invite_price_tv, "field 'invite_price_tv'", TextView.class);
        target.spec_tv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'spec_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jiedian_tv, "field 'jiedian_tv' and method 'onViewClicked'");
        target.jiedian_tv = Utils.castView(view, R.id.jiedian_tv, "field 'jiedian_tv'", TextView.class);
        view7f0905b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.true_iv = Utils.findRequiredViewAsType(source, R.id.true_iv, "field 'true_iv'", ImageView.class);
        // The same pattern applied to a LinearLayout container; the cast fails at bind time if the
        // layout declares this id as another view class.
        view = Utils.findRequiredView(source, R.id.ll_rzViewBtn, "field 'll_rzViewBtn' and method 'onViewClicked'");
        target.ll_rzViewBtn = Utils.castView(view, R.id.ll_rzViewBtn, "field 'll_rzViewBtn'", LinearLayout.class);
        view7f090666 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.need_layout = Utils.findRequiredViewAsType(source, R.id.need_layout, "field 'need_layout'", RelativeLayout.class);
        // dynamic_layout and change_user_tv have no field on the activity: the binding keeps the
        // view only so its listener can be removed, and the description names only the method.
        view = Utils.findRequiredView(source, R.id.dynamic_layout, "method 'onViewClicked'");
        view7f0903a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last listener bound, and unbind removes the listeners in the same order they
        // are added here.
        view = Utils.findRequiredView(source, R.id.change_user_tv, "method 'onViewClicked'");
        view7f090269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * May be called at most once per binding; afterwards the activity's view fields are null, and
     * any code that still reads them gets null.
     */
    @Override
    public void unbind() {
        UserSetting_activity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so the binding stops referencing the activity even
        // if a later step throws.
        this.target = null;

        // Nulling each view field lets the activity outlive the view hierarchy without holding
        // references to its old views.
        target.recycler = null;
        target.userName = null;
        target.addressTv = null;
        target.allTv = null;
        target.LevelRv = null;
        target.activity_user_layout = null;
        target.signatureTv = null;
        target.change_sign_tv = null;
        target.noScrollgridview = null;
        target.voide_gridview = null;
        target.apply_tv = null;
        target.back_iv = null;
        target.age_tv = null;
        target.qq_tv = null;
        target.wei_tv = null;
        target.publish_tv = null;
        target.lx_layout = null;
        target.look_wei_tv = null;
        target.look_QQ_tv = null;
        target.vip_iv = null;
        target.dt_rv = null;
        target.publish_dt_layout = null;
        target.voice_layout = null;
        target.two_tv = null;
        target.lx_tv = null;
        target.sc_phone_tv = null;
        target.phone_num_tv = null;
        target.voice_tv = null;
        target.start_yy_iv = null;
        target.yyy_tv = null;
        target.add_skill_iv = null;
        target.sc_Level_tv = null;
        target.sc_video_tv = null;
        target.interest_rv = null;
        target.yy_layout = null;
        target.sc_fb_tv = null;
        target.gift_rv = null;
        target.gift_layout = null;
        target.gift_num_tv = null;
        target.lm_tv = null;
        target.invite_price_tv = null;
        target.spec_tv = null;
        target.jiedian_tv = null;
        target.true_iv = null;
        target.ll_rzViewBtn = null;
        target.need_layout = null;

        // Removing each listener breaks the chain from view to listener to activity, and then the
        // stored view reference is dropped; these views are non-null here because the constructor
        // either set all of them or threw.
        view7f090a24.setOnClickListener(null);
        view7f090a24 = null;
        view7f090161.setOnClickListener(null);
        view7f090161 = null;
        view7f090266.setOnClickListener(null);
        view7f090266 = null;
        view7f090173.setOnClickListener(null);
        view7f090173 = null;
        view7f09018d.setOnClickListener(null);
        view7f09018d = null;
        view7f09069f.setOnClickListener(null);
        view7f09069f = null;
        view7f090699.setOnClickListener(null);
        view7f090699 = null;
        view7f090139.setOnClickListener(null);
        view7f090139 = null;
        view7f090edf.setOnClickListener(null);
        view7f090edf = null;
        view7f0905b6.setOnClickListener(null);
        view7f0905b6 = null;
        view7f090666.setOnClickListener(null);
        view7f090666 = null;
        view7f0903a5.setOnClickListener(null);
        view7f0903a5 = null;
        view7f090269.setOnClickListener(null);
        view7f090269 = null;
    }
}
