/*
 * Connects a Server_Style_Adapter row holder to its views. The constructor finds the text and
 * image views by id and stores them in the holder, and unbind clears them.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Server_Style_Adapter$Server_Style_AdapterHolder_ViewBinding implements Unbinder {
  private Server_Style_Adapter.Server_Style_AdapterHolder target;

  @UiThread
  public Server_Style_Adapter$Server_Style_AdapterHolder_ViewBinding(
      Server_Style_Adapter.Server_Style_AdapterHolder target, View source) {
    this.target = target;

    // The lookup fails if the id is missing from the row layout or the view has another type. The
    // quoted field name labels that error.
    target.style_tv = Utils.findRequiredViewAsType(source, R.id.style_tv, "field 'style_tv'", TextView.class);
    target.style_iv = Utils.findRequiredViewAsType(source, R.id.style_iv, "field 'style_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Server_Style_Adapter.Server_Style_AdapterHolder target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.style_tv = null;
    target.style_iv = null;
  }
}
