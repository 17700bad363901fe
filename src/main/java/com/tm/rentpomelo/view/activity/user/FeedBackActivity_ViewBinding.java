/*
 * Connects FeedBackActivity's annotated fields and its click handler to the layout. The
 * constructor finds each required view in source, assigns it to the matching activity field, and
 * gives the back button, the type row and the submit button a DebouncingOnClickListener that
 * forwards to onViewClicked. The three clickable views are kept here so unbind can remove their
 * listeners, and unbind may run only once.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.MyGridView;

public class FeedBackActivity_ViewBinding implements Unbinder {

    private FeedBackActivity target;

    private View upLayoutView;
    private View activityTitleLeftIvView;
    private View affirmTvView;

    /**
     * With no explicit source view, the window's decor view is searched, so the content layout
     * must already be set.
     */
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source,
                R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'",
                TextView.class);
        target.noScrollgridview = Utils.findRequiredViewAsType(source,
                R.id.gridview, "field 'noScrollgridview'", MyGridView.class);
        target.feed_layout = Utils.findRequiredViewAsType(source,
                R.id.feed_layout, "field 'feed_layout'", RelativeLayout.class);
        // up_layout is both a field and a click target, so it is found once, then cast, and that
        // same view gets the listener.
        View upl=Utils.findRequiredView(source, R.id.up_layout, "field 'up_layout' and method 'onViewClicked'");
        target.up_layout = Utils.castView(upl, R.id.up_layout, "field 'up_layout'", LinearLayout.class);
       upLayoutView=upl;
        upl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.type_tv=Utils.findRequiredViewAsType(source, R.id.type_tv,"field 'type_tv'", TextView.class);
        target.report_edt = Utils.findRequiredViewAsType(source,R.id.report_edt,"field 'report_edt'",EditText.class);
        // The back and submit views bind only a click, not a field.
        activityTitleLeftIvView = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
        activityTitleLeftIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        affirmTvView = Utils.findRequiredView(source, R.id.affirm_tv, "method 'onViewClicked'");
         affirmTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityTitleIncludeCenterTv = null;
        target.noScrollgridview = null;
        target.feed_layout = null;
        target.up_layout = null;
        target.type_tv = null;
        target.report_edt = null;

        // The listeners are removed so the views no longer hold the anonymous classes that point
        // back at the activity.
        upLayoutView.setOnClickListener(null);
        upLayoutView = null;

        activityTitleLeftIvView.setOnClickListener(null);
        activityTitleLeftIvView = null;
        affirmTvView.setOnClickListener(null);
        affirmTvView = null;
    }
}
