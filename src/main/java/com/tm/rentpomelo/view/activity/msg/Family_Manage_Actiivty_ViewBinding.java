/*
 * Connects the views of Family_Manage_Actiivty's layout to that activity's fields and sends clicks
 * on three of them to its onViewClicked. The left title icon, right title text and quit_tv each
 * get a debouncing click listener. Each of those three views is also kept in a field of its own so
 * that unbind can detach its listener later. unbind first clears the activity's view fields and
 * then removes the listeners, and calling it a second time throws.
 */
package com.tm.rentpomelo.view.activity.msg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.tm.rentpomelo.R;

public class Family_Manage_Actiivty_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null, and unbind uses that null to detect a
     * second call.
     */
    private Family_Manage_Actiivty target;

    /**
     * This view and the next two are kept only so unbind can remove the click listener each one
     * was given.
     */
    private View view7f090128;

    private View view7f09012a;

    private View view7f0908e1;

    public Family_Manage_Actiivty_ViewBinding(Family_Manage_Actiivty target) {
        // Searches from the window's decor view, so the activity's layout must already be set;
        // otherwise findRequiredView fails on the missing id.
        this(target, target.getWindow().getDecorView());
    }

    public Family_Manage_Actiivty_ViewBinding(final Family_Manage_Actiivty target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the hierarchy, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        view7f090128 = view;
        // The debouncing listener collapses rapid repeat taps, so onViewClicked is not fired twice
        // for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that take no clicks use findRequiredViewAsType, which finds and casts in one step
        // without storing the view here.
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
        target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
        target.memberRv = Utils.findRequiredViewAsType(source, R.id.member_rv, "field 'memberRv'", RecyclerView.class);
        target.familyNameEdt = Utils.findRequiredViewAsType(source, R.id.family_name_edt, "field 'familyNameEdt'", EditText.class);
        target.manageSwitchView = Utils.findRequiredViewAsType(source, R.id.manage_SwitchView, "field 'manageSwitchView'", SwitchView.class);
        view = Utils.findRequiredView(source, R.id.quit_tv, "field 'quit_tv' and method 'onViewClicked'");
        target.quit_tv = Utils.castView(view, R.id.quit_tv, "field 'quit_tv'", TextView.class);
        view7f0908e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Family_Manage_Actiivty target = this.target;
        // A second unbind throws instead of doing nothing, because the target has already been set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the activity from holding its views after unbinding.
        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.memberRv = null;
        target.familyNameEdt = null;
        target.manageSwitchView = null;
        target.quit_tv = null;

        // Each listener closes over the target, so removing the listeners drops that last
        // reference to the activity.
        view7f090128.setOnClickListener(null);
        view7f090128 = null;
        view7f09012a.setOnClickListener(null);
        view7f09012a = null;
        view7f0908e1.setOnClickListener(null);
        view7f0908e1 = null;
    }
}
