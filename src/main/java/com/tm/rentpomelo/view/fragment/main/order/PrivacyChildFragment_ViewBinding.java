/*
 * Connects PrivacyChildFragment to its inflated layout. The constructor looks up four required
 * views and assigns them to the fragment's fields. It also routes debounced clicks on child_rv to
 * onViewClicked. unbind clears those fields and the listener, and it may run only once.
 */
package com.tm.rentpomelo.view.fragment.main.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class PrivacyChildFragment_ViewBinding implements Unbinder {
  private PrivacyChildFragment target;

  private View view7f09029a;

  public PrivacyChildFragment_ViewBinding(final PrivacyChildFragment target, View source) {
    this.target = target;

    View view;
    // Throws if child_rv is absent from the layout; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.child_rv, "field 'firstChildRv' and method 'onViewClicked'");
    target.firstChildRv = Utils.castView(view, R.id.child_rv, "field 'firstChildRv'", RecyclerView.class);
    // The view is kept here so that unbind can remove its click listener.
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find1, "field 'refreshFind'", SmartRefreshLayout.class);
    target.setting_layout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'setting_layout'", LinearLayout.class);
    target.privacy_layout = Utils.findRequiredViewAsType(source, R.id.privacy_layout, "field 'privacy_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrivacyChildFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstChildRv = null;
    target.refreshFind = null;
    target.setting_layout = null;
    target.privacy_layout = null;

    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
  }
}
