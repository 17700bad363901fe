/*
 * Binds HeartBRechargeActivity's views by id and routes four views' clicks to its onViewClicked.
 * The constructor stores 12 views in the activity's fields. It attaches debounced listeners to the
 * left title icon, tv_vip_policy, pay_tv and the right title icon. Only the left icon is also a
 * field; the other three are looked up just to receive clicks, and their references live only
 * here. unbind nulls the 12 fields, then detaches and forgets the four listener views.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class HeartBRechargeActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private HeartBRechargeActivity target;
    private View leftIvView;
    /**
     * The views held here have no activity field, so these references are the only way unbind can
     * reach them.
     */
    private View tvVipPolicyView;
    private View payTvView;
    private View rightIvView;

    /**
     * Searches the whole window from the decor view, so the content view must already be set.
     */
    public HeartBRechargeActivity_ViewBinding(HeartBRechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HeartBRechargeActivity_ViewBinding(final HeartBRechargeActivity target, View source) {
        this.target = target;

        // Throws if the id is missing; the quoted text names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activity_title_include_left_iv' and method 'onViewClicked'");
        target.activity_title_include_left_iv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activity_title_include_left_iv'", ImageView.class);
        leftIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each of these lookups throws when its id is absent or the view is not the stated type.
        target.t_rv = Utils.findRequiredViewAsType(source, R.id.t_rv, "field 't_rv'", RecyclerView.class);
        target.heartRv = Utils.findRequiredViewAsType(source, R.id.heart_rv, "field 'heartRv'", RecyclerView.class);
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
        target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
        target.heartbre_layout = Utils.findRequiredViewAsType(source, R.id.heartbre_layout, "field 'heartbre_layout'", RelativeLayout.class);
        target.heart_iv = Utils.findRequiredViewAsType(source, R.id.heart_iv, "field 'heart_iv'", ImageView.class);
        target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
        target.kt_iv = Utils.findRequiredViewAsType(source, R.id.kt_iv, "field 'kt_iv'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.new_iv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'new_iv'", ImageView.class);
        // The description mentions only the method because this view is not stored in the
        // activity.
        View view1 = Utils.findRequiredView(source, R.id.tv_vip_policy, "method 'onViewClicked'");
        tvVipPolicyView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // pay_tv, like tv_vip_policy, only triggers onViewClicked and is not kept as an activity
        // field.
        View view2 = Utils.findRequiredView(source, R.id.pay_tv, "method 'onViewClicked'");
        payTvView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The right title icon is clickable here but has no activity field; in the other bindings
        // shown it is either a field or absent.
        View view3 = Utils.findRequiredView(source, R.id.activity_title_include_right_iv, "method 'onViewClicked'");
        rightIvView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HeartBRechargeActivity target = this.target;
        // A second unbind fails here because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the 12 activity fields so the activity drops its view references.
        target.activity_title_include_left_iv = null;
        target.t_rv = null;
        target.heartRv = null;
        target.name_tv = null;
        target.head_iv = null;
        target.heartbre_layout = null;
        target.heart_iv = null;
        target.vip_iv = null;
        target.kt_iv = null;
        target.tv1 = null;
        target.tv2 = null;
        target.new_iv = null;

        // Detaches all four listeners, each of which holds the activity, and drops the held views.
        leftIvView.setOnClickListener(null);
        leftIvView = null;
        tvVipPolicyView.setOnClickListener(null);
        tvVipPolicyView = null;
        payTvView.setOnClickListener(null);
        payTvView = null;
        rightIvView.setOnClickListener(null);
        rightIvView = null;
    }
}
