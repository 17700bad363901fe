/*
 * Connects Fragment_city's view fields to the layout and sends taps on the two city labels and the
 * saixuan view to target.onViewClicked. The constructor keeps the three clickable views in its own
 * fields. unbind removes their listeners and nulls both these and the fragment's fields.
 * saixuan_tv is used only as a click source and is never stored on the fragment.
 */
package com.tm.rentpomelo.view.fragment.main.fristchild;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Fragment_city_ViewBinding implements Unbinder {
  private Fragment_city target;

  /**
   * Kept so unbind can detach listeners; saixuanTvView has no matching field on the fragment.
   */
  private View city1TvView;
  private View city2TvView;
  private View saixuanTvView;

  public Fragment_city_ViewBinding(final Fragment_city target, View source) {
    this.target = target;

    View view;
    target.samecityRv = Utils.findRequiredViewAsType(source, R.id.samecity_rv, "field 'samecityRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.invite_no_layout = Utils.findRequiredViewAsType(source, R.id.invite_no_layout, "field 'invite_no_layout'", LinearLayout.class);
    target.new_layout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'new_layout'", RelativeLayout.class);
    target.fragment_city_linear = Utils.findRequiredViewAsType(source, R.id.fragment_city_linear, "field 'fragment_city_linear'", LinearLayout.class);
    // city1_tv is both a fragment field and a click source, so it is fetched untyped, cast, and
    // then given the debounced listener.
    view = Utils.findRequiredView(source, R.id.city1_tv, "field 'city1_tv' and method 'onViewClicked'");
    target.city1_tv = Utils.castView(view, R.id.city1_tv, "field 'city1_tv'", TextView.class);
    city1TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city2_tv, "field 'city2_tv' and method 'onViewClicked'");
    target.city2_tv = Utils.castView(view, R.id.city2_tv, "field 'city2_tv'", TextView.class);
    city2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found only to receive a listener; no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.saixuan_tv, "method 'onViewClicked'");
    saixuanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Fragment_city target = this.target;
    // Throws if unbind runs twice, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.samecityRv = null;
    target.refreshFind = null;
    target.invite_no_layout = null;
    target.new_layout = null;
    target.fragment_city_linear = null;
    target.city1_tv = null;
    target.city2_tv = null;

    // Detaches each listener so the views stop calling into the fragment once the bindings are
    // cleared.
    city1TvView.setOnClickListener(null);
    city1TvView = null;
    city2TvView.setOnClickListener(null);
    city2TvView = null;
    saixuanTvView.setOnClickListener(null);
    saixuanTvView = null;
  }
}
