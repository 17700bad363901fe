/*
 * Finds AllLikeActivity's container and grid views in the given source view (the window's decor
 * view by default) and assigns them to the activity's fields. It also routes back-arrow taps to
 * onViewClicked; unbind reverses all of this.
 */
package com.tm.rentpomelo.view.activity.msg;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class AllLikeActivity_ViewBinding implements Unbinder {
  private AllLikeActivity target;

  /**
   * Kept so unbind can detach the click listener from the back arrow.
   */
  private View view7f0802b8;

  public AllLikeActivity_ViewBinding(AllLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllLikeActivity_ViewBinding(final AllLikeActivity target, View source) {
    this.target = target;

    View view;
    target.alllike_layout = Utils.findRequiredViewAsType(source, R.id.alllike_layout, "field 'alllike_layout'", LinearLayout.class);
    target.alllike_rv = Utils.findRequiredViewAsType(source, R.id.alllike_rv, "field 'alllike_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    view7f0802b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllLikeActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first; after that the
    // activity's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alllike_layout = null;
    target.alllike_rv = null;

    view7f0802b8.setOnClickListener(null);
    view7f0802b8 = null;
  }
}
