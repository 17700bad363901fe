/*
 * Connects the detail screen's views to the fields of a TagsList2DetailActivity and routes the
 * title bar's left image clicks to its onViewClicked method. The constructor looks up each view by
 * id in the source view and stores it on the target. The left image is also kept in its own field
 * so that unbind can detach its click listener. unbind must be called at most once: it clears
 * every bound field on the target and then removes that listener.
 */
package com.tm.rentpomelo.view.activity.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;

public class TagsList2DetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it is set to null by unbind, and a null value here
     * marks the bindings as already cleared.
     */
    private TagsList2DetailActivity target;

    /**
     * Keeps the clickable left image view after its target field has been cleared, so unbind can
     * still reach it to remove the listener.
     */
    private View view7f090128;

    public TagsList2DetailActivity_ViewBinding(TagsList2DetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public TagsList2DetailActivity_ViewBinding(final TagsList2DetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the quoted description goes into that
        // error message; the id appears twice because one view serves both a field and a click
        // method.
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        view7f090128 = view;
        // DebouncingOnClickListener drops extra clicks that arrive before its reset runs on the
        // main thread, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each typed lookup fails with an exception if the view is missing or is not of the stated
        // class, so a layout change surfaces here, not later as a null.
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
        target.uHeadImage1 = Utils.findRequiredViewAsType(source, R.id.u_head_image1, "field 'uHeadImage1'", SVGAImageView.class);
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", TextView.class);
        target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
        target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
        target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.im_rv = Utils.findRequiredViewAsType(source, R.id.im_rv, "field 'im_rv'", RecyclerView.class);
        target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'createTimeTv'", TextView.class);
        target.headRv = Utils.findRequiredViewAsType(source, R.id.head_rv, "field 'headRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TagsList2DetailActivity target = this.target;
        // A second call fails fast instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields so that a repeat call hits the check above.
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.titleLayout = null;
        target.headIv = null;
        target.uHeadImage1 = null;
        target.headLayout = null;
        target.nameTv = null;
        target.describeTv = null;
        target.stateTv = null;
        target.vipIv = null;
        target.ageTv = null;
        target.contentTv = null;
        target.im_rv = null;
        target.createTimeTv = null;
        target.headRv = null;

        // The listener is removed through the kept reference, since the target's own field was
        // nulled above; this drops the anonymous listener's hold on the activity.
        view7f090128.setOnClickListener(null);
        view7f090128 = null;
    }
}
