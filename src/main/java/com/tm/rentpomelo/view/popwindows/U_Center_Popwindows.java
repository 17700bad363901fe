/*
 * Shows a full-screen share sheet at the bottom with five share targets and two ways to close it.
 * Tapping a target layout passes its fixed index, from 0 to 4, to ShareListener.ShareInt and then
 * dismisses the sheet. pop_v and cancel_tv only dismiss. The window is shown from the constructor,
 * and setShareListener supplies the listener afterwards.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class U_Center_Popwindows extends PopupWindow {
    /**
     * This is the backdrop view; a tap on it closes the sheet.
     */
    View pop_v;

    LinearLayout share_wb_layout,share_space_layout,share_weichat_layout,share_friend_layout,share_qq_layout;

    TextView cancel_tv;

    /**
     * Set through setShareListener. Every share tap calls it without a guard, so it must be set
     * before the sheet is used.
     */
    ShareListener shareListener;

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public U_Center_Popwindows(Context context, View pview) {
        super(context);
        init(context,pview);
    }
    void init(Context mContext, View pview){
        View view = View.inflate(mContext, R.layout.popwindows_u_center, null);
        // This binds annotated members of this class to the inflated view; the fields below are
        // still found with findViewById.
        ButterKnife.bind(this, view);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        //设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(pview, Gravity.BOTTOM, 0, 0);

        // All seven views must exist in popwindows_u_center, because each is used right after its
        // lookup.
        cancel_tv=(TextView)view.findViewById(R.id.cancel_tv);
        share_wb_layout=(LinearLayout)view.findViewById(R.id.share_wb_layout);
        share_space_layout=(LinearLayout)view.findViewById(R.id.share_space_layout);
        share_qq_layout=(LinearLayout)view.findViewById(R.id.share_qq_layout);
        share_friend_layout=(LinearLayout)view.findViewById(R.id.share_friend_layout);
        share_weichat_layout=(LinearLayout)view.findViewById(R.id.share_weichat_layout);
        pop_v=view.findViewById(R.id.pop_v);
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
        // The listener runs before dismiss, so the sheet is still showing while the share index is
        // handled.
        share_weichat_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Receives the fixed index of the tapped share target.
     */
    public interface ShareListener{
         void ShareInt(int i);//0微信 1朋友圈 2qq 3qq空间 4微博
    }
}
