/*
 * Bottom-anchored, full-screen popup with one action: tapping login_tv calls Tg_Listener.Onclick
 * and then dismisses. The window shows itself during construction, so a caller sets the listener
 * right after creating it.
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

import com.tm.rentpomelo.R;

public class TruePopWiondow extends PopupWindow {

    TextView login_tv;

    public TruePopWiondow(Context context, View parent){
        super(context);
        init(context,parent);
    }

    void init(Context context,View parent){
        View view=View.inflate(context,R.layout.truepopwiondow,null);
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
        // With the non-null background and focus, outside taps and the back key close the window
        // without notifying the listener.
        setOutsideTouchable(true);
        setContentView(view);
        //设置弹窗位置（父布局）
        showAtLocation(parent, Gravity.BOTTOM,0,0);

        login_tv=view.findViewById(R.id.login_tv);

        login_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // There is no null check here, so the listener must be registered before the first
                // tap.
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
