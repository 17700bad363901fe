/*
 * Connects SignInActivity's annotated fields to the views of its layout, including the SignDate
 * calendar and singin_layout, and sends clicks on the back icon and on sign_tv to onViewClicked.
 * Each id is looked up under a root view and cast to the field's type, and the lookup fails if a
 * view is missing or has the wrong type. unbind can run only once: it nulls every field and
 * removes both click listeners, and a second call throws IllegalStateException.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.signdate.SignDate;

public class SignInActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind sets it to null to record that the bindings are gone.
     */
    private SignInActivity target;

    /**
     * Held only so that unbind can detach the listeners; sign_tv has no field in the activity, so
     * signTvView is its only reference here.
     */
    private View leftIvView;
    private View signTvView;

    @UiThread
    public SignInActivity_ViewBinding(SignInActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignInActivity_ViewBinding(final SignInActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        leftIvView = view;
        // Debounced listener: rapid repeat clicks are dropped before onViewClicked sees the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.daysTv1 = Utils.findRequiredViewAsType(source, R.id.days_tv1, "field 'daysTv1'", TextView.class);
        target.daysTv2 = Utils.findRequiredViewAsType(source, R.id.days_tv2, "field 'daysTv2'", TextView.class);
        target.days1Tv = Utils.findRequiredViewAsType(source, R.id.days1_tv, "field 'days1Tv'", TextView.class);
        target.activityTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_time_tv, "field 'activityTimeTv'", TextView.class);
        target.xizTv = Utils.findRequiredViewAsType(source, R.id.xiz_tv, "field 'xizTv'", TextView.class);
        target.monthCalendar = Utils.findRequiredViewAsType(source, R.id.monthCalendar, "field 'monthCalendar'", SignDate.class);
        target.singin_layout = Utils.findRequiredViewAsType(source, R.id.singin_layout, "field 'singin_layout'", ConstraintLayout.class);
        // sign_tv is looked up only for its click, so it is neither cast nor stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.sign_tv, "method 'onViewClicked'");
        signTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignInActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.headIv = null;
        target.nameTv = null;
        target.daysTv1 = null;
        target.daysTv2 = null;
        target.days1Tv = null;
        target.activityTimeTv = null;
        target.xizTv = null;
        target.monthCalendar = null;
        target.singin_layout = null;

        // Detaching the listeners removes their references to the activity.
        leftIvView.setOnClickListener(null);
        leftIvView = null;
        signTvView.setOnClickListener(null);
        signTvView = null;
    }
}
