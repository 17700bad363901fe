/*
 * Binds the activity's views and click handlers. The constructor finds four views by id, casts
 * them, and routes taps on the publish button and the title-bar back icon to onViewClicked through
 * debouncing listeners. unbind clears these fields and listeners and works once; a second call
 * throws.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class PubushDynamicActivity_ViewBinding implements Unbinder {
  private PubushDynamicActivity target;

  private View view7f090692;

  private View view7f090128;

  public PubushDynamicActivity_ViewBinding(PubushDynamicActivity target) {
    // Uses the window's decor view as the root, so all ids are looked up in the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PubushDynamicActivity_ViewBinding(final PubushDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.dynamicEdt = Utils.findRequiredViewAsType(source, R.id.dynamic_edt, "field 'dynamicEdt'", EditText.class);
    target.phoneRv = Utils.findRequiredViewAsType(source, R.id.phone_rv, "field 'phoneRv'", RecyclerView.class);
    // login_tv is both a bound field and a click source, so it is fetched once and used for both.
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'login_tv' and method 'onViewClicked'");
    target.login_tv = Utils.castView(view, R.id.login_tv, "field 'login_tv'", TextView.class);
    view7f090692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PubushDynamicActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeCenterTv = null;
    target.dynamicEdt = null;
    target.phoneRv = null;
    target.login_tv = null;

    view7f090692.setOnClickListener(null);
    view7f090692 = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
  }
}
