/*
 * Shows a full-screen bottom popup that states how many member uses remain today, passed in as
 * num, and lets the user spend one. Tapping pay_tv calls Tg_Listener.Onclick and closes the popup
 * only when the count is above zero; otherwise it shows a toast and the popup stays open. close_iv
 * only dismisses.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tm.rentpomelo.R;

public class UserVipPopWiondow extends PopupWindow{
    RelativeLayout pop_layout;
    TextView pay_tv;
    ImageView close_iv;
    Tg_Listener tg_listener;
    public UserVipPopWiondow(Context context, View parent,int num) {
        super(context);
        init(context, parent,num);
    }
    void init(Context mContext, View parent,int num) {
        View view = View.inflate(mContext, R.layout.uservippopwindow, null);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        initView(view,mContext,num);
    }
    void initView(View v,Context mContext,int nums) {
        pop_layout=v.findViewById(R.id.pop_layout);
        pay_tv=v.findViewById(R.id.pay_tv);
        close_iv=v.findViewById(R.id.close_iv);

        // The count is appended into the fixed label text, so the number passed to the constructor
        // is shown unchanged.
        pay_tv.setText("今日解锁聊天报名、微信QQ次数："+nums+"次");
        close_iv.setOnClickListener(v1 -> dismiss());

        pay_tv.setOnClickListener(v1 -> {
            // A count of zero or below blocks the action. With nums 0 the toast appears and the
            // listener is not called, and with nums 1 the listener runs once and the popup closes.
            // tg_listener must be set before this tap.
            if(nums>0){
                tg_listener.Onclick();
                dismiss();
            }else{
                Toast.makeText(mContext,"今日会员特权次数已用完",Toast.LENGTH_SHORT).show();
            }
        });
    }



    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public   interface  Tg_Listener{
        void Onclick();
    }

}
