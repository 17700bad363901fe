/*
 * Binds RedFragment's view fields to views found by id in the inflated layout and routes clicks on
 * the two header buttons to onViewClicked. unbind reverses this by clearing the fields and
 * listeners. It can run once; a second call throws.
 */
package com.tm.rentpomelo.view.fragment.main.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class RedFragment_ViewBinding implements Unbinder {
  private RedFragment target;

  private View shuaxinTvView;
  private View snedRedTvView;

  public RedFragment_ViewBinding(final RedFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view is of another type, so the
    // layout must contain every bound view.
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.red_rv = Utils.findRequiredViewAsType(source, R.id.red_rv, "field 'red_rv'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
    target.allPriceTv = Utils.findRequiredViewAsType(source, R.id.all_price_tv, "field 'allPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shuaxin_tv, "field 'shuaxinTv' and method 'onViewClicked'");
    target.shuaxinTv = Utils.castView(view, R.id.shuaxin_tv, "field 'shuaxinTv'", TextView.class);
    // Kept so unbind can remove the listener after the field on target has been cleared.
    shuaxinTvView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click has
    // been released, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nvLayout = Utils.findRequiredViewAsType(source, R.id.nv_layout, "field 'nvLayout'", RelativeLayout.class);
    target.welcomeTv = Utils.findRequiredViewAsType(source, R.id.welcome_tv, "field 'welcomeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sned_red_tv, "field 'snedRedTv' and method 'onViewClicked'");
    target.snedRedTv = Utils.castView(view, R.id.sned_red_tv, "field 'snedRedTv'", TextView.class);
    snedRedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nanLayout = Utils.findRequiredViewAsType(source, R.id.nan_layout, "field 'nanLayout'", RelativeLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    target.red_fragment_layout = Utils.findRequiredViewAsType(source, R.id.red_fragment_layout, "field 'red_fragment_layout'", LinearLayout.class);
    target.ai1_iv = Utils.findRequiredViewAsType(source, R.id.ai1_iv, "field 'ai1_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    RedFragment target = this.target;
    // Clearing this.target first makes any later call reach this throw instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshFind = null;
    target.red_rv = null;
    target.tv1 = null;
    target.priceTv = null;
    target.allTv = null;
    target.allPriceTv = null;
    target.shuaxinTv = null;
    target.nvLayout = null;
    target.welcomeTv = null;
    target.snedRedTv = null;
    target.nanLayout = null;
    target.timeTv = null;
    target.timeLayout = null;
    target.red_fragment_layout = null;
    target.ai1_iv = null;

    // Removing the listeners drops their references to target, so the views no longer hold on to
    // the fragment.
    shuaxinTvView.setOnClickListener(null);
    shuaxinTvView = null;
    snedRedTvView.setOnClickListener(null);
    snedRedTvView = null;
  }
}
