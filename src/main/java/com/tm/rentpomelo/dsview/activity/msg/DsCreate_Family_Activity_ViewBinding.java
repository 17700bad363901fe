/*
 * Connects DsCreate_Family_Activity to its layout. The constructor looks up each view in the
 * source tree and assigns it to the matching activity field. It routes taps on the back icon,
 * avatar, label row and submit button to onViewClicked. unbind undoes this by clearing every field
 * and listener, and may be called only once.
 */
package com.tm.rentpomelo.dsview.activity.msg;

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

/**
 * Keeps the target and the four clickable views so unbind can detach their listeners later.
 */
public class DsCreate_Family_Activity_ViewBinding implements Unbinder {
  private DsCreate_Family_Activity target;

  private View leftIvView;
  private View familyImageView;
  private View labelLayoutView;
  private View commitTvView;

  /**
   * Uses the activity's decor view as the root, so any view in the window can be found.
   */
  public DsCreate_Family_Activity_ViewBinding(DsCreate_Family_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DsCreate_Family_Activity_ViewBinding(final DsCreate_Family_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvView = view;
    // Butterknife's debouncing listener filters rapid repeat taps before forwarding the tapped
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one call.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.family_image, "field 'familyImage' and method 'onViewClicked'");
    target.familyImage = Utils.castView(view, R.id.family_image, "field 'familyImage'", RoundImageView.class);
    familyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.familyEdt = Utils.findRequiredViewAsType(source, R.id.family_edt, "field 'familyEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.label_layout, "field 'labelLayout' and method 'onViewClicked'");
    target.labelLayout = Utils.castView(view, R.id.label_layout, "field 'labelLayout'", RelativeLayout.class);
    labelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.familyRv = Utils.findRequiredViewAsType(source, R.id.family_rv, "field 'familyRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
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
    DsCreate_Family_Activity target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views.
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

    // Listeners are removed from the saved views, which are then dropped.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    familyImageView.setOnClickListener(null);
    familyImageView = null;
    labelLayoutView.setOnClickListener(null);
    labelLayoutView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
