/*
 * Looks up the views of a PrivatePublish_Activity inside a root view, stores them in the
 * activity's fields, and routes clicks on the left title icon, the right title text and
 * yuyin_layout to the activity's onViewClicked. The three clickable views are also kept in this
 * object's own fields so unbind can detach their listeners. Every lookup is required, so the
 * binding must be built after the layout is set, and unbind may run only once.
 */
package com.tm.rentpomelo.view.activity.newActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class PrivatePublish_Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the binding as already released.
     */
    private PrivatePublish_Activity target;

    private View view7f090128;
    private View view7f09012a;
    private View view7f090edc;

    /**
     * Uses the window's decor view as the search root, so views anywhere in the activity's layout
     * are found.
     */
    public PrivatePublish_Activity_ViewBinding(PrivatePublish_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivatePublish_Activity_ViewBinding(final PrivatePublish_Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout, so creating the binding
        // breaks on a layout without this view; the string names the field and method for that
        // error.
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        view7f090128 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv' and method 'onViewClicked'");
        target.activityTitleIncludeRightTv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        view7f09012a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text field only gets a field reference here and no click listener.
        target.private_edt = Utils.findRequiredViewAsType(source, R.id.private_edt, "field 'private_edt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.yuyin_layout, "field 'yuyin_layout' and method 'onViewClicked'");
        target.yuyin_layout = Utils.castView(view, R.id.yuyin_layout, "field 'yuyin_layout'", RelativeLayout.class);
        view7f090edc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PrivatePublish_Activity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.private_edt = null;
        target.yuyin_layout = null;

        // Removing the listeners drops the references the anonymous listeners hold to the
        // activity.
        view7f090128.setOnClickListener(null);
        view7f090128 = null;
        view7f09012a.setOnClickListener(null);
        view7f09012a = null;
        view7f090edc.setOnClickListener(null);
        view7f090edc = null;
    }
}
