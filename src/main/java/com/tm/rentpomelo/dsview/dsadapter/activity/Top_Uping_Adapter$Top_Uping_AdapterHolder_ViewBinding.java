/*
 * Connects the holder's one text view to the row layout by id and clears it again in unbind. A
 * second unbind call throws.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Top_Uping_Adapter$Top_Uping_AdapterHolder_ViewBinding implements Unbinder {
  private Top_Uping_Adapter.Top_Uping_AdapterHolder target;

  @UiThread
  public Top_Uping_Adapter$Top_Uping_AdapterHolder_ViewBinding(
      Top_Uping_Adapter.Top_Uping_AdapterHolder target, View source) {
    this.target = target;

    // The lookup throws, with the field name in its message, if the layout has no top_up_tv or
    // that view is not a TextView.
    target.topUpTv = Utils.findRequiredViewAsType(source, R.id.top_up_tv, "field 'topUpTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Top_Uping_Adapter.Top_Uping_AdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topUpTv = null;
  }
}
