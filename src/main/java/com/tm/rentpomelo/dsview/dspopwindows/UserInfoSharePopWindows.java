/*
 * Bottom-anchored action sheet with a report entry and a block entry. Each tap sends a fixed code
 * to UserInfoListener and closes the sheet, while taps on user_layout only close it. The position
 * argument changes only the block label.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class UserInfoSharePopWindows extends PopupWindow {

    RelativeLayout user_layout;
    TextView report_tv;
    TextView block_tv;

    public UserInfoSharePopWindows(Context context, View parent,int position){
        super(context);
        init(context,parent,position);
    }

    void init(Context context,View parent,int position){
        View view=View.inflate(context,R.layout.userinfosharepopwindows,null);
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
        setOutsideTouchable(true);
        setContentView(view);
        //设置弹窗位置（父布局）
        showAtLocation(parent, Gravity.BOTTOM,0,0);

        block_tv=view.findViewById(R.id.block_tv);
        report_tv=view.findViewById(R.id.report_tv);
        user_layout=view.findViewById(R.id.user_layout);

        // Position 2 labels the entry "取消拉黑" (unblock), and any other value gives "拉黑" (block).
        // Either way the tap below sends 3, so the caller must track the current block state
        // itself.
        if (position==2){
            block_tv.setText("取消拉黑");
        }else{
            block_tv.setText("拉黑");
        }

        user_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

            }
        });

        report_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Report sends 2. The listener must be set before any tap, because there is no
                // null check.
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

    UserInfoListener userInfoListener;

    public void setUserInfoListener(UserInfoListener userInfoListener) {
        this.userInfoListener = userInfoListener;
    }

    public interface UserInfoListener{

        void  Onclick(int position);

    }

}
