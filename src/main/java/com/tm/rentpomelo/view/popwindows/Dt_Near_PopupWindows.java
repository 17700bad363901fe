/*
 * Builds a full-screen popup with three choices and reports a tap as 1, 2 or 3 to a PopOnClick
 * callback. The constructor does not show it, so the caller displays it and sets the callback
 * first. No view inside closes it. Only a touch outside, the back key, or the caller's own
 * dismiss() does, because a choice tap leaves it open.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class Dt_Near_PopupWindows extends PopupWindow {
    PopOnClick popOnClick;

    public void setPopOnClick(PopOnClick popOnClick) {
        this.popOnClick = popOnClick;
    }

    TextView tv1;
    ImageView vip_iv;
    TextView tv2;
    TextView tv3;
    /**
     * Only builds the popup. Showing it is left to the caller.
     */
    public Dt_Near_PopupWindows(Context context){
        super(context);
        init(context);
    }
    void init(Context mContext){
        View view=View.inflate(mContext, R.layout.dt_near_popupwindows,null);
        ButterKnife.bind(this,view);

        Animation animation= AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        tv1=view.findViewById(R.id.tv_1);
        vip_iv=view.findViewById(R.id.vip_iv);
        tv2=view.findViewById(R.id.tv_2);
        tv3=view.findViewById(R.id.tv_3);

        // The indexes are tied to the views tv_1, tv_2 and tv_3, whatever labels the layout gives
        // them.
        tv1.setOnClickListener(view12 -> popOnClick.Onclick(1));
        tv2.setOnClickListener(view1 -> popOnClick.Onclick(2));
        tv3.setOnClickListener(view1 -> popOnClick.Onclick(3));

    }

    /**
     * Receives 1, 2 or 3 for the tapped option.
     */
    public interface PopOnClick{
        void Onclick(int item);
    }
}
