/*
 * Shows a full-screen bottom popup that states how many sign-ups remain today and asks the user to
 * go on. The count comes straight from the constructor. The confirm button calls Tg_Listener and
 * then dismisses, while cancel and a tap on the root layout only dismiss. setTg_listener must be
 * called before confirm is tapped.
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

public class SkilTruelPopWiondow extends PopupWindow {
    RelativeLayout pop_layout;
    TextView end_tv;
    TextView continue_tv;
    TextView chancel_tv;
    /**
     * Set through setTg_listener and read only by the confirm handler.
     */
    SkilTruelPopWiondow.Tg_Listener tg_listener;
    public SkilTruelPopWiondow(Context context, View parent,int num) {
        super(context);
        init(context, parent,num);
    }

    void init(final Context mContext, View parent, int num) {
        View view = View.inflate(mContext, R.layout.skiltruelpopwiondow, null);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        BitmapDrawable dw = new BitmapDrawable();
        this.setBackgroundDrawable(dw);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        pop_layout=view.findViewById(R.id.pop_layout);
        end_tv=view.findViewById(R.id.end_tv);
        chancel_tv=view.findViewById(R.id.chancel_tv);
        continue_tv=view.findViewById(R.id.continue_tv);
        // num is shown as given, so 2 yields 当天报名次数还剩2次. Zero and negative values are not treated
        // differently.
        end_tv.setText("当天报名次数还剩"+num+"次");
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        continue_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller's action runs first, and the window closes only after it returns.
                tg_listener.Onclick();
                dismiss();

            }
        });
        chancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });

    }


    /**
     * Callback for the confirm button. It takes no arguments, so the caller must already hold any
     * state the action needs.
     */
    public interface Tg_Listener {
        public void Onclick();
    }
    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }
}
