/*
 * Connects LabelActivity's title bar views and its tag list to the activity's fields. The left
 * title icon and the right title text both get debouncing click listeners that forward to
 * onViewClicked. That is how back and Done reach the activity. unbind nulls the fields and then
 * detaches both listeners, and it throws if the bindings were already cleared.
 */
package com.tm.rentpomelo.view.activity.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class LabelActivity_ViewBinding implements Unbinder {
    private LabelActivity target;

    /**
     * Left title icon, kept so unbind can remove its listener.
     */
    private View view7f090128;

    /**
     * Right title text, the Done button, kept so unbind can remove its listener.
     */
    private View view7f09012a;

    public LabelActivity_ViewBinding(LabelActivity target) {
        // Requires the layout to be set already, because the views are searched from the window's
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LabelActivity_ViewBinding(final LabelActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        view7f090128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
              }
        });
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        // Unlike in the message list, the right title text is clickable here because it is
        // LabelActivity's Done button.
        view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv' and method 'onViewClicked'");
        target.activityTitleIncludeRightTv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        view7f09012a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
              }
        });
        target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
        // The list is bound without a listener, since item taps are handled through the adapter.
        target.labelRv = Utils.findRequiredViewAsType(source, R.id.label_rv, "field 'labelRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LabelActivity target = this.target;
        // A repeated unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.labelRv = null;

        // Both listeners capture the target, so they are removed to release the activity.
        view7f090128.setOnClickListener(null);
        view7f090128 = null;
        view7f09012a.setOnClickListener(null);
        view7f09012a = null;
    }
}
