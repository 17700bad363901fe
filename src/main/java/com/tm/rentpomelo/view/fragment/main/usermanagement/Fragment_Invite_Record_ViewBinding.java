/*
 * Connects three views found in source by id to the matching fields of a Fragment_Invite_Record:
 * invite_no_layout as a LinearLayout, invite_rv as a RecyclerView and refresh_find as a
 * SmartRefreshLayout. unbind sets those fields back to null.
 */
package com.tm.rentpomelo.view.fragment.main.usermanagement;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class Fragment_Invite_Record_ViewBinding implements Unbinder {
  private Fragment_Invite_Record target;

  public Fragment_Invite_Record_ViewBinding(Fragment_Invite_Record target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view or one of another type fails with an error that
    // names the quoted field.
    target.inviteNoLayout = Utils.findRequiredViewAsType(source, R.id.invite_no_layout, "field 'inviteNoLayout'", LinearLayout.class);
    target.inviteRv = Utils.findRequiredViewAsType(source, R.id.invite_rv, "field 'inviteRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Invite_Record target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, this binding cannot be unbound twice: a repeat call throws
    // IllegalStateException.
    this.target = null;

    target.inviteNoLayout = null;
    target.inviteRv = null;
    target.refreshFind = null;
  }
}
