/*
 * Connects True_Verify_Activity to its layout. The constructor finds each required view under the
 * source view and stores it in the activity's fields. It gives four views debounced click
 * listeners that all call target.onViewClicked, which tells them apart by the view passed in. It
 * keeps those four views in its own fields so that unbind, which may run only once, can detach the
 * listeners and null the activity's fields.
 */
package com.tm.rentpomelo.view.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class True_Verify_Activity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as already cleared.
     */
    private True_Verify_Activity target;
    /**
     * Kept only so unbind can remove the click listener from next_tv; the same holds for the next
     * three view fields.
     */
    private View view7f0907bf;
    private View view7f090495;
    private View view7f090c1c;
    private View view7f090128;

    public True_Verify_Activity_ViewBinding(True_Verify_Activity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public True_Verify_Activity_ViewBinding(final True_Verify_Activity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is not a TextView; the quoted text names the
        // field in that error.
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.next_tv, "field 'next_tv' and method 'onViewClicked'");
        target.next_tv = Utils.castView(view, R.id.next_tv, "field 'next_tv'", TextView.class);
        view7f0907bf = view;
        // The debouncing listener merges rapid repeated taps into one call, so onViewClicked does
        // not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.head_iv, "field 'head_iv' and method 'onViewClicked'");
        target.head_iv = Utils.castView(view, R.id.head_iv, "field 'head_iv'", ImageView.class);
        view7f090495 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tiaoguo_tv, "field 'tiaoguo_tv' and method 'onViewClicked'");
        target.tiaoguo_tv = Utils.castView(view, R.id.tiaoguo_tv, "field 'tiaoguo_tv'", TextView.class);
        view7f090c1c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The left title icon gets no field, only a click handler, so unbind needs only to detach
        // its listener.
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
        view7f090128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        True_Verify_Activity target = this.target;
        // A second unbind call fails here instead of calling setOnClickListener on views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityTitleIncludeCenterTv = null;
        target.next_tv = null;
        target.head_iv = null;
        target.tiaoguo_tv = null;

        // Removing the listeners drops the anonymous listeners that capture target, so the views
        // no longer hold the activity.
        view7f0907bf.setOnClickListener(null);
        view7f0907bf = null;
        view7f090495.setOnClickListener(null);
        view7f090495 = null;
        view7f090c1c.setOnClickListener(null);
        view7f090c1c = null;
        view7f090128.setOnClickListener(null);
        view7f090128 = null;
    }
}
