/*
 * Connects an AttentionActivity's title views, refresh layout and list to the views with matching
 * ids. It also forwards clicks on the left title image to onViewClicked. The constructor stores
 * every view on the target. unbind, allowed once, clears those fields and then detaches the click
 * listener.
 */
package com.tm.rentpomelo.view.activity.newActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class AttentionActivity_ViewBinding implements Unbinder {
    private AttentionActivity target;

    /**
     * Kept apart from the target field so the listener can be detached after that field is nulled.
     */
    private View view7f090128;

    public AttentionActivity_ViewBinding(AttentionActivity target) {
        // The decor view is used as the search root, so the activity's layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    public AttentionActivity_ViewBinding(final AttentionActivity target, View source) {
        this.target = target;

        View view;
        // This view serves both a field and a click method, so it is fetched untyped first and
        // cast separately; a missing id throws with this description.
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        view7f090128 = view;
        // Clicks pass through a debouncer that ignores repeats arriving before its main-thread
        // reset, so one back tap cannot call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Lookups throw if a view is missing or has another type, so a layout mismatch fails at
        // bind time.
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
        target.first_child_rv = Utils.findRequiredViewAsType(source, R.id.first_child_rv, "field 'first_child_rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AttentionActivity target = this.target;
        // A null target means unbind already ran; calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.refreshFind = null;
        target.first_child_rv = null;

        // Clearing the listener removes the last path from the view back to the activity held by
        // the anonymous class.
        view7f090128.setOnClickListener(null);
        view7f090128 = null;
    }
}
