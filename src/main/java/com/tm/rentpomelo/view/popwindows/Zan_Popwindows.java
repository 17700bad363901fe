/*
 * Shows a full-screen popup from the zan_popwindows layout as soon as it is constructed. Its only
 * interaction is the go_tv button, which dismisses it without reporting anything to the caller.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class Zan_Popwindows extends PopupWindow {
    TextView go_tv;
    public Zan_Popwindows(Context mContext, View parent) {
        super(mContext);
        init(mContext, parent);

    }


    /**
     * Sets the content and shows it at the bottom of parent before wiring go_tv. The background
     * drawable with the focus and outside-touch flags also lets outside taps and the back key
     * close it.
     */
    void init(Context mContext, View parent) {
        View view = View.inflate(mContext, R.layout.zan_popwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        go_tv=(TextView)view.findViewById(R.id.go_tv);
        go_tv.setOnClickListener(v->{
            dismiss();
        });
        }

}
