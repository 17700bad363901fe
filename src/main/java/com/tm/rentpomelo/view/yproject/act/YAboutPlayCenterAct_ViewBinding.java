/*
 * Binds the activity's views in ButterKnife style. The constructor finds the back arrow, three
 * RecyclerViews and a LinearLayout in source, writes them into the activity's fields, and throws
 * if an id is missing or has the wrong type. Clicks on the back arrow go through a debouncing
 * listener to target.onClick. unbind may run once: it clears those fields and the listener so
 * neither the views nor the activity stay referenced, and a second call throws.
 */
package com.tm.rentpomelo.view.yproject.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

/**
 * Binds YAboutPlayCenterAct's back arrow and its three category lists, and routes the back arrow
 * to onClick.
 */
public class YAboutPlayCenterAct_ViewBinding implements Unbinder {
  private YAboutPlayCenterAct target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View viewBack;

  public YAboutPlayCenterAct_ViewBinding(final YAboutPlayCenterAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_backBtn, "field 'iv_backBtn' and method 'onClick'");
    target.iv_backBtn = Utils.castView(view, R.id.iv_backBtn, "field 'iv_backBtn'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    target.all_allclas_layout = Utils.findRequiredViewAsType(source, R.id.all_allclas_layout, "field 'all_allclas_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YAboutPlayCenterAct target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_backBtn = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.all_allclas_layout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
