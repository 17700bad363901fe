/*
 * Wires Server_Style_AdapterHolder's style_tv field to its TextView in the row layout. unbind
 * releases it again.
 */
package com.tm.rentpomelo.bean.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Server_Style_Adapter$Server_Style_AdapterHolder_ViewBinding implements Unbinder {
  private Server_Style_Adapter.Server_Style_AdapterHolder target;

  public Server_Style_Adapter$Server_Style_AdapterHolder_ViewBinding(Server_Style_Adapter.Server_Style_AdapterHolder target,
      View source) {
    this.target = target;

    // Assigns the package-private field directly. Throws if the row has no style_tv view or it is
    // not a TextView.
    target.style_tv = Utils.findRequiredViewAsType(source, R.id.style_tv, "field 'style_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    Server_Style_Adapter.Server_Style_AdapterHolder target = this.target;
    // A second unbind call fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.style_tv = null;
  }
}
