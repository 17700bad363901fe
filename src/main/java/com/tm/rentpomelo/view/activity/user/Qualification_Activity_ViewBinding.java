/*
 * Connects Qualification_Activity's annotated fields to the views of its layout, and sends clicks
 * on the back icon and on the 资质设置 text to onViewClicked. The constructor looks up each id under a
 * root view, casts it to the field's type and stores it, and fails if a view is missing or has the
 * wrong type. unbind undoes this once: it nulls the fields and removes both click listeners, and a
 * second call throws IllegalStateException.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Qualification_Activity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared in unbind; null marks the binding as already released.
     */
    private Qualification_Activity target;

    /**
     * Kept only so that unbind can remove the click listeners set on these two views.
     */
    private View leftIvView;
    private View rightTvView;

    @UiThread
    public Qualification_Activity_ViewBinding(Qualification_Activity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Qualification_Activity_ViewBinding(final Qualification_Activity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        leftIvView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, then hands the
        // view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv' and method 'onViewClicked'");
        target.activityTitleIncludeRightTv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        rightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.qualificationRv = Utils.findRequiredViewAsType(source, R.id.qualification_rv, "field 'qualificationRv'", RecyclerView.class);
        target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
        target.setting_layout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'setting_layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Qualification_Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call fails the check above.
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.qualificationRv = null;
        target.refreshFind = null;
        target.setting_layout = null;

        // Removing the listeners drops their references to the activity.
        leftIvView.setOnClickListener(null);
        leftIvView = null;
        rightTvView.setOnClickListener(null);
        rightTvView = null;
    }
}
