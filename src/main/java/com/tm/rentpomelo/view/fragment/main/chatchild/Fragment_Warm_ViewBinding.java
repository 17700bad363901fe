/*
 * Binds Fragment_Warm's two grid RecyclerViews and its NestedScrollView from the inflated layout.
 * All three are required views. unbind nulls them once and throws if it is called again.
 */
package com.tm.rentpomelo.view.fragment.main.chatchild;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Fragment_Warm_ViewBinding implements Unbinder {
  private Fragment_Warm target;

  public Fragment_Warm_ViewBinding(Fragment_Warm target, View source) {
    this.target = target;

    target.aboutPlayRv = Utils.findRequiredViewAsType(source, R.id.about_play_rv, "field 'aboutPlayRv'", RecyclerView.class);
    target.about_play1_rv = Utils.findRequiredViewAsType(source, R.id.about_play1_rv, "field 'about_play1_rv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    Fragment_Warm target = this.target;
    // The null target marks bindings already released, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutPlayRv = null;
    target.about_play1_rv = null;
    target.refreshFind = null;
  }
}
