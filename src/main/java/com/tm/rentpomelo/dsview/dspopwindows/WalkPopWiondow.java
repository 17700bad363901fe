/*
 * Shows a full-screen popup at the bottom of the given anchor view, with two text choices that
 * each report an int code to a listener and then close the popup. The constructor inflates,
 * configures and shows the window right away. Callers must therefore call setTg_listener before
 * the user can tap a choice, since both click handlers call the listener without a null check.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class WalkPopWiondow extends PopupWindow {

    //布局
    RelativeLayout pop_layout;
    TextView jin_tv,pay_tv;
    Tg_Listener tg_listener;


    public WalkPopWiondow(Context context, View view) {
        super(context);
        init(context,view);

    }

    void init(Context context, View view){
        View view1 = View.inflate(context, R.layout.walkpopwiondow, null);
        view1.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // The background drawable is set so that setOutsideTouchable can take effect, letting
        // outside touches and the back key dismiss the window.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view1);
        // The popup is already on screen when the child views below are looked up. This works
        // because they are found in view1, which is the content view set just above.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        pop_layout = view1.findViewById(R.id.pop_layout);
        jin_tv = view1.findViewById(R.id.jin_tv);
        pay_tv = view1.findViewById(R.id.pay_tv);

        //pop背景点击
        pop_layout.setOnClickListener(new View.OnClickListener() {
            // 禁止穿透
            @Override
            public void onClick(View v) {
            }
        });

        jin_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // jin_tv reports code 2, while pay_tv below reports code 1. Each reports before
                // dismissing, so the listener still runs while the window is showing.
                tg_listener.Onclick(2);
                dismiss();
            }
        });

        pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tg_listener.Onclick(1);
                dismiss();
            }
        });

    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener{
        void Onclick(int bl);
    }

}
