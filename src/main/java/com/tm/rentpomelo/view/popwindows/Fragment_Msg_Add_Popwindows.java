/*
 * Shows a full-screen menu anchored to the bottom of parent as soon as it is constructed, with
 * entries for starting a group chat, the family group, a room and adding a friend. The constructor
 * hands its flags to init. init inflates the layout, sets up and shows the window, then looks up
 * the views and relabels or hides entries from hasGroup and hasCircle. Each entry either starts an
 * activity itself or reports a code pair to showPopWindowsListener, then dismisses. The listener
 * must be set before the family or room entries are tapped, because their handlers call it
 * directly.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.activity.msg.Change_Friend_Actiivty;
import com.tm.rentpomelo.view.activity.msg.Create_Family_Activity;
import com.tm.rentpomelo.view.activity.msg.Family_Crowd_Activity;
import com.tm.rentpomelo.view.activity.msg.Search_Add_Friend_Activity;

/**
 * 主页+
 */

public class Fragment_Msg_Add_Popwindows extends PopupWindow {

    /**
     * 发起聊天
     */
    TextView create_chat_tv;

    /**
     * 创建家族建
     */
    TextView create_family_tv;

    /**
     * 创建房间
     */
    TextView create_room_tv;

    /**
     * 添加好友
     */
    TextView add_friend_tv;
    /**
     * 消失区域
     */
    RelativeLayout msg_pop_layout;

    /**
     * Read only at click time, so assigning it after the constructor has already shown the window
     * still takes effect.
     */
    showPopWindowsListener showPopWindowsListener;


    /**
     * The argument order differs from init's: noble_id is last here but third there, ahead of
     * hasCircle and hasGroup.
     */
    public Fragment_Msg_Add_Popwindows(Context mContext, View parent, int hasCircle,int hasGroup,int noble_id) {
        super(mContext);
        init(mContext, parent,noble_id,hasCircle,hasGroup);

    }


    public void setShowPopWindowsListener(Fragment_Msg_Add_Popwindows.showPopWindowsListener showPopWindowsListener) {
        this.showPopWindowsListener = showPopWindowsListener;
    }

    /**
     * The window is shown before the views are looked up and the handlers attached; the click
     * handlers capture hasGroup, hasCircle and noble_id as they are at this call.
     */
    void init(final Context mContext, View parent,final int noble_id,int hasCircle,int hasGroup) {
        View view = View.inflate(mContext, R.layout.popwindows_fragment_msg_add, null);
        ButterKnife.bind(this, view);
        // 加载动画
        final Animation popAnim = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        // 使用动画
        view.startAnimation(popAnim);
        // 设置宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置背景（PopupWindow必须设置背景，不然无法消失
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置可以获得焦点
        this.setFocusable(true);
        // 设置可以触摸弹出框以外的区域
        this.setOutsideTouchable(true);
        // 设置View
        this.setContentView(view);
        // 显示PopupWindow
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // The fields are assigned from the inflated view by findViewById, and every handler below
        // relies on these lookups.
        create_chat_tv = view.findViewById(R.id.create_chat_tv);
        create_family_tv = view.findViewById(R.id.create_family_tv);
        create_room_tv = view.findViewById(R.id.create_room_tv);
        add_friend_tv = view.findViewById(R.id.add_friend_tv);
        msg_pop_layout = view.findViewById(R.id.msg_pop_layout);

            // A non-zero hasGroup means a family group exists, so the entry is relabelled to open
            // it, matching the click branch that starts Family_Crowd_Activity.
            if (hasGroup!=0){
                create_family_tv.setText("我的家族群");
            }

// With a non-zero hasCircle the room entry is relabelled and then hidden, so a user who already
// has a room does not see it.
if (hasCircle!=0){
    create_room_tv.setText("我的房间");
    create_room_tv.setVisibility(View.GONE);

}


        /**
         * 家族群
         */
        create_family_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No group with noble_id 0 sends (1,0), the not-opened prompt for the family
                // group; no group with a non-zero noble_id opens the create screen with type "2";
                // an existing group opens the group screen.
                if (hasGroup==0){
                    if (noble_id==0){
                        showPopWindowsListener.Onclick(1,0);
                    }else {
                        mContext.startActivity(new Intent(mContext,Create_Family_Activity.class).putExtra("type","2"));
                    }
                }else {
                    mContext.startActivity(new Intent(mContext, Family_Crowd_Activity.class));
                }

                Fragment_Msg_Add_Popwindows.this.dismiss();
            }
        });
        /**
         * 群
         */
        create_chat_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mContext.startActivity(new Intent(mContext, Change_Friend_Actiivty.class).putExtra("group","group"));

                Fragment_Msg_Add_Popwindows.this.dismiss();

            }
        });
        /**
         * 房间
         */
        create_room_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No room with noble_id 0 sends (1,1); no room with a non-zero noble_id only
                // dismisses; an existing room sends (2,1).
                if (hasCircle==0){
                    if (noble_id==0){
                        showPopWindowsListener.Onclick(1,1);
                    }
                }else {
                    showPopWindowsListener.Onclick(2,1);
                }


                Fragment_Msg_Add_Popwindows.this.dismiss();

            }
        });
        /**
         * 添加好友
         */
        add_friend_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mContext.startActivity(new Intent(mContext,Search_Add_Friend_Activity.class));

                Fragment_Msg_Add_Popwindows.this.dismiss();

            }
        });

        // A tap on the surrounding layout closes the menu, in addition to the outside touches
        // enabled above.
        msg_pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_Msg_Add_Popwindows.this.dismiss();
            }
        });


    }

    /**
     * op 1 asks the host to show the not-opened prompt and op 2 to open the activity; title 0 is
     * the family group and 1 the room.
     */
    public interface showPopWindowsListener {
        /**
         * 1是未开通提示框2已开通跳转活动
         * 第二个参数：0 家族群 1 房间
         */
        void Onclick(int op,int title);
    }

}
