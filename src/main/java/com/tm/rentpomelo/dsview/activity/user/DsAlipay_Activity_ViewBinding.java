/*
 * Connects DsAlipay_Activity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the activity's bound field. For the back icon, the right title text
 * and the submit text it also keeps the view and installs a click listener that forwards to
 * onViewClicked. unbind reverses this by nulling the activity's fields and removing the three
 * listeners, and it may run only once.
 */
package com.tm.rentpomelo.dsview.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class DsAlipay_Activity_ViewBinding implements Unbinder {
    private DsAlipay_Activity target;

    private View leftIvView;

    private View rightTvView;

    private View submitTvView;

    /**
     * Uses the activity window's decor view as the root, so the content layout must already be set
     * before binding.
     */
    public DsAlipay_Activity_ViewBinding(DsAlipay_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DsAlipay_Activity_ViewBinding(final DsAlipay_Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing, and that
        // description names both the field and the click method the view serves.
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        // Kept so unbind can remove this listener later; the other two clickable views are kept
        // the same way.
        leftIvView = view;
        // DebouncingOnClickListener guards against repeated clicks in quick succession, so a fast
        // double tap reaches onViewClicked once.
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
        target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
        target.alipayEdt = Utils.findRequiredViewAsType(source, R.id.alipay_edt, "field 'alipayEdt'", EditText.class);
        target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
        submitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DsAlipay_Activity target = this.target;
        // A second unbind call throws here, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.nameEdt = null;
        target.alipayEdt = null;
        target.stateTv = null;
        target.submitTv = null;

        // Listeners are removed through the kept views, because the activity fields are already
        // null by this point.
        leftIvView.setOnClickListener(null);
        leftIvView = null;
        rightTvView.setOnClickListener(null);
        rightTvView = null;
        submitTvView.setOnClickListener(null);
        submitTvView = null;
    }
}
