/*
 * Connects DsSkillListActivity's twelve view fields to its layout through Butter Knife and sends
 * clicks from four views to the activity's onViewClicked. Two of those views, online_image and
 * up_image, are looked up only to receive a listener and are never stored on the activity. Each
 * clickable view is also kept in a private field here so unbind can detach its listener after the
 * activity's fields are nulled. unbind works once and throws on a second call.
 */
package com.tm.rentpomelo.dsview.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class DsSkillListActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, and unbind uses this to reject a repeat call.
     */
    private DsSkillListActivity target;

    /**
     * Holders for the four clickable views. All are set in the constructor and all are
     * dereferenced in unbind.
     */
    private View viewTitleIncludeLeftIv;
    private View viewClassifyImage;
    private View viewOnlineImage;
    private View viewUpImage;

    public DsSkillListActivity_ViewBinding(DsSkillListActivity target) {
        // The decor view is the search root, so the activity's layout must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public DsSkillListActivity_ViewBinding(final DsSkillListActivity target, View source) {
        this.target = target;

        View view;
        // The description text goes into the exception thrown when the id is missing, naming both
        // the field and the click method that depend on it.
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        viewTitleIncludeLeftIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
        target.hadOneTv = Utils.findRequiredViewAsType(source, R.id.had_one_tv, "field 'hadOneTv'", TextView.class);
        target.hadOneLayout = Utils.findRequiredViewAsType(source, R.id.had_one_layout, "field 'hadOneLayout'", LinearLayout.class);
        target.classifyRv = Utils.findRequiredViewAsType(source, R.id.classify_rv, "field 'classifyRv'", RecyclerView.class);
        target.hadTwoTv = Utils.findRequiredViewAsType(source, R.id.had_two_tv, "field 'hadTwoTv'", TextView.class);
        target.hadTwoLayout = Utils.findRequiredViewAsType(source, R.id.had_two_layout, "field 'hadTwoLayout'", LinearLayout.class);
        target.classifytwoRv = Utils.findRequiredViewAsType(source, R.id.classifytwo_rv, "field 'classifytwoRv'", RecyclerView.class);
        target.addQualificationsLayout = Utils.findRequiredViewAsType(source, R.id.add_qualifications_layout, "field 'addQualificationsLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.classify_image, "field 'classify_image' and method 'onViewClicked'");
        target.classify_image = Utils.castView(view, R.id.classify_image, "field 'classify_image'", ImageView.class);
        viewClassifyImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The description names only the method because no field receives this view. The lookup is
        // still required, so a layout without online_image fails at bind time.
        view = Utils.findRequiredView(source, R.id.online_image, "method 'onViewClicked'");
        viewOnlineImage = view;
        // Uses the same debounced listener as the other clickable views, and the activity's switch
        // on view id decides what this click returns.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.up_image, "method 'onViewClicked'");
        viewUpImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DsSkillListActivity target = this.target;
        // A second unbind throws here rather than dereferencing holders that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views, and any use of them
        // afterwards sees null.
        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.hadOneTv = null;
        target.hadOneLayout = null;
        target.classifyRv = null;
        target.hadTwoTv = null;
        target.hadTwoLayout = null;
        target.classifytwoRv = null;
        target.addQualificationsLayout = null;
        target.classify_image = null;

        // Removing the listeners breaks the link from each view back to target through the
        // anonymous listener classes.
        viewTitleIncludeLeftIv.setOnClickListener(null);
        viewTitleIncludeLeftIv = null;
        viewClassifyImage.setOnClickListener(null);
        viewClassifyImage = null;
        viewOnlineImage.setOnClickListener(null);
        viewOnlineImage = null;
        viewUpImage.setOnClickListener(null);
        viewUpImage = null;
    }
}
