/*
 * Binds the four view fields of NewRegisterFragment from the inflated layout by id, throwing if
 * any view is missing or has the wrong type. unbind nulls those fields again.
 */
package com.tm.rentpomelo.view.fragment.main.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class NewRegisterFragment_ViewBinding implements Unbinder {
  private NewRegisterFragment target;

  @UiThread
  public NewRegisterFragment_ViewBinding(NewRegisterFragment target, View source) {
    this.target = target;

    target.firstChildRv = Utils.findRequiredViewAsType(source, R.id.first_child_rv, "field 'firstChildRv'", RecyclerView.class);
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", LinearLayout.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRegisterFragment target = this.target;
    // Clearing target on the first call makes a second unbind throw rather than silently nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstChildRv = null;
    target.settingLayout = null;
    target.refreshFind = null;
    target.orderLayout = null;
  }
}
