/*
 * Shows a full-screen bottom popup whose background depends on the sex argument. One button
 * reports "1" through Tg_Listener and closes the popup, and another only closes it. The popup is
 * shown during construction, so setTg_listener must be called before the user taps the report
 * button.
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

import com.tm.rentpomelo.R;

public class SetSexWiondow extends PopupWindow {

    TextView confirm_tv;
    TextView add_friend_tv;
    RelativeLayout sex_layout;
    TextView get_code_iv;
    Tg_Listener tg_listener;

    public SetSexWiondow(Context context, View view, int sex)
    {
        super(context);
        init(context,view,sex);
    }


    void init(final Context mContext, View view,int sex)
    {
        View v = View.inflate(mContext, R.layout.setsexwiondow,null);
        v.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());//设置点击弹窗外部时隐藏弹出框
        this.setFocusable(true);//设置点击弹窗外部可以隐藏
        this.setOutsideTouchable(true);
        this.setContentView(v);
        this.showAtLocation(view, Gravity.BOTTOM,0,0);
        confirm_tv=(TextView)v.findViewById(R.id.confirm_tv);
        add_friend_tv=(TextView)v.findViewById(R.id.add_friend_tv);
        sex_layout=(RelativeLayout)v.findViewById(R.id.sex_layout);
        get_code_iv=(TextView)v.findViewById(R.id.get_code_iv);
        // A value of 1 selects one drawable; every other value, including 0 and negatives, selects
        // the other.
        if(sex==1) {
            sex_layout.setBackground(mContext.getResources().getDrawable(R.mipmap.woshinanshengjuxingkuang));
        }else{
            sex_layout.setBackground(mContext.getResources().getDrawable(R.mipmap.woshinvshengjuxignkuang));
        }

        // Reports the fixed string "1" and then dismisses, so the listener runs while the popup is
        // still showing.
        add_friend_tv.setOnClickListener(v1 -> {
            tg_listener.Onclick("1");
            dismiss();
        });
        confirm_tv.setOnClickListener(view1 -> dismiss());

    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener{
        void Onclick(String check);
    }
}
