/*
 * Binds Frist_Child_List_Activity's views by id and sets up its click handling. The constructor
 * assigns 18 activity fields. It attaches debounced listeners to six of those views: the left
 * icon, right_image, publish_layout, lx_tv, lx_layout and si_tv. All six forward to the one
 * onViewClicked, which must tell them apart by view id. unbind nulls every field, then detaches
 * and forgets the six listener views. A second call throws.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Frist_Child_List_Activity_ViewBinding implements Unbinder {

    /**
     * Null once unbind has run; it is the guard against unbinding twice.
     */
    private Frist_Child_List_Activity target;
    /**
     * Each of these six fields holds a view that has a click listener, so unbind can still reach
     * it after the activity's matching field is nulled.
     */
    private View leftIvView;
    private View rightImageView;
    private View publishLayoutView;
    private View lxTvView;
    private View lxLayoutView;
    private View siTvView;

    public Frist_Child_List_Activity_ViewBinding(Frist_Child_List_Activity target) {
        // The decor view spans the whole window, so ids in included title layouts are found too.
        // The content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public Frist_Child_List_Activity_ViewBinding(final Frist_Child_List_Activity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing. The description string appears in that
        // exception to name the field and method.
        View view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        // castView throws if the element is not an ImageView, so a layout type change must be
        // matched here.
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        leftIvView = view;
        // Debouncing drops a repeat click that arrives before the previous one has been handled,
        // so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The center text, right text and right icon are bound as plain fields with no listener,
        // so taps on them do not reach onViewClicked.
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
        // Second clickable view; it shares the same onViewClicked handler as the back icon.
        View view1 = Utils.findRequiredView(source, R.id.right_image, "field 'rightImage' and method 'onViewClicked'");
        target.rightImage = Utils.castView(view1, R.id.right_image, "field 'rightImage'", ImageView.class);
        rightImageView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These five views are bound without listeners, and each lookup throws if the id or type
        // does not match.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.hotListRv = Utils.findRequiredViewAsType(source, R.id.hot_list_rv, "field 'hotListRv'", RecyclerView.class);
        target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
        target.first_child_layout = Utils.findRequiredViewAsType(source, R.id.first_child_layout, "field 'first_child_layout'", RelativeLayout.class);
        target.invite_no_layout = Utils.findRequiredViewAsType(source, R.id.invite_no_layout, "field 'invite_no_layout'", LinearLayout.class);
        // publish_layout must be a LinearLayout in the layout, or castView throws.
        View view2 = Utils.findRequiredView(source, R.id.publish_layout, "field 'publish_layout' and method 'onViewClicked'");
        target.publish_layout = Utils.castView(view2, R.id.publish_layout, "field 'publish_layout'", LinearLayout.class);
        publishLayoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.new_layout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'new_layout'", RelativeLayout.class);
        // lx_tv is clickable, while lx_tv2, lx_tv11 and lx_tv12 below are bound only as fields.
        View view3 = Utils.findRequiredView(source, R.id.lx_tv, "field 'lx_tv' and method 'onViewClicked'");
        target.lx_tv = Utils.castView(view3, R.id.lx_tv, "field 'lx_tv'", TextView.class);
        lxTvView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lx_tv2 = Utils.findRequiredViewAsType(source, R.id.lx_tv2, "field 'lx_tv2'", TextView.class);
        target.lx_tv11 = Utils.findRequiredViewAsType(source, R.id.lx_tv11, "field 'lx_tv11'", TextView.class);
        target.lx_tv12 = Utils.findRequiredViewAsType(source, R.id.lx_tv12, "field 'lx_tv12'", TextView.class);
        // The whole lx_layout container is also clickable, separate from lx_tv.
        View view4 = Utils.findRequiredView(source, R.id.lx_layout, "field 'lx_layout' and method 'onViewClicked'");
        target.lx_layout = Utils.castView(view4, R.id.lx_layout, "field 'lx_layout'", RelativeLayout.class);
        lxLayoutView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last click target; si_tv is both stored in the activity and wired to onViewClicked.
        View view5 = Utils.findRequiredView(source, R.id.si_tv, "field 'si_tv' and method 'onViewClicked'");
        target.si_tv = Utils.castView(view5, R.id.si_tv, "field 'si_tv'", TextView.class);
        siTvView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Frist_Child_List_Activity target = this.target;
        // Guards against a second unbind, which would otherwise reach the already-nulled listener
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so even a partial failure leaves the binding marked as
        // used.
        this.target = null;

        // Nulls all 18 fields so the activity stops referencing its views.
        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.rightImage = null;
        target.titleLayout = null;
        target.hotListRv = null;
        target.refreshFind = null;
        target.first_child_layout = null;
        target.invite_no_layout = null;
        target.publish_layout = null;
        target.new_layout = null;
        target.lx_tv = null;
        target.lx_tv2 = null;
        target.lx_tv11 = null;
        target.lx_tv12 = null;
        target.lx_layout = null;
        target.si_tv = null;

        // Detaches each of the six listeners, since every listener's anonymous class holds the
        // activity as target.
        leftIvView.setOnClickListener(null);
        leftIvView = null;
        rightImageView.setOnClickListener(null);
        rightImageView = null;
        publishLayoutView.setOnClickListener(null);
        publishLayoutView = null;
        lxTvView.setOnClickListener(null);
        lxTvView = null;
        lxLayoutView.setOnClickListener(null);
        lxLayoutView = null;
        siTvView.setOnClickListener(null);
        siTvView = null;
    }
}
