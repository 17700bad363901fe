/*
 * Binds Authentication_Activity's eleven views into its fields, then attaches one debouncing
 * listener to each of the five clickable ones, all forwarding to onViewClicked. Those five are
 * kept in clickViews so unbind can remove the listeners again. unbind may run only once.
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

/**
 * Binds Authentication_Activity's fields and routes the back arrow, the three photo slots and the
 * submit button to onViewClicked.
 */
public class Authentication_Activity_ViewBinding implements Unbinder {
  private Authentication_Activity target;

  /**
   * The views given listeners, in the order set below. It is null after unbind.
   */
  private View[] clickViews;

  public Authentication_Activity_ViewBinding(Authentication_Activity target) {
    // Uses the window's decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public Authentication_Activity_ViewBinding(final Authentication_Activity target, View source) {
    this.target = target;

    target.activityTitleIncludeLeftIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.cd_card_tv = Utils.findRequiredViewAsType(source, R.id.cd_card_tv, "field 'cd_card_tv'", TextView.class);
    target.idCardEdt = Utils.findRequiredViewAsType(source, R.id.id_card_edt, "field 'idCardEdt'", EditText.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
    target.idCardZImage = Utils.findRequiredViewAsType(source, R.id.id_card_z_image, "field 'idCardZImage'", ImageView.class);
    target.idCardFImage = Utils.findRequiredViewAsType(source, R.id.id_card_f_image, "field 'idCardFImage'", ImageView.class);
    target.zpImage = Utils.findRequiredViewAsType(source, R.id.zp_image, "field 'zpImage'", ImageView.class);
    target.commitTv = Utils.findRequiredViewAsType(source, R.id.commit_tv, "field 'commitTv'", TextView.class);
    target.aithentication_layout = Utils.findRequiredViewAsType(source, R.id.aithentication_layout, "field 'aithentication_layout'", RelativeLayout.class);
    // Built only after the fields are assigned, because the array reads them from target. Built
    // earlier, it would hold nulls and the loop below would fail on setOnClickListener.
    clickViews = new View[]{target.activityTitleIncludeLeftIv, target.idCardZImage, target.idCardFImage, target.zpImage, target.commitTv};
    for (View view : clickViews) {
      // One listener object per view. Each tap hands the tapped view to onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    Authentication_Activity target = this.target;
    // target is cleared on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners come off before clickViews is dropped, since the array is how this method
    // finds the views that have them.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
    // The activity's fields are nulled last. The array's own references already let the loop above
    // run.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.cd_card_tv = null;
    target.idCardEdt = null;
    target.nameEdt = null;
    target.idCardZImage = null;
    target.idCardFImage = null;
    target.zpImage = null;
    target.commitTv = null;
    target.aithentication_layout = null;
  }
}
