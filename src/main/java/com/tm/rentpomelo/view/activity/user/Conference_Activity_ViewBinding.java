/*
 * Connects a Conference_Activity to its views. The constructor finds the header views, the ID
 * input and the submit text under a root view and writes them to the activity's fields. It gives
 * the back arrow and the submit text debounced listeners that forward to onViewClicked. unbind
 * must follow the constructor and may run only once; it clears those five fields and detaches both
 * listeners.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Conference_Activity_ViewBinding implements Unbinder {
    private Conference_Activity target;

    private View view7f090128;
    private View view7f090ba7;

    public Conference_Activity_ViewBinding(Conference_Activity target) {
        // The decor view covers the whole window, so this form works only after the activity's
        // layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public Conference_Activity_ViewBinding(final Conference_Activity target, View source) {
        this.target = target;

        View view;
        // A missing id throws here with a message naming the field and method, instead of leaving
        // a null field.
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        view7f090128 = view;
        // Clicks arriving in quick succession are dropped, so a burst of taps reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        target.idEdt = Utils.findRequiredViewAsType(source, R.id.id_edt, "field 'idEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
        view7f090ba7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Conference_Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once this is null, any further unbind hits the check above and throws.
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.idEdt = null;
        target.submitTv = null;

        // Detaching the listeners removes the hold the views have on the activity through the
        // anonymous classes.
        view7f090128.setOnClickListener(null);
        view7f090128 = null;
        view7f090ba7.setOnClickListener(null);
        view7f090ba7 = null;
    }
}
