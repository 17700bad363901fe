/*
 * Binds DsCome_Activity's view fields to views under a root view, the window's decor view by
 * default. Both the back icon and the right title text are clickable and route through debouncing
 * listeners to the same onViewClicked, which tells them apart by view id. unbind nulls the eight
 * bound fields and detaches both listeners, and it throws if called again.
 */
package com.tm.rentpomelo.dsview.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class DsCome_Activity_ViewBinding implements Unbinder {
    private DsCome_Activity target;

    /**
     * These two fields keep the two clickable views, back icon and right title text, so unbind can
     * detach their listeners.
     */
    private View view7f09006c;
    private View view7f09006e;

    @UiThread
    public DsCome_Activity_ViewBinding(DsCome_Activity target) {
        // Searches from the decor view, so the activity's content view must be in place first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DsCome_Activity_ViewBinding(final DsCome_Activity target, View source) {
        this.target = target;

        View view;
        // Fields with no click handler are looked up and cast in one step; a missing id or wrong
        // type fails at bind time.
        target.walletIv = Utils.findRequiredViewAsType(source, R.id.wallet_iv, "field 'walletIv'", ImageView.class);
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
        // Same pattern as the back icon: the same onViewClicked receives this view, and its switch
        // picks the detail-screen branch by id.
        view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv' and method 'onViewClicked'");
        target.activityTitleIncludeRightTv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        view7f09006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.walletLayout = Utils.findRequiredViewAsType(source, R.id.wallet_layout, "field 'walletLayout'", RelativeLayout.class);
        target.myBalanceTv = Utils.findRequiredViewAsType(source, R.id.my_balance_tv, "field 'myBalanceTv'", TextView.class);
        target.incomeLayout = Utils.findRequiredViewAsType(source, R.id.income_layout, "field 'incomeLayout'", LinearLayout.class);
        target.incomeRv = Utils.findRequiredViewAsType(source, R.id.income_rv, "field 'incomeRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DsCome_Activity target = this.target;
        // Prevents a second unbind, which would otherwise act on fields already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.walletIv = null;
        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.walletLayout = null;
        target.myBalanceTv = null;
        target.incomeLayout = null;
        target.incomeRv = null;

        // Listeners are removed after the fields are nulled, since these saved references still
        // point to the clickable views.
        view7f09006c.setOnClickListener(null);
        view7f09006c = null;
        view7f09006e.setOnClickListener(null);
        view7f09006e = null;
    }
}
