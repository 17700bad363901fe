/*
 * Connects a Frament_Log_Adapter row holder to its layout. The constructor finds six views by id
 * and stores them in the holder, and unbind clears them. The holder's constructor calls this
 * through ButterKnife.bind.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Frament_Log_Adapter$Frament_Log_AdapterHolder_ViewBinding implements Unbinder {
  private Frament_Log_Adapter.Frament_Log_AdapterHolder target;

  @UiThread
  public Frament_Log_Adapter$Frament_Log_AdapterHolder_ViewBinding(Frament_Log_Adapter.Frament_Log_AdapterHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // a different class.
    target.manageUserNameTv = Utils.findRequiredViewAsType(source, R.id.manage_user_name_tv, "field 'manageUserNameTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.kickTv = Utils.findRequiredViewAsType(source, R.id.kick_tv, "field 'kickTv'", TextView.class);
    target.logLayout = Utils.findRequiredViewAsType(source, R.id.log_layout, "field 'logLayout'", LinearLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.do_tv = Utils.findRequiredViewAsType(source, R.id.do_tv, "field 'do_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    Frament_Log_Adapter.Frament_Log_AdapterHolder target = this.target;
    // The binding can be cleared only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field that the constructor set, so the holder no longer refers to the row's
    // views.
    target.manageUserNameTv = null;
    target.userNameTv = null;
    target.kickTv = null;
    target.logLayout = null;
    target.timeTv = null;
    target.do_tv = null;
  }
}
