/*
 * Binds the tab layout and view pager of Fragment_ChatRoom_Star_Show to its layout. The
 * constructor looks up both views as required views, and unbind clears them once.
 */
package com.tm.rentpomelo.view.fragment.main.chatchild;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.CustomViewPager;

public class Fragment_ChatRoom_Star_Show_ViewBinding implements Unbinder {
  private Fragment_ChatRoom_Star_Show target;

  public Fragment_ChatRoom_Star_Show_ViewBinding(Fragment_ChatRoom_Star_Show target,
      View source) {
    this.target = target;

    target.chatRoomStartTl = Utils.findRequiredViewAsType(source, R.id.chat_room_start_tl, "field 'chatRoomStartTl'", SlidingTabLayout.class);
    target.chatroomVp = Utils.findRequiredViewAsType(source, R.id.chat_room_vp, "field 'chatroomVp'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    Fragment_ChatRoom_Star_Show target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatRoomStartTl = null;
    target.chatroomVp = null;
  }
}
