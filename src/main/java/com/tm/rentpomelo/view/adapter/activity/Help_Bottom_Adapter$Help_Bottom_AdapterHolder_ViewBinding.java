/*
 * Butter Knife binding for a Help_Bottom_Adapter row holder, created when the holder calls
 * ButterKnife.bind. The constructor finds three views by id in the row and stores them in the
 * holder's fields, and unbind clears them again.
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

public class Help_Bottom_Adapter$Help_Bottom_AdapterHolder_ViewBinding implements Unbinder {
  private Help_Bottom_Adapter.Help_Bottom_AdapterHolder target;

  @UiThread
  public Help_Bottom_Adapter$Help_Bottom_AdapterHolder_ViewBinding(
      Help_Bottom_Adapter.Help_Bottom_AdapterHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.helpBIv = Utils.findRequiredViewAsType(source, R.id.help_b_iv, "field 'helpBIv'", ImageView.class);
    target.helpTitleTv = Utils.findRequiredViewAsType(source, R.id.help_title_tv, "field 'helpTitleTv'", TextView.class);
    target.helpContentIv = Utils.findRequiredViewAsType(source, R.id.help_content_iv, "field 'helpContentIv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Help_Bottom_Adapter.Help_Bottom_AdapterHolder target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpBIv = null;
    target.helpTitleTv = null;
    target.helpContentIv = null;
  }
}
