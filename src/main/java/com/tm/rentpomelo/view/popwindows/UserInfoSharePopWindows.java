/*
 * Shows a full-screen popup with three actions (share, report, block or unblock) and reports the
 * tapped action to a UserInfoListener as code 1, 2 or 3, then closes. The is_f argument only picks
 * the block action's label: 2 shows the unblock wording, and any other value shows the block
 * wording. The popup is displayed inside the constructor, so the listener must be set right after
 * construction.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class UserInfoSharePopWindows extends PopupWindow {

    TextView my_share_tv;
    TextView report_tv;
    TextView block_tv;
    RelativeLayout user_layout;
    UserInfoListener userInfoListener;

    public UserInfoSharePopWindows(Context mContext, View view,int is_f) {
        super(mContext);
        init(mContext, view,is_f);
    }

    void init(Context mContext, View view,int is_f) {
        View views = View.inflate(mContext, R.layout.userinfosharepopwindows, null);
        Animation pic_top_anim = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        views.startAnimation(pic_top_anim);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(views);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        block_tv =  views.findViewById(R.id.block_tv);
        report_tv =  views.findViewById(R.id.report_tv);
        my_share_tv =  views.findViewById(R.id.my_share_tv);
        user_layout =  views.findViewById(R.id.user_layout);
        // Only the label changes here; the block button reports 3 whatever is_f is.
        if(is_f==2){
            block_tv.setText("取消拉黑");
        }else{
            block_tv.setText("拉黑");

        }

        // Tapping the outer layout closes the popup without notifying the listener.
        user_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Code 1 means share. Every action notifies the listener first, then dismisses.
        my_share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInfoListener.Onclick(1);
                dismiss();
            }
        });

        report_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInfoListener.Onclick(2);
                dismiss();
            }
        });

        block_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInfoListener.Onclick(3);
                dismiss();
            }
        });

    }

    /**
     * Codes 1, 2 and 3 map to share, report and block. Because block and unblock both send 3, the
     * caller has to use its own is_f to tell them apart.
     */
    public interface UserInfoListener{
        void Onclick(int type);

    }
    public void setUserInfoListener(UserInfoListener userInfoListener){
        this.userInfoListener = userInfoListener;
    }
}
