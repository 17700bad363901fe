/*
 * ButterKnife binding for the evaluation tag row holder: the constructor looks up the single
 * required TextView and stores it on the holder, and unbind clears it. A binding can be unbound
 * only once; a second unbind throws because target is already null.
 */
package com.tm.rentpomelo.view.adapter.popwindows;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Evaluate_Popwindows_Adapter$Evaluate_Popwindows_AdapterHolder_ViewBinding implements Unbinder {
  private Evaluate_Popwindows_Adapter.Evaluate_Popwindows_AdapterHolder target;

  @UiThread
  public Evaluate_Popwindows_Adapter$Evaluate_Popwindows_AdapterHolder_ViewBinding(Evaluate_Popwindows_Adapter.Evaluate_Popwindows_AdapterHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is of
    // another type.
    target.evaPopAdapterTv = Utils.findRequiredViewAsType(source, R.id.eva_pop_adapter_tv, "field 'evaPopAdapterTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Evaluate_Popwindows_Adapter.Evaluate_Popwindows_AdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaPopAdapterTv = null;
  }
}
