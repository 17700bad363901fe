/*
 * Shows a full-screen share popup as soon as it is constructed and turns each share button tap
 * into an integer code passed to a ShareMic callback. The constructor calls init, which inflates
 * the layout, configures and shows the window, then finds the buttons and attaches their
 * listeners. Every button dismisses the window first. The five share buttons then call
 * shareMic.share with 0 to 4, so setShareMic must be called before the user can tap one.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class MicropShare_Popwindows extends PopupWindow {
    ShareMic shareMic;
    TextView confirm_tv, share_wx_tv, share_friend_tv, share_qq_tv, share_space_tv, share_wb_tv;
    RelativeLayout mic_share_layout;

    public MicropShare_Popwindows(Context mContext, View v) {
        super(mContext);
        init(mContext, v);
    }


    /**
     * Runs from the constructor, so the window is already on screen when the constructor returns;
     * callers can only attach the callback after that.
     */
    void init(Context mContext, View v) {
        View view = View.inflate(mContext, R.layout.popwindows_micropchare, null);
        ButterKnife.bind(this, view);


        view.startAnimation(AnimationUtils.loadAnimation(
                mContext, R.anim.pop_anim_fade_ins));
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background together with outside-touchable lets a touch outside the content
        // dismiss the window, and being focusable lets the back key close it.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);


        // 显示弹出窗体
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        confirm_tv = view.findViewById(R.id.confirm_tv);
        share_wx_tv = view.findViewById(R.id.share_wx_tv);
        share_friend_tv = view.findViewById(R.id.share_friend_tv);
        share_qq_tv = view.findViewById(R.id.share_qq_tv);
        share_space_tv = view.findViewById(R.id.share_space_tv);
        share_wb_tv = view.findViewById(R.id.share_wb_tv);
        mic_share_layout = view.findViewById(R.id.mic_share_layout);
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The codes follow button order: share_wx_tv sends 0, share_friend_tv 1, share_qq_tv 2,
        // share_space_tv 3 and share_wb_tv 4; changing them changes what the ShareMic
        // implementation receives.
        share_wx_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                shareMic.share(0);
            }
        });
        share_friend_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                shareMic.share(1);
            }
        });
        share_qq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                shareMic.share(2);
            }
        });
        share_space_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                shareMic.share(3);
            }
        });
        share_wb_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {dismiss();
                shareMic.share(4);
            }
        });
        // A click that reaches mic_share_layout closes the window without calling shareMic.
        mic_share_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {dismiss();
            }
        });
    }

    public void setShareMic(ShareMic shareMic) {
        this.shareMic = shareMic;
    }

    public interface ShareMic {
        void share(int type);
    }

}
