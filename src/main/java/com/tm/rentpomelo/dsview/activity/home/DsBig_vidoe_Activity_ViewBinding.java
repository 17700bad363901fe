/*
 * Binds DsBig_vidoe_Activity's view fields to views found under a root view, the window's decor
 * view by default, and sends clicks on the back icon through a debouncing listener to the
 * activity's onViewClicked. unbind reverses this by nulling every bound field and removing the
 * click listener, and a second call throws.
 */
package com.tm.rentpomelo.dsview.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class DsBig_vidoe_Activity_ViewBinding implements Unbinder {
    private DsBig_vidoe_Activity target;

    /**
     * Keeps the clickable back-icon view so unbind can remove its listener after the target's
     * fields are nulled.
     */
    private View view7f09006c;

    @UiThread
    public DsBig_vidoe_Activity_ViewBinding(DsBig_vidoe_Activity target) {
        // Uses the decor view as the search root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DsBig_vidoe_Activity_ViewBinding(final DsBig_vidoe_Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent; the message names both the field and the
        // click method that need it.
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        view7f09006c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
        target.includeLayout = Utils.findRequiredViewAsType(source, R.id.include_layout, "field 'includeLayout'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.big_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DsBig_vidoe_Activity target = this.target;
        // Guards against a second unbind, since the target and the click view are nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.includeLayout = null;
        target.viewPager = null;

        view7f09006c.setOnClickListener(null);
        view7f09006c = null;
    }
}
