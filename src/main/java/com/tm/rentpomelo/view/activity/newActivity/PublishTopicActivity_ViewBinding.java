/*
 * Looks up the views of a PublishTopicActivity inside a root view, assigns them to the activity's
 * fields, and sends clicks on the left title icon, the right title text and the text field
 * private_edt to the activity's onViewClicked. The three clickable views are also kept in this
 * object's own fields so unbind can detach their listeners, while phoneRv and publsh_tv are only
 * assigned. Every lookup is required, so the binding must be built after the layout is set, and
 * unbind may run only once.
 */
package com.tm.rentpomelo.view.activity.newActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class PublishTopicActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the binding as already released.
     */
    private PublishTopicActivity target;

    private View view7f090128;
    private View view7f09012a;
    private View view7f0908a3;

    public PublishTopicActivity_ViewBinding(PublishTopicActivity target) {
        // Searches from the window's decor view, so views anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public PublishTopicActivity_ViewBinding(final PublishTopicActivity target, View source) {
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
        // The text field also forwards clicks, but onViewClicked has no case for its id, so such a
        // click changes nothing there.
        view = Utils.findRequiredView(source, R.id.private_edt, "field 'private_edt' and method 'onViewClicked'");
        target.private_edt = Utils.castView(view, R.id.private_edt, "field 'private_edt'", EditText.class);
        view7f0908a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.phoneRv = Utils.findRequiredViewAsType(source, R.id.phone_rv, "field 'phoneRv'", RecyclerView.class);
        target.publsh_tv = Utils.findRequiredViewAsType(source, R.id.publsh_tv, "field 'publsh_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        PublishTopicActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.private_edt = null;
        target.phoneRv = null;
        target.publsh_tv = null;

        // Removing the listeners drops the references the anonymous listeners hold to the
        // activity.
        view7f090128.setOnClickListener(null);
        view7f090128 = null;
        view7f09012a.setOnClickListener(null);
        view7f09012a = null;
        view7f0908a3.setOnClickListener(null);
        view7f0908a3 = null;
    }
}
