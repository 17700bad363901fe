/*
 * Binds Search_Result_Activity's annotated view fields to views found by id under a root view, and
 * routes clicks on the back button to onViewClicked. unbind undoes both. The constructor needs the
 * activity's layout already set, because each lookup is a required one.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Search_Result_Activity_ViewBinding implements Unbinder {
    private Search_Result_Activity target;

    private View activityTitleIncludeLeftIvView;

    /**
     * Uses the window's decor view as the root, so the whole activity layout is searched.
     */
    public Search_Result_Activity_ViewBinding(Search_Result_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Search_Result_Activity_ViewBinding(final Search_Result_Activity target, View source) {
        this.target = target;

        View view;
        // The back button view is kept in activityTitleIncludeLeftIvView so that unbind can remove
        // its listener later. DebouncingOnClickListener drops repeated clicks that come in quick
        // succession.
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        activityTitleIncludeLeftIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
        target.searchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'searchResultRv'", RecyclerView.class);
        target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
        target.invite_no_layout = Utils.findRequiredViewAsType(source, R.id.invite_no_layout, "field 'invite_no_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Search_Result_Activity target = this.target;
        // target is cleared on the first call, so a second unbind throws. The fields are nulled so
        // the activity no longer holds the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.searchResultRv = null;
        target.refreshFind = null;
        target.invite_no_layout = null;

        // Removing the listener cuts the click path from the button back to the activity.
        activityTitleIncludeLeftIvView.setOnClickListener(null);
        activityTitleIncludeLeftIvView = null;
    }
}
