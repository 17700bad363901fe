/*
 * Links the seven view fields of a publish-need row holder to the views inside its inflated row,
 * and clears them again on unbind. The constructor fills every field at once from the source view.
 * unbind drops the holder reference and nulls each field, and it may be called only once.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class DsPublishNeedAdapter$PublishNeedAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private DsPublishNeedAdapter.PublishNeedAdapterHolder target;

  @UiThread
  public DsPublishNeedAdapter$PublishNeedAdapterHolder_ViewBinding(
      DsPublishNeedAdapter.PublishNeedAdapterHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the stated class; ButterKnife
    // throws an IllegalStateException naming the quoted field if the id is absent or the view has
    // another type.
    target.acceptTv = Utils.findRequiredViewAsType(source, R.id.accept_tv, "field 'acceptTv'", TextView.class);
    target.qualificationIv = Utils.findRequiredViewAsType(source, R.id.qualification_iv, "field 'qualificationIv'", RoundImageView.class);
    target.qualificationTitleTv = Utils.findRequiredViewAsType(source, R.id.qualification_title_tv, "field 'qualificationTitleTv'", TextView.class);
    target.smTv = Utils.findRequiredViewAsType(source, R.id.sm_tv, "field 'smTv'", TextView.class);
    target.changeTv = Utils.findRequiredViewAsType(source, R.id.change_tv, "field 'changeTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    target.labeingTv = Utils.findRequiredViewAsType(source, R.id.labeing_tv, "field 'labeingTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DsPublishNeedAdapter.PublishNeedAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acceptTv = null;
    target.qualificationIv = null;
    target.qualificationTitleTv = null;
    target.smTv = null;
    target.changeTv = null;
    target.deleteTv = null;
    target.labeingTv = null;
  }
}
