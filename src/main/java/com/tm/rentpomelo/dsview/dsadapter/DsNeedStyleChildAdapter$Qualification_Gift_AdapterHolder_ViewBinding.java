/*
 * Binds the image, name and price views of a DsNeedStyleChildAdapter gift holder by id through
 * ButterKnife and releases them again in unbind.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class DsNeedStyleChildAdapter$Qualification_Gift_AdapterHolder_ViewBinding implements Unbinder {
  private DsNeedStyleChildAdapter.Qualification_Gift_AdapterHolder target;

  @UiThread
  public DsNeedStyleChildAdapter$Qualification_Gift_AdapterHolder_ViewBinding(DsNeedStyleChildAdapter.Qualification_Gift_AdapterHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, and the quoted
    // field name is used in the message.
    target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", ImageView.class);
    target.giftAdapterNameTv = Utils.findRequiredViewAsType(source, R.id.gift_adapter_name_tv, "field 'giftAdapterNameTv'", TextView.class);
    target.giftNumTv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'giftNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DsNeedStyleChildAdapter.Qualification_Gift_AdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.giftIv = null;
    target.giftAdapterNameTv = null;
    target.giftNumTv = null;
  }
}
