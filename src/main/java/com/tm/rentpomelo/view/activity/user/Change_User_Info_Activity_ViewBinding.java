/*
 * Binds the profile-editing screen of a Change_User_Info_Activity. Each view is looked up under
 * one root, cast to the declared type and stored on the target. Nine clickable views get debounced
 * listeners that all call the target's onViewClicked. That method receives the clicked view and
 * must branch on its id, because the header back arrow, the avatar, the label, sex, birthday and
 * profession rows, the confirm text and the s_layout and t_layout views share one entry point.
 * unbind runs once after the constructor, nulling seventeen target fields and removing the nine
 * listeners through the view references kept here.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class Change_User_Info_Activity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats a null here as a second call and
     * rejects it.
     */
    private Change_User_Info_Activity target;

    /**
     * One reference per clicked view, held only so unbind can take its listener off again.
     */
    private View view7f090128;
    private View view7f090e17;
    private View view7f0905d3;
    private View view7f090b12;
    private View view7f0901ba;
    private View view7f0908a7;
    private View view7f090145;
    private View view7f090aa6;
    private View view7f090bbc;

    public Change_User_Info_Activity_ViewBinding(Change_User_Info_Activity target) {
        // The one-argument form searches the whole window, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public Change_User_Info_Activity_ViewBinding(final Change_User_Info_Activity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent, with a message naming the field or
        // method, so a layout missing any of these views fails at once.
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
        view = Utils.findRequiredView(source, R.id.u_head_image, "field 'uHeadImage' and method 'onViewClicked'");
        // castView also checks the type, so the avatar must be a RoundImageView in the layout or
        // binding fails here.
        target.uHeadImage = Utils.castView(view, R.id.u_head_image, "field 'uHeadImage'", RoundImageView.class);
        view7f090e17 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout must declare an EditText under name_tv, otherwise the type check throws.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.label_layout, "field 'labelLayout' and method 'onViewClicked'");
        target.labelLayout = Utils.castView(view, R.id.label_layout, "field 'labelLayout'", RelativeLayout.class);
        view7f0905d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onViewClicked'");
        target.sexLayout = Utils.castView(view, R.id.sex_layout, "field 'sexLayout'", RelativeLayout.class);
        view7f090b12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.birthday_layout, "field 'birthdayLayout' and method 'onViewClicked'");
        target.birthdayLayout = Utils.castView(view, R.id.birthday_layout, "field 'birthdayLayout'", RelativeLayout.class);
        view7f0901ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.profession_layout, "field 'professionLayout' and method 'onViewClicked'");
        target.professionLayout = Utils.castView(view, R.id.profession_layout, "field 'professionLayout'", RelativeLayout.class);
        view7f0908a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.affirm_tv, "field 'affirmTv' and method 'onViewClicked'");
        target.affirmTv = Utils.castView(view, R.id.affirm_tv, "field 'affirmTv'", TextView.class);
        view7f090145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These texts and the root layout are only stored on the target; with no listener they
        // need no reference for unbind.
        target.change_user_info_layout = Utils.findRequiredViewAsType(source, R.id.change_user_info_layout, "field 'change_user_info_layout'", RelativeLayout.class);
        target.sex_tv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sex_tv'", TextView.class);
        target.birthday_tv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthday_tv'", TextView.class);
        target.profession_tv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'profession_tv'", TextView.class);
        // The field label is filled from the id label_tv, so renaming either side means changing
        // this line.
        target.label = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'label'", TextView.class);
        target.s_tv = Utils.findRequiredViewAsType(source, R.id.s_tv, "field 's_tv'", TextView.class);
        target.t_tv = Utils.findRequiredViewAsType(source, R.id.t_tv, "field 't_tv'", TextView.class);
        // s_layout and t_layout are click targets only: no target field receives them, so only the
        // listener reference is kept.
        view = Utils.findRequiredView(source, R.id.s_layout, "method 'onViewClicked'");
        view7f090aa6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.t_layout, "method 'onViewClicked'");
        view7f090bbc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Change_User_Info_Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this before anything else makes a repeated unbind stop at the check above.
        this.target = null;

        // Nulling the target's fields lets the views be collected even if the activity object
        // stays reachable.
        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.uHeadImage = null;
        target.nameTv = null;
        target.labelLayout = null;
        target.sexLayout = null;
        target.birthdayLayout = null;
        target.professionLayout = null;
        target.affirmTv = null;
        target.change_user_info_layout = null;
        target.sex_tv = null;
        target.birthday_tv = null;
        target.profession_tv = null;
        target.label = null;
        target.s_tv = null;
        target.t_tv = null;

        // Each listener is an anonymous class holding the target, so removing it breaks the link
        // from the view back to the activity.
        view7f090128.setOnClickListener(null);
        view7f090128 = null;
        view7f090e17.setOnClickListener(null);
        view7f090e17 = null;
        view7f0905d3.setOnClickListener(null);
        view7f0905d3 = null;
        view7f090b12.setOnClickListener(null);
        view7f090b12 = null;
        view7f0901ba.setOnClickListener(null);
        view7f0901ba = null;
        view7f0908a7.setOnClickListener(null);
        view7f0908a7 = null;
        view7f090145.setOnClickListener(null);
        view7f090145 = null;
        view7f090aa6.setOnClickListener(null);
        view7f090aa6 = null;
        view7f090bbc.setOnClickListener(null);
        view7f090bbc = null;
    }
}
