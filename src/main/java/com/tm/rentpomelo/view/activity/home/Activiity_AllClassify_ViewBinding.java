/*
 * Generated ButterKnife binder for Activiity_AllClassify that looks up each bound view by id,
 * assigns it to the activity's fields, and routes clicks on the back icon and classify_image to
 * onViewClicked. It must be constructed after the content view is set so the ids can be found;
 * unbind later clears every field and listener and may run only once.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class Activiity_AllClassify_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect a second call.
   */
  private Activiity_AllClassify target;

  /**
   * These two views are kept only so unbind can detach the click listeners installed on them.
   */
  private View activityTitleIncludeLeftIvView;
  private View classifyImageView;

  public Activiity_AllClassify_ViewBinding(Activiity_AllClassify target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public Activiity_AllClassify_ViewBinding(final Activiity_AllClassify target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error findRequiredView reports
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // DebouncingOnClickListener passes a click to doClick and ignores further clicks until it
    // re-enables itself, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.classify_image, "field 'classifyImage' and method 'onViewClicked'");
    target.classifyImage = Utils.castView(view, R.id.classify_image, "field 'classifyImage'", RoundImageView.class);
    classifyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classifyChildRv = Utils.findRequiredViewAsType(source, R.id.classify_child_rv, "field 'classifyChildRv'", RecyclerView.class);
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
    target.recreation_layout = Utils.findRequiredViewAsType(source, R.id.recreation_layout, "field 'recreation_layout'", LinearLayout.class);
    target.game_layout = Utils.findRequiredViewAsType(source, R.id.game_layout, "field 'game_layout'", LinearLayout.class);
    target.gameRv = Utils.findRequiredViewAsType(source, R.id.game_rv, "field 'gameRv'", RecyclerView.class);
    target.youxi_rv = Utils.findRequiredViewAsType(source, R.id.youxi_rv, "field 'youxi_rv'", RecyclerView.class);
    target.all_allclas_layout = Utils.findRequiredViewAsType(source, R.id.all_allclas_layout, "field 'all_allclas_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Activiity_AllClassify target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding; any later use
    // of these fields in the activity would hit null.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.classifyImage = null;
    target.classifyChildRv = null;
    target.classNameTv = null;
    target.recreation_layout = null;
    target.game_layout = null;
    target.gameRv = null;
    target.youxi_rv = null;
    target.all_allclas_layout = null;

    // Removing the listeners drops the anonymous listeners that captured the activity as the final
    // target.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    classifyImageView.setOnClickListener(null);
    classifyImageView = null;
  }
}
