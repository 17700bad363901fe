/*
 * Shows a full-screen focusable popup from its constructor that displays the image at headurl in a
 * zoomable PhotoView loaded with Glide. The left title icon dismisses the popup. The right icon
 * only calls ChangeHeadOnclick.Onclick and leaves the popup open, so the callback owner decides
 * whether to dismiss it and what happens next. setChangeHeadOnclick has to be called before the
 * right icon is tapped.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;

public class Change_UserInfo_Head_Popwindows extends PopupWindow {
    public Change_UserInfo_Head_Popwindows(Context mContext, View parent, String headurl) {
        super(mContext);
        init(mContext,parent,headurl);
    }
    ImageView activity_title_include_left_iv;
    ImageView activity_title_include_right_iv;
    RelativeLayout zp_layout;
    PhotoView phone_v;
    public void setChangeHeadOnclick(ChangeHeadOnclick changeHeadOnclick) {
        this.changeHeadOnclick = changeHeadOnclick;
    }

    ChangeHeadOnclick changeHeadOnclick;
    void init(Context mContext, View parent, String headurl){
        View view = View.inflate(mContext, R.layout.popwindows_change_userinfo_head, null);
        ButterKnife.bind(this,view);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        // Focusable and outside-touchable, so a touch outside the content or the back key can also
        // close the viewer, without any callback.
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent,Gravity.BOTTOM, 0, 0);
        activity_title_include_left_iv=(ImageView)view.findViewById(R.id.activity_title_include_left_iv);
        activity_title_include_right_iv=(ImageView)view.findViewById(R.id.activity_title_include_right_iv);
        zp_layout = (RelativeLayout) view.findViewById(R.id.zp_layout);
        phone_v =(PhotoView)view.findViewById(R.id.phone_v) ;
        activity_title_include_left_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dismiss();
            }
        });
        activity_title_include_right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // changeHeadOnclick is called without a check; setChangeHeadOnclick has to have
                // been called before this icon is tapped.
                changeHeadOnclick.Onclick();
            }
        });
        phone_v.enable();
        // The image starts fitted and centred inside the view, and pinch zoom is capped at 2.5
        // times that size.
        phone_v.setScaleType(ImageView.ScaleType.FIT_CENTER);
        phone_v.setMaxScale(2.5f);
        // Glide loads asynchronously and ties the request to mContext's lifecycle, so the image
        // appears after the popup is already on screen.
        Glide.with(mContext).load(headurl).into(phone_v);
    }
    public interface ChangeHeadOnclick{
        public void Onclick();
    }
}
