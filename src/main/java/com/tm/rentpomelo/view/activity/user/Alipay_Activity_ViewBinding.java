/*
 * Connects Alipay_Activity's seven fields to views under source. Clicks on the back icon, the
 * right title text and the submit text go to target.onViewClicked through debouncing listeners. A
 * view that is both a field and a click target is looked up once, cast to the field's type, and
 * kept in a view field so unbind can detach its listener. unbind works once: it nulls its target
 * reference before clearing the fields and listeners, so a second call throws.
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

public class Alipay_Activity_ViewBinding implements Unbinder {
    private Alipay_Activity target;

    private View view7f090128;
    private View view7f09012a;
    private View view7f090ba7;

    public Alipay_Activity_ViewBinding(Alipay_Activity target) {
        // Uses the window's decor view as the search root, so the activity's layout must be in
        // place before this is called.
        this(target, target.getWindow().getDecorView());
    }

    public Alipay_Activity_ViewBinding(final Alipay_Activity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        // castView throws, with the field description in its message, if the found view is not an
        // ImageView.
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        view7f090128 = view;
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
        target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
        // Plain fields with no listener use findRequiredViewAsType, which finds and casts the view
        // in one step.
        target.alipayEdt = Utils.findRequiredViewAsType(source, R.id.alipay_edt, "field 'alipayEdt'", EditText.class);
        target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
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
        Alipay_Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because the field is cleared before any other work, a repeated unbind fails at the check
        // above and touches no views.
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.nameEdt = null;
        target.alipayEdt = null;
        target.stateTv = null;
        target.submitTv = null;

        // Removing the listeners drops the anonymous classes' references to the old target.
        view7f090128.setOnClickListener(null);
        view7f090128 = null;
        view7f09012a.setOnClickListener(null);
        view7f09012a = null;
        view7f090ba7.setOnClickListener(null);
        view7f090ba7 = null;
    }
}
