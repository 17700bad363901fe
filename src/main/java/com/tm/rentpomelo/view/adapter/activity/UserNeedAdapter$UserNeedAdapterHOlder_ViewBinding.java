/*
 * Fills the view fields of a UserNeedAdapter row holder from its inflated row, and clears them
 * again later. The constructor looks up each id under the given root view and stores the view on
 * the holder. unbind releases every stored reference and can succeed only once per binding.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class UserNeedAdapter$UserNeedAdapterHOlder_ViewBinding implements Unbinder {
  private UserNeedAdapter.UserNeedAdapterHOlder target;

  public UserNeedAdapter$UserNeedAdapterHOlder_ViewBinding(
      UserNeedAdapter.UserNeedAdapterHOlder target, View source) {
    this.target = target;

    // Each lookup throws an exception that cites the quoted field name if the id is missing under
    // source or, for typed lookups, if the view is of another class.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.signatureTv = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'signatureTv'", TextView.class);
    target.applyLayout = Utils.findRequiredViewAsType(source, R.id.apply_layout, "field 'applyLayout'", LinearLayout.class);
    target.skill_name_tv = Utils.findRequiredViewAsType(source, R.id.skill_name_tv, "field 'skill_name_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    // need_v is kept as a plain View, so this lookup does no type check.
    target.need_v = Utils.findRequiredView(source, R.id.need_v, "field 'need_v'");
    target.start_tv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'start_tv'", TextView.class);
    target.end_tv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'end_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNeedAdapter.UserNeedAdapterHOlder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call fails the check above.
    this.target = null;

    target.contentLayout = null;
    target.signatureTv = null;
    target.applyLayout = null;
    target.skill_name_tv = null;
    target.price_tv = null;
    target.need_v = null;
    target.start_tv = null;
    target.end_tv = null;
  }
}
