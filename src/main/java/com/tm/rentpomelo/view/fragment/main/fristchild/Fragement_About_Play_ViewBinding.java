/*
 * Connects Fragement_About_Play's four view fields to the views with matching ids in the inflated
 * layout. The constructor fails if a view is missing or has the wrong type. unbind clears the
 * fields again.
 */
package com.tm.rentpomelo.view.fragment.main.fristchild;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Fragement_About_Play_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind.
   */
  private Fragement_About_Play target;

  public Fragement_About_Play_ViewBinding(Fragement_About_Play target, View source) {
    this.target = target;

    target.aboutPlayRv = Utils.findRequiredViewAsType(source, R.id.about_play_rv, "field 'aboutPlayRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", NestedScrollView.class);
    target.class_2 = Utils.findRequiredViewAsType(source, R.id.class_2, "field 'class_2'", TextView.class);
    target.class_1 = Utils.findRequiredViewAsType(source, R.id.class_1, "field 'class_1'", TextView.class);
  }

  @Override
  public void unbind() {
    Fragement_About_Play target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutPlayRv = null;
    target.refreshFind = null;
    target.class_2 = null;
    target.class_1 = null;
  }
}
