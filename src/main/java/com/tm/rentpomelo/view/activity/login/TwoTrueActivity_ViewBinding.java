/*
 * Connects TwoTrueActivity's annotated fields to views in its layout. The constructor looks up
 * each required view and casts it to the field's type. It gives the left title icon and login_tv
 * debounced listeners that call target.onViewClicked. It keeps those two views so that unbind,
 * which may run only once, can detach the listeners and null every bound field.
 */
package com.tm.rentpomelo.view.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class TwoTrueActivity_ViewBinding implements Unbinder {
    private TwoTrueActivity target;
    private View view7f090128;
    private View view7f090692;

    public TwoTrueActivity_ViewBinding(TwoTrueActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public TwoTrueActivity_ViewBinding(final TwoTrueActivity target, View source) {
        this.target = target;

        View view;
        // This one lookup both fills the field and supplies the view for the click handler; the
        // quoted text appears in the error if the view is missing.
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        view7f090128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These title views only fill fields; a missing id or the wrong view type throws at bind
        // time.
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
        target.comple_iv = Utils.findRequiredViewAsType(source, R.id.comple_iv, "field 'comple_iv'", ImageView.class);
        target.shoushiExampleIv = Utils.findRequiredViewAsType(source, R.id.shoushi_example_iv, "field 'shoushiExampleIv'", ImageView.class);
        target.upHeadLayout = Utils.findRequiredViewAsType(source, R.id.up_head_layout, "field 'upHeadLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
        target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
        view7f090692 = view;
        // Clicks on login_tv reach onViewClicked, whose login_tv case opens the camera.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.true_verify_layout = Utils.findRequiredViewAsType(source, R.id.true_verify_layout, "field 'true_verify_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TwoTrueActivity target = this.target;
        // Calling unbind a second time throws here, because target was already set to null by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.comple_iv = null;
        target.shoushiExampleIv = null;
        target.upHeadLayout = null;
        target.loginTv = null;
        target.true_verify_layout = null;

        // Removing the listeners frees the anonymous listeners that hold the activity.
        view7f090128.setOnClickListener(null);
        view7f090128 = null;
        view7f090692.setOnClickListener(null);
        view7f090692 = null;
    }
}
