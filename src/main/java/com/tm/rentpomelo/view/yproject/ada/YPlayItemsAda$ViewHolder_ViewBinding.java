/*
 * Fills the five view fields of a YPlayItemsAda.ViewHolder from its item view, checking each
 * view's class, and nulls them on unbind; a second unbind throws IllegalStateException.
 */
package com.tm.rentpomelo.view.yproject.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class YPlayItemsAda$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private YPlayItemsAda.ViewHolder target;

  public YPlayItemsAda$ViewHolder_ViewBinding(YPlayItemsAda.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException with the quoted field
    // description.
    target.item_1_ll = Utils.findRequiredViewAsType(source, R.id.item_1_ll, "field 'item_1_ll'", LinearLayout.class);
    target.item_1_iv1 = Utils.findRequiredViewAsType(source, R.id.item_1_iv1, "field 'item_1_iv1'", ImageView.class);
    target.item_1_tv1 = Utils.findRequiredViewAsType(source, R.id.item_1_tv1, "field 'item_1_tv1'", TextView.class);
    target.item_1_tv2 = Utils.findRequiredViewAsType(source, R.id.item_1_tv2, "field 'item_1_tv2'", TextView.class);
    target.item_1_iv2 = Utils.findRequiredViewAsType(source, R.id.item_1_iv2, "field 'item_1_iv2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YPlayItemsAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.item_1_ll = null;
    target.item_1_iv1 = null;
    target.item_1_tv1 = null;
    target.item_1_tv2 = null;
    target.item_1_iv2 = null;
  }
}
