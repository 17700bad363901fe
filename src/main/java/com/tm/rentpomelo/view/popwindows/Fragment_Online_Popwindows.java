/*
 * Shows an action menu for a person in a room's online list, anchored to the bottom of parent and
 * opened as soon as it is constructed. The constructor stores the viewer's power and passes the
 * target's powered and the roomType to init. init shows the window, then decides which actions are
 * visible and how the management entry is labelled. Each action sends its code through
 * OnLineListener and dismisses: 1 kick, 2 gift, 3 lock, 4 management, 5 profile, 6 chat ban.
 * Confirm only dismisses. The listener must be set before an action is tapped.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class Fragment_Online_Popwindows extends PopupWindow {
    /**
     * 踢人 1
     */
    TextView kick_tv;

    /**
     * 发礼物 2
     */
    TextView reward_tv;

    /**
     * 禁麦  3
     */
    TextView lock_tv;

    /**
     * 设为管理 4
     */
    TextView managea_tv;

    /**
     * 查看资料5
     */
    TextView manage_tv;
    /**
     * 禁聊 6
     */
    TextView banned_tv;
    /**
     * 确认
     */
    TextView confirm_tv;

    /**
     * 当前人 power
     */
    int power;

    OnLineListener onLineListener;

    public void setOnLineListener(OnLineListener onLineListener) {
        this.onLineListener = onLineListener;
    }

    /**
     * power is the viewer's level and is kept in a field; powered is the level of the person acted
     * on. init compares the two only as numbers.
     */
    public Fragment_Online_Popwindows(Context mContext, View parent,int power,int powered,int roomType) {
        super(mContext);
        this.power=power;
        init(mContext, parent,powered,roomType);

    }

    void init(Context mContext, View parent,int powered,int roomType) {
        View view = View.inflate(mContext, R.layout.fragment_online_popwindows, null);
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
        confirm_tv = view.findViewById(R.id.confirm_tv);
        managea_tv = view.findViewById(R.id.managea_tv);
        manage_tv = view.findViewById(R.id.manage_tv);
        kick_tv = view.findViewById(R.id.kick_tv);
        reward_tv = view.findViewById(R.id.reward_tv);
        lock_tv = view.findViewById(R.id.lock_tv);
        banned_tv = view.findViewById(R.id.banned_tv);

    // Room types 1 and 3 hide the profile entry and label the management entry for setting an
    // admin. Other types hide the management entry when the viewer's power is 2.
    if (roomType==1||roomType==3){
        manage_tv.setVisibility(View.GONE);
        managea_tv.setText("设为管理");
    }else {
        if (this.power==2){
            managea_tv.setVisibility(View.GONE);
        }
    }

    // A target whose level is at most the viewer's loses the chat ban, kick, profile and
    // management entries, leaving gift, lock and confirm. For example, power 2 viewing powered 1
    // hides all four, while power 1 viewing powered 3 takes the else branch.
    if (powered<=this.power){
        banned_tv.setVisibility(View.GONE);
        kick_tv.setVisibility(View.GONE);
        manage_tv.setVisibility(View.GONE);
        managea_tv.setVisibility(View.GONE);
    }else {

        // A target at level 2 or 3 gets the revoke label in any room type. Otherwise a viewer at
        // level 1 or 2 sees "set as admin" in room types 1 and 3 and "set as reception" elsewhere.
        if (powered==2||powered==3){
        managea_tv.setText("取消管理");
        }else if (this.power==1||this.power==2) {
            if (roomType==1||roomType==3){
                managea_tv.setText("设为管理");
            }else {
                managea_tv.setText("设为接待");
            }
        }

    }

    // This runs after the labels are chosen, so in room type 1 it hides the management entry for
    // every viewer whose power is not 1, whatever happened above.
    if (roomType==1){
        if (this.power!=1){
            managea_tv.setVisibility(View.GONE);
        }
    }




        /**
         * 确认
         */
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment_Online_Popwindows.this.dismiss();
            }
        });

        /**
         * 踢人
         */
        kick_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The host decides what each code does; the window only reports the code and
                // closes.
                onLineListener.Onclick(1);
                Fragment_Online_Popwindows.this.dismiss();
            }
        });
        /**
         * 发礼物
         */
        reward_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onLineListener.Onclick(2);
                Fragment_Online_Popwindows.this.dismiss();
            }
        });
        /**
         * 加锁
         */
        lock_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onLineListener.Onclick(3);
                Fragment_Online_Popwindows.this.dismiss();
            }
        });
        /**
         * 设为管理
         */
        managea_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onLineListener.Onclick(4);
                Fragment_Online_Popwindows.this.dismiss();
            }
        });
        /**
         * 资料
         */
        manage_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onLineListener.Onclick(5);
                Fragment_Online_Popwindows.this.dismiss();
            }
        });
        /**
         * 禁聊  6
         */
        banned_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onLineListener.Onclick(6);
                Fragment_Online_Popwindows.this.dismiss();
            }
        });

    }

    /**
     * Receives the action code; confirm and outside taps send nothing.
     */
    public interface OnLineListener{
        void Onclick(int type);
    }
}
