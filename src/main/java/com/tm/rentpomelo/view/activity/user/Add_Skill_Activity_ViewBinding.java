/*
 * Connects Add_Skill_Activity to a view tree: the constructor finds the title text view and three
 * clickable views, and sends each click to target.onViewClicked through a debouncing listener. The
 * clickable views are kept in fields so unbind can detach their listeners. unbind works once: it
 * clears the target reference first, so a second call throws.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Add_Skill_Activity_ViewBinding implements Unbinder {
    private Add_Skill_Activity target;

    /**
     * Held only so unbind can remove the listener from the same view it was added to.
     */
    private View view7f090128;
    private View view7f0907ff;
    private View view7f090e2f;

    public Add_Skill_Activity_ViewBinding(Add_Skill_Activity target) {
        // Searches from the window's decor view, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public Add_Skill_Activity_ViewBinding(final Add_Skill_Activity target, View source) {
        this.target = target;

        View view;
        // If the id is absent from source, this description string goes into the exception
        // message.
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
        view7f090128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.online_tv, "method 'onViewClicked'");
        view7f0907ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.up_tv, "method 'onViewClicked'");
        view7f090e2f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Add_Skill_Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityTitleIncludeCenterTv = null;

        view7f090128.setOnClickListener(null);
        view7f090128 = null;
        view7f0907ff.setOnClickListener(null);
        view7f0907ff = null;
        view7f090e2f.setOnClickListener(null);
        view7f090e2f = null;
    }
}
