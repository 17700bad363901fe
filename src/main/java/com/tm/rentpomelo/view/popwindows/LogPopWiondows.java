/*
 * Two-choice popup that is shown at the bottom of the anchor view as soon as it is constructed.
 * Each choice reports a fixed code to the Tg_Listener and then closes the window: qq_tv reports 1
 * and no_tv reports 2. The caller must register the listener before either choice is tapped.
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

import com.tm.rentpomelo.R;

public class LogPopWiondows extends PopupWindow {
    LinearLayout tg_p_layout;
    /**
     * Only qq_tv and no_tv get click handlers below.
     */
    TextView qq_tv, t_tv, no_tv;
    Tg_Listener tg_listener;

    /**
     * Construction both builds and displays the window, so there is no separate show step.
     */
    public LogPopWiondows(Context mContext, View v) {
        super(mContext);
        init(mContext, v);
    }

    void init(Context mContext, View v) {
        View view = View.inflate(mContext, R.layout.logpopwiondows, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // The window is anchored to the bottom of v with no offset.
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        tg_p_layout = view.findViewById(R.id.tg_p_layout);
        qq_tv = view.findViewById(R.id.qq_tv);
        t_tv = view.findViewById(R.id.t_tv);
        no_tv = view.findViewById(R.id.no_tv);


        qq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 identifies the qq_tv choice; the callback runs before the window closes.
                tg_listener.Onclick(1);
                dismiss();
            }
        });

        no_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 2 identifies the no_tv choice.
                tg_listener.Onclick(2);
                dismiss();
            }
        });


    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    /**
     * Receives the choice code, which is 1 or 2 as sent above.
     */
    public interface Tg_Listener {
        void Onclick(int type);
    }
}
