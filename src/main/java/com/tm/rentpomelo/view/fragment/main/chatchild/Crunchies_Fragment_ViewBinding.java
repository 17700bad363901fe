/*
 * Connects a Crunchies_Fragment to its inflated layout through ButterKnife's Unbinder contract.
 * The constructor looks up each required view by id, casts it, and stores it on the fragment's
 * fields. Six of those views also get a debouncing click listener, and every listener forwards to
 * the fragment's single onViewClicked method. unbind reverses all of this. It clears the fragment
 * fields, removes the listeners and drops the views held here. It can run only once per binding.
 */
package com.tm.rentpomelo.view.fragment.main.chatchild;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Crunchies_Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first by unbind, so a null value here marks the binding as
   * already cleared.
   */
  private Crunchies_Fragment target;

  /**
   * These fields keep the views that received click listeners, so unbind can still detach the
   * listeners after the fragment's own fields have been set to null.
   */
  private View dataTvClick;
  private View weekTvClick;
  private View allTvClick;
  private View crunHead2Click;
  private View crunHead1Click;
  private View crunHead3Click;

  /**
   * Every lookup is required: if an id is missing from source or the view has the wrong class, the
   * library throws, and the quoted description names the field and method in the message.
   */
  public Crunchies_Fragment_ViewBinding(final Crunchies_Fragment target, View source) {
    this.target = target;

    View view;
    // Views that also take a click need two steps here (find, then cast) because the uncast view
    // is kept and given a listener.
    view = Utils.findRequiredView(source, R.id.data_tv, "field 'dataTv' and method 'onViewClicked'");
    target.dataTv = Utils.castView(view, R.id.data_tv, "field 'dataTv'", TextView.class);
    dataTvClick = view;
    // The debouncing listener drops rapid repeat clicks. All six listeners call the same
    // onViewClicked, so the fragment must tell the views apart from the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_tv, "field 'weekTv' and method 'onViewClicked'");
    target.weekTv = Utils.castView(view, R.id.week_tv, "field 'weekTv'", TextView.class);
    weekTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onViewClicked'");
    target.allTv = Utils.castView(view, R.id.all_tv, "field 'allTv'", TextView.class);
    allTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.crunRv = Utils.findRequiredViewAsType(source, R.id.crun_rv, "field 'crunRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.crun_head_2_iv, "field 'crun_head_2_iv' and method 'onViewClicked'");
    target.crun_head_2_iv = Utils.castView(view, R.id.crun_head_2_iv, "field 'crun_head_2_iv'", ImageView.class);
    crunHead2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.level_tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.m_mun_tv = Utils.findRequiredViewAsType(source, R.id.m_mun_tv, "field 'm_mun_tv'", TextView.class);
    target.sex_iv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sex_iv'", ImageView.class);
    target.sex_iv1 = Utils.findRequiredViewAsType(source, R.id.sex_iv1, "field 'sex_iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.crun_head_1_iv, "field 'crun_head_1_iv' and method 'onViewClicked'");
    target.crun_head_1_iv = Utils.castView(view, R.id.crun_head_1_iv, "field 'crun_head_1_iv'", ImageView.class);
    crunHead1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.level_tv1 = Utils.findRequiredViewAsType(source, R.id.level_tv1, "field 'level_tv1'", TextView.class);
    target.name_tv1 = Utils.findRequiredViewAsType(source, R.id.name_tv1, "field 'name_tv1'", TextView.class);
    target.m_mun_tv1 = Utils.findRequiredViewAsType(source, R.id.m_mun_tv1, "field 'm_mun_tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.crun_head_3_iv, "field 'crun_head_3_iv' and method 'onViewClicked'");
    target.crun_head_3_iv = Utils.castView(view, R.id.crun_head_3_iv, "field 'crun_head_3_iv'", ImageView.class);
    crunHead3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sex_iv2 = Utils.findRequiredViewAsType(source, R.id.sex_iv2, "field 'sex_iv2'", ImageView.class);
    target.level_tv2 = Utils.findRequiredViewAsType(source, R.id.level_tv2, "field 'level_tv2'", TextView.class);
    target.name_tv2 = Utils.findRequiredViewAsType(source, R.id.name_tv2, "field 'name_tv2'", TextView.class);
    target.m_mun_tv2 = Utils.findRequiredViewAsType(source, R.id.m_mun_tv2, "field 'm_mun_tv2'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the fragment's fields be cleared after this.target has already been
    // nulled.
    Crunchies_Fragment target = this.target;
    // Calling unbind a second time fails here instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field stops the fragment from holding views after its view hierarchy is
    // gone.
    target.dataTv = null;
    target.weekTv = null;
    target.allTv = null;
    target.crunRv = null;
    target.refreshFind = null;
    target.crun_head_2_iv = null;
    target.level_tv = null;
    target.name_tv = null;
    target.m_mun_tv = null;
    target.sex_iv = null;
    target.sex_iv1 = null;
    target.crun_head_1_iv = null;
    target.level_tv1 = null;
    target.name_tv1 = null;
    target.m_mun_tv1 = null;
    target.crun_head_3_iv = null;
    target.sex_iv2 = null;
    target.level_tv2 = null;
    target.name_tv2 = null;
    target.m_mun_tv2 = null;

    // Each listener refers to the fragment, so removing it breaks the link from view to fragment
    // before the stored view is dropped.
    dataTvClick.setOnClickListener(null);
    dataTvClick = null;
    weekTvClick.setOnClickListener(null);
    weekTvClick = null;
    allTvClick.setOnClickListener(null);
    allTvClick = null;
    crunHead2Click.setOnClickListener(null);
    crunHead2Click = null;
    crunHead1Click.setOnClickListener(null);
    crunHead1Click = null;
    crunHead3Click.setOnClickListener(null);
    crunHead3Click = null;
  }
}
