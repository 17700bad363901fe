/*
 * Fills Fragment_Fans' three view fields from the inflated view and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which throws if a view is missing or
 * has another type. unbind nulls the fields and then the target, so it can succeed only once.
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

public class Fragment_Fans_ViewBinding implements Unbinder {
  private Fragment_Fans target;

  /**
   * Runs on the UI thread; source is the root view that holds the three ids.
   */
  @UiThread
  public Fragment_Fans_ViewBinding(Fragment_Fans target, View source) {
    this.target = target;

    target.attentionIv = Utils.findRequiredViewAsType(source, R.id.attention_iv, "field 'attentionIv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.invite_no_layout = Utils.findRequiredViewAsType(source, R.id.invite_no_layout, "field 'invite_no_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Fans target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attentionIv = null;
    target.refreshFind = null;
    target.invite_no_layout = null;
  }
}
