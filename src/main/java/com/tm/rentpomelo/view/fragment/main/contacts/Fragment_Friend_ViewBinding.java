/*
 * Sets Fragment_Friend's three view fields from the inflated view and clears them afterwards. Each
 * id is looked up with findRequiredViewAsType, which throws if a view is absent or has the wrong
 * type. unbind nulls every field and the stored target, so calling it a second time fails.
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

public class Fragment_Friend_ViewBinding implements Unbinder {
  private Fragment_Friend target;

  /**
   * Called on the UI thread with the root view that contains all three ids.
   */
  @UiThread
  public Fragment_Friend_ViewBinding(Fragment_Friend target, View source) {
    this.target = target;

    target.attentionIv = Utils.findRequiredViewAsType(source, R.id.attention_iv, "field 'attentionIv'", RecyclerView.class);
    target.invite_no_layout = Utils.findRequiredViewAsType(source, R.id.invite_no_layout, "field 'invite_no_layout'", LinearLayout.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Friend target = this.target;
    // This guard makes a repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attentionIv = null;
    target.invite_no_layout = null;
    target.refreshFind = null;
  }
}
