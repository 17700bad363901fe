/*
 * ButterKnife view binding for Create_Family_Activity. The constructor looks up each bound view in
 * the source view and assigns it to the activity's field. For four views it also installs a
 * debouncing click listener that forwards to onViewClicked. unbind reverses this by clearing every
 * field and listener, and it can succeed only once per binding.
 */
package com.tm.rentpomelo.view.activity.msg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class Create_Family_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private Create_Family_Activity target;

  /**
   * Each clickable view is kept so unbind can detach its click listener.
   */
  private View view7f090128;

  private View view7f0903ef;

  private View view7f0905d3;

  private View view7f0902e4;

  public Create_Family_Activity_ViewBinding(Create_Family_Activity target) {
    // Searches the whole window's view hierarchy through the decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Create_Family_Activity_ViewBinding(final Create_Family_Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception whose message uses this description of the field
    // and method when the id is missing.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f090128 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.family_image, "field 'familyImage' and method 'onViewClicked'");
    target.familyImage = Utils.castView(view, R.id.family_image, "field 'familyImage'", RoundImageView.class);
    view7f0903ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.familyEdt = Utils.findRequiredViewAsType(source, R.id.family_edt, "field 'familyEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.label_layout, "field 'labelLayout' and method 'onViewClicked'");
    target.labelLayout = Utils.castView(view, R.id.label_layout, "field 'labelLayout'", RelativeLayout.class);
    view7f0905d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.familyRv = Utils.findRequiredViewAsType(source, R.id.family_rv, "field 'familyRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    view7f0902e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.create_family_layout = Utils.findRequiredViewAsType(source, R.id.create_family_layout, "field 'create_family_layout'", RelativeLayout.class);
    target.tag_tv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tag_tv'", TextView.class);
    target.chat_name_tv = Utils.findRequiredViewAsType(source, R.id.chat_name_tv, "field 'chat_name_tv'", TextView.class);
    target.chat_head_tv = Utils.findRequiredViewAsType(source, R.id.chat_head_tv, "field 'chat_head_tv'", TextView.class);
    target.chat_type_tv = Utils.findRequiredViewAsType(source, R.id.chat_type_tv, "field 'chat_type_tv'", TextView.class);
    target.chat_num_tv = Utils.findRequiredViewAsType(source, R.id.chat_num_tv, "field 'chat_num_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    Create_Family_Activity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.familyImage = null;
    target.familyEdt = null;
    target.labelLayout = null;
    target.familyRv = null;
    target.commitTv = null;
    target.create_family_layout = null;
    target.tag_tv = null;
    target.chat_name_tv = null;
    target.chat_head_tv = null;
    target.chat_type_tv = null;
    target.chat_num_tv = null;

    // Removing the listeners drops the anonymous classes that hold the activity as target.
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f0903ef.setOnClickListener(null);
    view7f0903ef = null;
    view7f0905d3.setOnClickListener(null);
    view7f0905d3 = null;
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
  }
}
