/*
 * Binds the two views of a DsAddNeedAdapter row holder to the holder's fields by id, and sets them
 * back to null on unbind. The constructor fills the fields; unbind may run only once after it.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class DsAddNeedAdapter$AddNeedAdapterHolder_ViewBinding implements Unbinder {
  private DsAddNeedAdapter.AddNeedAdapterHolder target;

  @UiThread
  public DsAddNeedAdapter$AddNeedAdapterHolder_ViewBinding(
      DsAddNeedAdapter.AddNeedAdapterHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the given class; the quoted text
    // names the field in that failure.
    target.classifyChildImage = Utils.findRequiredViewAsType(source, R.id.classify_child_image, "field 'classifyChildImage'", RoundImageView.class);
    target.classChildeNameTv = Utils.findRequiredViewAsType(source, R.id.class_childe_name_tv, "field 'classChildeNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DsAddNeedAdapter.AddNeedAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the check above instead of
    // running again.
    this.target = null;

    target.classifyChildImage = null;
    target.classChildeNameTv = null;
  }
}
