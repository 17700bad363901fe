/*
 * Connects Fragment_Frist_Child's view fields to their layout views and sends taps on four views
 * to target.onClick. The constructor keeps the clickable views in its own fields, so unbind can
 * remove their listeners. unbind also nulls the fragment's fields. fl_cardBtn1 and fl_cardBtn2 are
 * held only here and never assigned to the fragment.
 */
package com.tm.rentpomelo.view.fragment.main.fristchild;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Fragment_Frist_Child_ViewBinding implements Unbinder {
  private Fragment_Frist_Child target;

  /**
   * References to the four clicked views, needed because two of them have no field on the fragment
   * and unbind must still reach them.
   */
  private View tvOpenNewBtnView;
  private View flWelfareView;
  private View flCardBtn1View;
  private View flCardBtn2View;

  public Fragment_Frist_Child_ViewBinding(final Fragment_Frist_Child target, View source) {
    this.target = target;

    // Reused for each clickable view: fetched without a cast, stored, then given a listener.
    View view;
    target.Recycle_FirstChild_zaidan = Utils.findRequiredViewAsType(source, R.id.Recycle_FirstChild_zaidan, "field 'Recycle_FirstChild_zaidan'", RecyclerView.class);
    target.ll_newUserView = Utils.findRequiredViewAsType(source, R.id.ll_newUserView, "field 'll_newUserView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_openNewBtn, "field 'tv_openNewBtn' and method 'onClick'");
    target.tv_openNewBtn = Utils.castView(view, R.id.tv_openNewBtn, "field 'tv_openNewBtn'", TextView.class);
    tvOpenNewBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before forwarding the view to
    // onClick, which tells the sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.new_rv = Utils.findRequiredViewAsType(source, R.id.new_rv, "field 'new_rv'", RecyclerView.class);
    target.firstChildRv = Utils.findRequiredViewAsType(source, R.id.first_child_rv, "field 'firstChildRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_welfareView, "field 'fl_welfareView' and method 'onClick'");
    target.fl_welfareView = Utils.castView(view, R.id.fl_welfareView, "field 'fl_welfareView'", FrameLayout.class);
    flWelfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    // Only a click target; the view is found and listened to but no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.fl_cardBtn1, "method 'onClick'");
    flCardBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_cardBtn2, "method 'onClick'");
    flCardBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Fragment_Frist_Child target = this.target;
    // Throws on a second call; target is nulled first, so later calls see null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Recycle_FirstChild_zaidan = null;
    target.ll_newUserView = null;
    target.tv_openNewBtn = null;
    target.new_rv = null;
    target.firstChildRv = null;
    target.refreshFind = null;
    target.fl_welfareView = null;
    target.tv_endTime = null;

    // Removing each listener drops the anonymous listener's link to the fragment, so the views no
    // longer hold the fragment after unbind.
    tvOpenNewBtnView.setOnClickListener(null);
    tvOpenNewBtnView = null;
    flWelfareView.setOnClickListener(null);
    flWelfareView = null;
    flCardBtn1View.setOnClickListener(null);
    flCardBtn1View = null;
    flCardBtn2View.setOnClickListener(null);
    flCardBtn2View = null;
  }
}
