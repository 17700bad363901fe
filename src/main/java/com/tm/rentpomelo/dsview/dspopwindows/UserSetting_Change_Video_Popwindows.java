/*
 * Presents a full-screen bottom popup with three choices and reports the pick through
 * ChangeVideo.onclick: item_popupwindows_camera sends 1 and item_popupwindows_Photo sends 2, and
 * each then dismisses the popup. The view stored as confirm_tv is the layout's
 * item_popupwindows_cancel, and it only dismisses. The window is shown from the constructor, so
 * setChangeVideo is called after construction and before the user taps.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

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

public class UserSetting_Change_Video_Popwindows extends PopupWindow {

    TextView confirm_tv;
    TextView item_popupwindows_camera;
    TextView item_popupwindows_Photo;
    ChangeVideo changeVideo;

    public void setChangeVideo(ChangeVideo changeVideo) {
        this.changeVideo = changeVideo;
    }

    public UserSetting_Change_Video_Popwindows(Context mContext, View parent) {
        super(mContext);
        init(mContext, parent);
    }

    void init(Context mContext, View parent) {
        View view = View.inflate(mContext,R.layout.popwindows_usersetting_change_video, null);
        ButterKnife.bind(this, view);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        initView(view);
    }

    void initView(View v) {
        // The field named confirm_tv holds the cancel item, which closes the popup without calling
        // the listener.
        confirm_tv = v.findViewById(R.id.item_popupwindows_cancel);
        item_popupwindows_camera=v.findViewById(R.id.item_popupwindows_camera);
        item_popupwindows_Photo=v.findViewById(R.id.item_popupwindows_Photo);
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        item_popupwindows_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The values 1 and 2 are the only ones this class passes, so the receiver of
                // onclick tells the two choices apart by them. changeVideo is called directly and
                // must be set before any tap.
                changeVideo.onclick(1);
                dismiss();
            }
        });
        item_popupwindows_Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeVideo.onclick(2);
                dismiss();
            }
        });
    }

    public interface ChangeVideo {


        void onclick(int i);



    }

}
