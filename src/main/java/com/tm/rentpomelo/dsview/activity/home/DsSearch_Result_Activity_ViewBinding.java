/*
 * Wires DsSearch_Result_Activity's view fields to the views in its layout through Butter Knife's
 * Unbinder contract, and sends clicks on the title bar's left icon to the activity's
 * onViewClicked. The two-argument constructor does every lookup at once, and unbind reverses them
 * and may run only once.
 */
package com.tm.rentpomelo.dsview.activity.home;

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

public class DsSearch_Result_Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind is detected and rejected.
     */
    private DsSearch_Result_Activity target;

    /**
     * Kept apart from the activity's own field so that unbind can still detach the listener after
     * the activity's references are cleared.
     */
    private View viewTitleIncludeLeftIv;

    public DsSearch_Result_Activity_ViewBinding(DsSearch_Result_Activity target) {
        // Searches from the window's decor view, so the activity's layout must already be set or
        // every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public DsSearch_Result_Activity_ViewBinding(final DsSearch_Result_Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception carrying this description if the id is absent, so a
        // layout missing any bound view fails here at bind time rather than later in use.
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
        target.searchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'searchResultRv'", RecyclerView.class);
        target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
        target.invite_no_layout = Utils.findRequiredViewAsType(source, R.id.invite_no_layout, "field 'invite_no_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DsSearch_Result_Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.searchResultRv = null;
        target.refreshFind = null;
        target.invite_no_layout = null;

        // Detaching the listener drops its captured reference to the activity, which the view
        // could otherwise keep reachable.
        viewTitleIncludeLeftIv.setOnClickListener(null);
        viewTitleIncludeLeftIv = null;
    }
}
