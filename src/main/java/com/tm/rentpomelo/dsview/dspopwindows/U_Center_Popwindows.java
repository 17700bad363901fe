/*
 * Bottom-anchored, full-screen share sheet. Each of five option layouts passes a fixed integer to
 * ShareListener.ShareInt and then closes the sheet. pop_v, cancel_tv, outside taps and the back
 * key close it without a callback. The window appears during construction, so setShareListener has
 * to follow straight after, before the user can pick an option.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class U_Center_Popwindows extends PopupWindow {
    TextView cancel_tv;
    LinearLayout share_wb_layout, share_space_layout, share_qq_layout, share_friend_layout, share_weichat_layout;

    View pop_v;



    public U_Center_Popwindows(Context context, View parent) {
        super(context);
        init(context, parent);
    }

    void init(Context context, View parent) {
        View view = View.inflate(context, R.layout.popwindows_u_center, null);
        ButterKnife.bind(this, view);

        //加入动画
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        BitmapDrawable bd=new BitmapDrawable();
        //点击外部消失
        setBackgroundDrawable(bd);
        //设置可点击
        setFocusable(true);
        // Focus and outside touch, together with the non-null background above, let taps outside
        // the window or the back key dismiss it.
        setOutsideTouchable(true);
        setContentView(view);
        //设置弹窗位置（父布局）
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        cancel_tv = view.findViewById(R.id.cancel_tv);
        share_wb_layout = view.findViewById(R.id.share_wb_layout);
        share_space_layout = view.findViewById(R.id.share_space_layout);
        share_qq_layout = view.findViewById(R.id.share_qq_layout);
        share_friend_layout = view.findViewById(R.id.share_friend_layout);
        share_weichat_layout = view.findViewById(R.id.share_weichat_layout);
        // Taps on pop_v close the sheet the same way cancel_tv does, with no callback.
        pop_v = view.findViewById(R.id.pop_v);
        pop_v.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View v) {

                dismiss();
            }
        });

        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });


        // Codes by view: share_weichat_layout sends 0, share_friend_layout 1, share_qq_layout 2,
        // share_space_layout 3 and share_wb_layout 4, and the receiver must use the same
        // numbering. Each handler calls the listener first, while the sheet is still showing, and
        // dismisses afterwards.
        share_weichat_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareListener is used without a null check, so it must be set before any option
                // can be tapped.
                shareListener.ShareInt(0);

                dismiss();
            }
        });

        share_friend_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareListener.ShareInt(1);

                dismiss();
            }
        });

        share_qq_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareListener.ShareInt(2);

                dismiss();
            }
        });

        share_space_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareListener.ShareInt(3);

                dismiss();
            }
        });

        share_wb_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareListener.ShareInt(4);

                dismiss();
            }
        });

    }

    /**
     * A single field, so a later setShareListener call replaces the earlier listener.
     */
    ShareListener shareListener;

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public interface ShareListener {

        void ShareInt(int position);
    }


}
