/*
 * Shows a full-screen chooser popup with camera, photo and cancel entries. Camera reports 1 and
 * photo reports 2 to ChangeVideo before closing; cancel only closes. The popup is shown during
 * construction, so setChangeVideo must be called before the user taps an entry.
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

public class UserSetting_Change_Video_Popwindows extends PopupWindow {


    TextView confirm_tv;
    TextView item_popupwindows_camera;
    TextView item_popupwindows_Photo;

    /**
     * Stores the callback that both selection entries call. The field it sets is declared just
     * below.
     */
    public void setChangeVideo(ChangeVideo changeVideo) {
        this.changeVideo = changeVideo;
    }

    ChangeVideo changeVideo;
    public UserSetting_Change_Video_Popwindows(Context mContext, View view) {
        super(mContext);
        init(mContext, view);
    }

    void init(Context mContext, View view) {
        View views = View.inflate(mContext, R.layout.popwindows_usersetting_change_video, null);
        ButterKnife.bind(this, views);
        Animation pic_top_anim= AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        views.startAnimation(pic_top_anim);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(views);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // confirm_tv is bound to the cancel item's id, so its handler only dismisses.
        confirm_tv =  views.findViewById(R.id.item_popupwindows_cancel);
        item_popupwindows_camera =  views.findViewById(R.id.item_popupwindows_camera);
        item_popupwindows_Photo =  views.findViewById(R.id.item_popupwindows_Photo);

        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭按钮
                dismiss();
            }
        });
        // The camera entry reports index 1 and then closes.
        item_popupwindows_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeVideo.onclick(1);
                dismiss();
            }
        });
        // The photo entry reports index 2 and then closes.
        item_popupwindows_Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeVideo.onclick(2);
                dismiss();
            }
        });
    }
    /**
     * index is 1 for camera and 2 for photo; no other value is sent from this class.
     */
    public interface  ChangeVideo{
        void onclick(int index);
    }
}
