/*
 * Connects Add_Qualifications_Activity to its layout. The constructor looks up each required view
 * by id and assigns it to the matching field. Only the back icon also gets a click listener, which
 * calls onViewClicked. unbind clears target, nulls every bound field and removes that one
 * listener, and it throws if called again.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Add_Qualifications_Activity_ViewBinding implements Unbinder {
    private Add_Qualifications_Activity target;

    private View leftIvView;

    public Add_Qualifications_Activity_ViewBinding(Add_Qualifications_Activity target) {
        // Binds against the window decor view, so it must run after the content layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public Add_Qualifications_Activity_ViewBinding(final Add_Qualifications_Activity target, View source) {
        this.target = target;

        View view;
        // A missing id raises an error naming both the field and the click method, while the other
        // lookups name only their field.
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        leftIvView = view;
        // The only listener in this class, matching the single id in the activity's OnClick
        // annotation. The right title views are bound without any click handling.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        // findRequiredViewAsType both finds and casts the view, and fails with the field name if
        // the view is missing or of another type.
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
        target.hadLayout = Utils.findRequiredViewAsType(source, R.id.had_layout, "field 'hadLayout'", LinearLayout.class);
        target.classifyRv = Utils.findRequiredViewAsType(source, R.id.classify_rv, "field 'classifyRv'", RecyclerView.class);
        target.qualification_rv = Utils.findRequiredViewAsType(source, R.id.qualification_rv, "field 'qualification_rv'", RecyclerView.class);
        target.hadOneTv = Utils.findRequiredViewAsType(source, R.id.had_one_tv, "field 'hadOneTv'", TextView.class);
        target.hadOneLayout = Utils.findRequiredViewAsType(source, R.id.had_one_layout, "field 'hadOneLayout'", LinearLayout.class);
        target.hadTwoTv = Utils.findRequiredViewAsType(source, R.id.had_two_tv, "field 'hadTwoTv'", TextView.class);
        target.hadTwoLayout = Utils.findRequiredViewAsType(source, R.id.had_two_layout, "field 'hadTwoLayout'", LinearLayout.class);
        target.classifytwoRv = Utils.findRequiredViewAsType(source, R.id.classifytwo_rv, "field 'classifytwoRv'", RecyclerView.class);
        target.add_qualifications_layout = Utils.findRequiredViewAsType(source, R.id.add_qualifications_layout, "field 'add_qualifications_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Add_Qualifications_Activity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.hadLayout = null;
        target.classifyRv = null;
        target.qualification_rv = null;
        target.hadOneTv = null;
        target.hadOneLayout = null;
        target.hadTwoTv = null;
        target.hadTwoLayout = null;
        target.classifytwoRv = null;
        target.add_qualifications_layout = null;

        // Cleared through the kept view, since the activity field was nulled above.
        leftIvView.setOnClickListener(null);
        leftIvView = null;
    }
}
