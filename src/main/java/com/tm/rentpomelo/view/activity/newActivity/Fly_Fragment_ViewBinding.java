/*
 * Connects Fly_Fragment's plane_layout and zfj_tv fields to the views with those ids under source.
 * unbind clears them, and a second call to unbind throws IllegalStateException.
 */
package com.tm.rentpomelo.view.activity.newActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Fly_Fragment_ViewBinding implements Unbinder {
  private Fly_Fragment target;

  @UiThread
  public Fly_Fragment_ViewBinding(Fly_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if a view with this id is missing or has a
    // different type.
    target.plane_layout = Utils.findRequiredViewAsType(source, R.id.plane_layout, "field 'plane_layout'", FrameLayout.class);
    target.zfj_tv = Utils.findRequiredViewAsType(source, R.id.zfj_tv, "field 'zfj_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fly_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plane_layout = null;
    target.zfj_tv = null;
  }
}
