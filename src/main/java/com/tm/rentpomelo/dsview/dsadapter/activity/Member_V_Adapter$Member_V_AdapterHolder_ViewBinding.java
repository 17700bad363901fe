/*
 * Connects the three annotated fields of a Member_V_AdapterHolder to their views in a row layout,
 * and clears them again on unbind, following ButterKnife's Unbinder contract.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Member_V_Adapter$Member_V_AdapterHolder_ViewBinding implements Unbinder {
  private Member_V_Adapter.Member_V_AdapterHolder target;

  public Member_V_Adapter$Member_V_AdapterHolder_ViewBinding(
      Member_V_Adapter.Member_V_AdapterHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different type.
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
    target.sfTv = Utils.findRequiredViewAsType(source, R.id.sf_tv, "field 'sfTv'", TextView.class);
    target.miashuTv = Utils.findRequiredViewAsType(source, R.id.miashu_tv, "field 'miashuTv'", TextView.class);
  }

  @Override
  public void unbind() {
    Member_V_Adapter.Member_V_AdapterHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIv = null;
    target.sfTv = null;
    target.miashuTv = null;
  }
}
