/*
 * Connects the verification activity to its layout by looking up fifteen views by ID and assigning
 * them to the activity's fields. Five of those views, the back icon, the three image slots and
 * commit, get click listeners that forward to onViewClicked. Unbind reverses this: it clears the
 * fields, detaches the listeners and drops the references, and it can run only once. The
 * one-argument constructor searches the activity's window decor view.
 */
package com.tm.rentpomelo.dsview.activity.user;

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

public class DsAuthentication_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there as a marker, so a second unbind finds null and throws.
   */
  private DsAuthentication_Activity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener even after the activity's
   * fields have been nulled.
   */
  private View leftIvView;

  private View idCardZImageView;

  private View idCardFImageView;

  private View zpImageView;

  private View commitTvView;

  public DsAuthentication_Activity_ViewBinding(DsAuthentication_Activity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public DsAuthentication_Activity_ViewBinding(final DsAuthentication_Activity target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the ID is missing from the layout. The description string
    // names the field and method so that failure message identifies the binding.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvView = view;
    // DebouncingOnClickListener drops a click that follows too quickly on another, then forwards
    // the tapped view to onViewClicked, which dispatches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step by findRequiredViewAsType.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.explainRv = Utils.findRequiredViewAsType(source, R.id.explain_rv, "field 'explainRv'", RecyclerView.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
    target.idCardEdt = Utils.findRequiredViewAsType(source, R.id.id_card_edt, "field 'idCardEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_card_z_image, "field 'idCardZImage' and method 'onViewClicked'");
    target.idCardZImage = Utils.castView(view, R.id.id_card_z_image, "field 'idCardZImage'", RoundImageView.class);
    idCardZImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_f_image, "field 'idCardFImage' and method 'onViewClicked'");
    target.idCardFImage = Utils.castView(view, R.id.id_card_f_image, "field 'idCardFImage'", RoundImageView.class);
    idCardFImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zp_image, "field 'zpImage' and method 'onViewClicked'");
    target.zpImage = Utils.castView(view, R.id.zp_image, "field 'zpImage'", RoundImageView.class);
    zpImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aithentication_layout = Utils.findRequiredViewAsType(source, R.id.aithentication_layout, "field 'aithentication_layout'", RelativeLayout.class);
    target.img_idcard_iv = Utils.findRequiredViewAsType(source, R.id.img_idcard_iv, "field 'img_idcard_iv'", ImageView.class);
    target.img_idcard_fm_iv = Utils.findRequiredViewAsType(source, R.id.img_idcard_fm_iv, "field 'img_idcard_fm_iv'", ImageView.class);
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
    target.cd_card_tv = Utils.findRequiredViewAsType(source, R.id.cd_card_tv, "field 'cd_card_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    DsAuthentication_Activity target = this.target;
    // Calling unbind twice is rejected, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to the layout's views after
    // unbinding.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.explainRv = null;
    target.nameEdt = null;
    target.idCardEdt = null;
    target.idCardZImage = null;
    target.idCardFImage = null;
    target.zpImage = null;
    target.commitTv = null;
    target.aithentication_layout = null;
    target.img_idcard_iv = null;
    target.img_idcard_fm_iv = null;
    target.head_iv = null;
    target.cd_card_tv = null;

    // Listeners are detached before the references are dropped, so later taps on these views no
    // longer reach the activity.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    idCardZImageView.setOnClickListener(null);
    idCardZImageView = null;
    idCardFImageView.setOnClickListener(null);
    idCardFImageView = null;
    zpImageView.setOnClickListener(null);
    zpImageView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
