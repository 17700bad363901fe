/*
 * Attaches a Disburse_Detail_Activity to its views. The header back arrow, the centre and right
 * header texts and the income_detail_layout container are looked up under a root view and stored
 * on the activity. Only the back arrow gets a debounced listener, which forwards to the activity's
 * onViewClicked. unbind, allowed once after construction, clears those four fields and removes
 * that listener.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Disburse_Detail_Activity_ViewBinding implements Unbinder {
    private Disburse_Detail_Activity target;

    /**
     * Kept only for unbind, since this is the single view given a listener.
     */
    private View view7f090128;

    public Disburse_Detail_Activity_ViewBinding(Disburse_Detail_Activity target) {
        // The lookup runs over the whole window, so the activity's layout must be set before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    public Disburse_Detail_Activity_ViewBinding(final Disburse_Detail_Activity target, View source) {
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
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        // The container is bound as a LinearLayout; any other type in the layout makes this throw.
        target.incomeDetailLayout = Utils.findRequiredViewAsType(source, R.id.income_detail_layout, "field 'incomeDetailLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Disburse_Detail_Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A later unbind finds null here and throws rather than clearing the fields twice.
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.incomeDetailLayout = null;

        view7f090128.setOnClickListener(null);
        view7f090128 = null;
    }
}
