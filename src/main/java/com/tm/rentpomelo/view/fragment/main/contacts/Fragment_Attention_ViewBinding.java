/*
 * Binds Fragment_Attention's three view fields by looking up each required view by id and type in
 * the inflated layout. unbind sets those fields back to null and clears the target.
 */
package com.tm.rentpomelo.view.fragment.main.contacts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Fragment_Attention_ViewBinding implements Unbinder {
  private Fragment_Attention target;

  public Fragment_Attention_ViewBinding(Fragment_Attention target, View source) {
    this.target = target;

    target.attentionIv = Utils.findRequiredViewAsType(source, R.id.attention_iv, "field 'attentionIv'", RecyclerView.class);
    target.invite_no_layout = Utils.findRequiredViewAsType(source, R.id.invite_no_layout, "field 'invite_no_layout'", LinearLayout.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Attention target = this.target;
    // Because the first unbind nulls the target, a second call throws IllegalStateException
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attentionIv = null;
    target.invite_no_layout = null;
    target.refreshFind = null;
  }
}
