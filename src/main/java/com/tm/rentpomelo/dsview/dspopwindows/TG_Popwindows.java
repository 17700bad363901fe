/*
 * Pops up a full-screen panel anchored to the bottom of the parent as soon as it is constructed.
 * Tapping qq_tv reports the tap through Tg_Listener and then closes the panel. Outside taps and
 * the back key only dismiss it.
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

import com.tm.rentpomelo.R;

public class TG_Popwindows extends PopupWindow {

    LinearLayout tg_p_layout;
    TextView qq_tv;


    public TG_Popwindows(Context context, View parent){
        super(context);
        init(context,parent);
    }

    void init(Context context,View parent){
        View view=View.inflate(context,R.layout.tg_popwindows,null);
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
        // Focus, outside touch and the non-null background set above together let a tap outside,
        // or the back key, close the window without calling the listener.
        setOutsideTouchable(true);
        setContentView(view);
        //设置弹窗位置（父布局）
        showAtLocation(parent, Gravity.BOTTOM,0,0);

        tg_p_layout=view.findViewById(R.id.tg_p_layout);
        qq_tv=view.findViewById(R.id.qq_tv);

        qq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {

                // Called without a null check, so setTg_listener must be called before the user
                // can tap. The listener runs before dismiss, while the window is still showing.
                tg_listener.Onclick();

                dismiss();

            }
            });



    }


    Tg_Listener tg_listener;

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener{

        void  Onclick();

    }



}
