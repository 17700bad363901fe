/*
 * Binds eleven of ShareRegisterActivity's views from a root view and sends clicks on four of them
 * to its onViewClicked(View), which tells them apart by id. unbind() clears those fields, removes
 * the four listeners, and may be called only once. lijiyaoqing_tv is both stored and clicked,
 * while center_layout, the title's left icon and guize_tv are only clicked.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xmarqueeview.XMarqueeView;
import com.tm.rentpomelo.R;

public class ShareRegisterActivity_ViewBinding implements Unbinder {
  private ShareRegisterActivity target;

  /**
   * Views holding click listeners, kept so unbind() can detach them. Each listener captures the
   * activity.
   */
  private View lijiyaoqingTvClick;

  private View centerLayoutClick;

  private View leftIvClick;

  private View guizeTvClick;

  /**
   * Searches the window's decor view, so the activity's content view must already be set, or the
   * required lookups throw.
   */
  public ShareRegisterActivity_ViewBinding(ShareRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareRegisterActivity_ViewBinding(final ShareRegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lijiyaoqing_tv, "field 'lijiyaoqing_tv' and method 'onViewClicked'");
    target.lijiyaoqing_tv = Utils.castView(view, R.id.lijiyaoqing_tv, "field 'lijiyaoqing_tv'", TextView.class);
    lijiyaoqingTvClick = view;
    // Debounced so a quick repeated tap on any bound view reaches onViewClicked only once until
    // the posted re-enable task runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pai_rv = Utils.findRequiredViewAsType(source, R.id.pai_rv, "field 'pai_rv'", RecyclerView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
    target.tv23 = Utils.findRequiredViewAsType(source, R.id.tv23, "field 'tv23'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.yao_num_tv = Utils.findRequiredViewAsType(source, R.id.yao_num_tv, "field 'yao_num_tv'", TextView.class);
    target.all_num_tv = Utils.findRequiredViewAsType(source, R.id.all_num_tv, "field 'all_num_tv'", TextView.class);
    target.share_layout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'share_layout'", RelativeLayout.class);
    target.upview2 = Utils.findRequiredViewAsType(source, R.id.upview2, "field 'upview2'", XMarqueeView.class);
    // These three views are looked up only for their listeners. The activity has no field for them
    // and recognises them by id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.center_layout, "method 'onViewClicked'");
    centerLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    leftIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guize_tv, "method 'onViewClicked'");
    guizeTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareRegisterActivity target = this.target;
    // A null target means unbind() already ran. The field is cleared before the views below, so a
    // repeated call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lijiyaoqing_tv = null;
    target.pai_rv = null;
    target.tv2 = null;
    target.tv22 = null;
    target.tv23 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.yao_num_tv = null;
    target.all_num_tv = null;
    target.share_layout = null;
    target.upview2 = null;

    // Listeners are removed after the activity fields are nulled. These four references are the
    // binding's only remaining handle to the clicked views.
    lijiyaoqingTvClick.setOnClickListener(null);
    lijiyaoqingTvClick = null;
    centerLayoutClick.setOnClickListener(null);
    centerLayoutClick = null;
    leftIvClick.setOnClickListener(null);
    leftIvClick = null;
    guizeTvClick.setOnClickListener(null);
    guizeTvClick = null;
  }
}
