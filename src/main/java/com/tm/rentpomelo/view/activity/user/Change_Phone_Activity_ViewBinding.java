/*
 * Wires the phone-change screen's views to fields of a Change_Phone_Activity and sends clicks on
 * the back arrow, the get-code text and the submit text to its single onViewClicked method, which
 * must tell them apart by the view passed in. The constructor looks up every view under one root
 * and stores it on the target, so it must run after the activity's layout is in place. The
 * one-argument form uses the window's decor view as that root. unbind reverses the work once,
 * clearing the target fields and detaching the three listeners whose views are kept here.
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

public class Change_Phone_Activity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null value means the bindings are already
     * cleared and a second unbind throws.
     */
    private Change_Phone_Activity target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners; the fields on the
     * target are cleared separately.
     */
    private View view7f090128;
    private View view7f090441;
    private View view7f090ba7;

    public Change_Phone_Activity_ViewBinding(Change_Phone_Activity target) {
        // Binding against the decor view needs the content view to be set already, otherwise the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public Change_Phone_Activity_ViewBinding(final Change_Phone_Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with a message naming the field and method if the id is missing
        // from the layout, so a layout change that drops this view fails at bind time rather than
        // as a later null.
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        view7f090128 = view;
        // The debouncing listener drops clicks that arrive in quick succession after one is
        // handled, so a fast double tap delivers a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get no listener, so they are only stored on the target and need no reference
        // here for unbind.
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
        target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
        target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
        target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
        view7f090441 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        Change_Phone_Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means any later unbind throws instead of touching the views
        // a second time.
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.phoneEdt = null;
        target.codeTv = null;
        target.codeEdt = null;
        target.getCodeTv = null;
        target.submitTv = null;

        // Each listener is an anonymous class holding the target, so removing it stops the view
        // from keeping the activity reachable.
        view7f090128.setOnClickListener(null);
        view7f090128 = null;
        view7f090441.setOnClickListener(null);
        view7f090441 = null;
        view7f090ba7.setOnClickListener(null);
        view7f090ba7 = null;
    }
}
