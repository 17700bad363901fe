/*
 * Shows a full-screen bottom popup of video actions and forwards taps to InterfaceonClick: play_tv
 * calls playVideo, delete_tv calls delete and up_tv calls upvidoe, each followed by dismiss.
 * confirm_tv only closes the popup. setHasDelete shows or hides the play and delete entries
 * together. The constructor already inflates, shows and wires the views, so setHasDelete and
 * setInterfaceonClick are called on the instance afterwards.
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

public class UserSetting_Video_Popwindows extends PopupWindow{

    TextView confirm_tv;
    TextView delete_tv;
    TextView up_tv;
    TextView play_tv;
    InterfaceonClick interfaceonClick;
    public UserSetting_Video_Popwindows(Context mContext, View parent) {
        super(mContext);
        init(mContext, parent);
    }
    /**
     * Toggles delete_tv and play_tv as a pair and uses GONE rather than INVISIBLE, so hidden
     * entries take no space, while up_tv and confirm_tv keep their layout. It relies on initView
     * having run in the constructor, because that is where both views are assigned.
     */
    public void setHasDelete(boolean t){
        if(t){
            delete_tv.setVisibility(View.VISIBLE);
            play_tv.setVisibility(View.VISIBLE);
        }else{
            delete_tv.setVisibility(View.GONE);
            play_tv.setVisibility(View.GONE);
        }
    }

    public void setInterfaceonClick(InterfaceonClick interfaceonClick) {
        this.interfaceonClick = interfaceonClick;
    }

    void init(Context mContext, View parent) {
        View view = View.inflate(mContext,R.layout.popwindows_usersetting_video, null);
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
        // initView runs only after the window is shown, and the view fields are assigned nowhere
        // else, so none of them is usable until the constructor has finished.
        initView(view);
    }

    void initView(View v) {
        confirm_tv = v.findViewById(R.id.confirm_tv);
        delete_tv=v.findViewById(R.id.delete_tv);
        play_tv=v.findViewById(R.id.play_tv);
        up_tv=v.findViewById(R.id.up_tv);
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        play_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // interfaceonClick is invoked directly, so it must be set before the user taps any
                // of the three action entries.
                interfaceonClick.playVideo();
                dismiss();
            }
        });
        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceonClick.delete();
                dismiss();
            }
        });
        up_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceonClick.upvidoe();
                dismiss();
            }
        });
    }

    public interface InterfaceonClick {
        void delete();
        void upvidoe();
        void playVideo();
    }

}
