/*
 * Assigns Fragment_Group's three view fields from the inflated view and later clears them.
 * findRequiredViewAsType throws when an id is missing or the view has another type. unbind nulls
 * the fields and the target reference, so only the first call succeeds.
 */
package com.tm.rentpomelo.view.fragment.main.contacts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Fragment_Group_ViewBinding implements Unbinder {
  private Fragment_Group target;

  /**
   * Runs on the UI thread; source must be the root holding the three ids.
   */
  @UiThread
  public Fragment_Group_ViewBinding(Fragment_Group target, View source) {
    this.target = target;

    target.attentionIv = Utils.findRequiredViewAsType(source, R.id.attention_iv, "field 'attentionIv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.invite_no_layout = Utils.findRequiredViewAsType(source, R.id.invite_no_layout, "field 'invite_no_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Group target = this.target;
    // A repeated unbind sees the cleared target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attentionIv = null;
    target.refreshFind = null;
    target.invite_no_layout = null;
  }
}
