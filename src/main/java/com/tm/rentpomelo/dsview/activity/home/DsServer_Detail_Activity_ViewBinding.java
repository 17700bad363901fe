/*
 * Binds DsServer_Detail_Activity's twenty-seven view fields to its layout through Butter Knife and
 * sends clicks from seven of them to the activity's single onViewClicked, which must tell them
 * apart by view id. Each clickable view is stored twice: in the activity's field and in a private
 * holder here, so unbind can still reach it after nulling the activity's references. The
 * constructor must run after the layout is in the window. unbind may run only once, and afterwards
 * all of the activity's bound fields are null.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;

public class DsServer_Detail_Activity_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind, and a null here is how a repeated unbind is detected.
     */
    private DsServer_Detail_Activity target;

    /**
     * One holder per clickable view. Each is non-null between construction and unbind, and unbind
     * dereferences all of them without null checks.
     */
    private View viewServerTitleIv;
    private View viewServerIvImage;
    private View viewOfferTv;
    private View viewVoiceIv;
    private View viewTitleIncludeLeftIv;
    private View viewConnectionTv;
    private View viewApplyTv;

    public DsServer_Detail_Activity_ViewBinding(DsServer_Detail_Activity target) {
        // Uses the decor view as the search root, which holds the bound ids only once the
        // activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * All seven listeners forward to the same onViewClicked, so the activity can distinguish them
     * only by p0's id. Adding a clickable view means adding both its listener here and its reset
     * in unbind.
     */
    public DsServer_Detail_Activity_ViewBinding(final DsServer_Detail_Activity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found with findRequiredView and then cast with castView, rather than
        // with findRequiredViewAsType, because the untyped view is also needed for the listener
        // and the holder field. The cast fails with the given description if the layout uses
        // another widget type.
        view = Utils.findRequiredView(source, R.id.server_title_iv, "field 'serverTitleIv' and method 'onViewClicked'");
        target.serverTitleIv = Utils.castView(view, R.id.server_title_iv, "field 'serverTitleIv'", ImageView.class);
        viewServerTitleIv = view;
        // DebouncingOnClickListener suppresses a click that arrives right after another before
        // calling doClick, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.server_iv_image, "field 'serverIvImage' and method 'onViewClicked'");
        target.serverIvImage = Utils.castView(view, R.id.server_iv_image, "field 'serverIvImage'", ImageView.class);
        viewServerIvImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views use findRequiredViewAsType, which combines lookup and type check, and
        // they need no holder because no listener is attached.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.onlineTv = Utils.findRequiredViewAsType(source, R.id.online_tv, "field 'onlineTv'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.offer_tv, "field 'offer_tv' and method 'onViewClicked'");
        target.offer_tv = Utils.castView(view, R.id.offer_tv, "field 'offer_tv'", TextView.class);
        viewOfferTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.class_tv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'class_tv'", TextView.class);
        target.skill_name_tv = Utils.findRequiredViewAsType(source, R.id.skill_name_tv, "field 'skill_name_tv'", TextView.class);
        target.introduce_tv = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'introduce_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.voice_tv, "field 'voice_iv' and method 'onViewClicked'");
        target.voice_iv = Utils.castView(view, R.id.voice_tv, "field 'voice_iv'", TextView.class);
        viewVoiceIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.style_rv = Utils.findRequiredViewAsType(source, R.id.style_rv, "field 'style_rv'", RecyclerView.class);
        target.video_layout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'video_layout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        viewTitleIncludeLeftIv = view;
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
        viewConnectionTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.job_tv = Utils.findRequiredViewAsType(source, R.id.job_tv, "field 'job_tv'", TextView.class);
        target.interest_tv = Utils.findRequiredViewAsType(source, R.id.interest_tv, "field 'interest_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.apply_tv, "field 'apply_tv' and method 'onViewClicked'");
        target.apply_tv = Utils.castView(view, R.id.apply_tv, "field 'apply_tv'", TextView.class);
        viewApplyTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.more_iv = Utils.findRequiredViewAsType(source, R.id.more_iv, "field 'more_iv'", ImageView.class);
        target.style_layout = Utils.findRequiredViewAsType(source, R.id.style_layout, "field 'style_layout'", LinearLayout.class);
        // Bound as an SVGAImageView from the svgaplayer library, so the layout must declare that
        // widget type or a subclass of it.
        target.u_head_image1 = Utils.findRequiredViewAsType(source, R.id.u_head_image1, "field 'u_head_image1'", SVGAImageView.class);
        target.sex_iv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sex_iv'", ImageView.class);
        target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        DsServer_Detail_Activity target = this.target;
        // Throwing here makes a second unbind fail loudly instead of reaching the holders below,
        // which are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the binding holds no reference to the activity once
        // unbind returns.
        this.target = null;

        // Nulling the activity's fields lets the view tree be released even if the activity object
        // lives on. Any code that reads these fields after unbind gets null.
        target.serverTitleIv = null;
        target.serverIvImage = null;
        target.nameTv = null;
        target.onlineTv = null;
        target.bottomLayout = null;
        target.offer_tv = null;
        target.class_tv = null;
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
        target.job_tv = null;
        target.interest_tv = null;
        target.apply_tv = null;
        target.more_iv = null;
        target.style_layout = null;
        target.u_head_image1 = null;
        target.sex_iv = null;
        target.vip_iv = null;

        // The listeners are anonymous classes that capture target, so each one is removed and its
        // holder cleared to keep the views from holding the activity reachable.
        viewServerTitleIv.setOnClickListener(null);
        viewServerTitleIv = null;
        viewServerIvImage.setOnClickListener(null);
        viewServerIvImage = null;
        viewOfferTv.setOnClickListener(null);
        viewOfferTv = null;
        viewVoiceIv.setOnClickListener(null);
        viewVoiceIv = null;
        viewTitleIncludeLeftIv.setOnClickListener(null);
        viewTitleIncludeLeftIv = null;
        viewConnectionTv.setOnClickListener(null);
        viewConnectionTv = null;
        viewApplyTv.setOnClickListener(null);
        viewApplyTv = null;
    }
}
