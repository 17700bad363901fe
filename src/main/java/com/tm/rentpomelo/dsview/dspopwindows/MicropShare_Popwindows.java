/*
 * Shows a full-screen fade-in popup of share targets and maps each target to a fixed index passed
 * to ShareMic. The constructor calls init, which inflates the layout, shows the window and wires
 * the buttons. Confirm and the background layout only dismiss. Each of the five targets dismisses
 * first and then calls share, so the window has already been dismissed when the caller's code
 * runs.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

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

/**
 * 麦上 分享弹窗
 */
public class MicropShare_Popwindows extends PopupWindow {


    TextView share_wx_tv, share_friend_tv, share_qq_tv, share_wb_tv, share_space_tv,confirm_tv;
    RelativeLayout mic_share_layout;

    public MicropShare_Popwindows(final Context context, View view) {
        super(context);
        init(context, view);
    }

    void init(Context context, View view) {

        View views = View.inflate(context, R.layout.popwindows_micropchare, null);
        ButterKnife.bind(this, views);
        views.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        //设置popwindow的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //在外点击，取消popwindow
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(views);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);


        confirm_tv = views.findViewById(R.id.confirm_tv);
        share_wx_tv = views.findViewById(R.id.share_wx_tv);
        share_friend_tv = views.findViewById(R.id.share_friend_tv);
        share_qq_tv = views.findViewById(R.id.share_qq_tv);
        share_space_tv = views.findViewById(R.id.share_space_tv);
        share_wb_tv = views.findViewById(R.id.share_wb_tv);
        mic_share_layout = views.findViewById(R.id.mic_share_layout);
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Index mapping the caller relies on: share_wx_tv 0, share_friend_tv 1, share_qq_tv 2,
        // share_space_tv 3, share_wb_tv 4. Changing a number here changes which target the caller
        // acts on.
        share_wx_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                shareMic.share(0);
            }
        });
        share_friend_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                shareMic.share(1);
            }
        });
        share_qq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
                shareMic.share(2);
            }
        });
        share_space_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                shareMic.share(3);
            }
        });
        share_wb_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                shareMic.share(4);
            }
        });
        // Taps on the background layout dismiss in the same way as confirm.
        mic_share_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
            }
        });
    }

    /**
     * Must be set before any share target is tapped, because the handlers call it directly.
     */
    ShareMic shareMic;

    public void setShareMic(ShareMic shareMic) {
        this.shareMic = shareMic;
    }

    public interface ShareMic {
        void share(int i);

    }
}
