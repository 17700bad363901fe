/*
 * Binds and releases the three views of a Member_V_Adapter row holder. The constructor looks up
 * the icon and two text views by id in the row's root view and stores them on the holder, and
 * unbind nulls them again.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Member_V_Adapter$Member_V_AdapterHolder_ViewBinding implements Unbinder {
  private Member_V_Adapter.Member_V_AdapterHolder target;

  @UiThread
  public Member_V_Adapter$Member_V_AdapterHolder_ViewBinding(Member_V_Adapter.Member_V_AdapterHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the source view
    // or the view found is not of the requested type.
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
    target.sfTv = Utils.findRequiredViewAsType(source, R.id.sf_tv, "field 'sfTv'", TextView.class);
    target.miashuTv = Utils.findRequiredViewAsType(source, R.id.miashu_tv, "field 'miashuTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Member_V_Adapter.Member_V_AdapterHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIv = null;
    target.sfTv = null;
    target.miashuTv = null;
  }
}
