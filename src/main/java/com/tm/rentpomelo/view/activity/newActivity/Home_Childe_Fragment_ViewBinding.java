/*
 * Butter Knife binding for Home_Childe_Fragment. The constructor looks up each required view in
 * source, assigns the fragment's fields and forwards clicks on both text views to onViewClicked,
 * and unbind reverses all of this.
 */
package com.tm.rentpomelo.view.activity.newActivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Home_Childe_Fragment_ViewBinding implements Unbinder {
  private Home_Childe_Fragment target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131298493;

  private View view2131297066;

  @UiThread
  public Home_Childe_Fragment_ViewBinding(final Home_Childe_Fragment target, View source) {
    this.target = target;

    View view;
    // A lookup throws, naming the field, when the id is absent or the view has another type.
    target.firstChildRv = Utils.findRequiredViewAsType(source, R.id.first_child_rv, "field 'firstChildRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.huati_rv = Utils.findRequiredViewAsType(source, R.id.huati_rv, "field 'huati_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.publish_tv, "field 'publish_tv' and method 'onViewClicked'");
    target.publish_tv = Utils.castView(view, R.id.publish_tv, "field 'publish_tv'", TextView.class);
    view2131298493 = view;
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_tv, "field 'create_tv' and method 'onViewClicked'");
    target.create_tv = Utils.castView(view, R.id.create_tv, "field 'create_tv'", TextView.class);
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_Childe_Fragment target = this.target;
    // Because target is cleared first, a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstChildRv = null;
    target.refreshFind = null;
    target.huati_rv = null;
    target.publish_tv = null;
    target.create_tv = null;

    // Removing the listeners means the views no longer reference the fragment.
    view2131298493.setOnClickListener(null);
    view2131298493 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
  }
}
