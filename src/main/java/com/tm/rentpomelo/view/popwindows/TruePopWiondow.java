/*
 * Shows a full-screen popup at the bottom with one action, login_tv, which calls
 * Tg_Listener.Onclick and dismisses. The window is shown inside the constructor, so setTg_listener
 * is called on a popup that is already visible.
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

public class TruePopWiondow extends PopupWindow {

    TextView login_tv;

    Tg_Listener tg_listener;

    public TruePopWiondow(Context context, View pview) {
        super(context);
        init(context,pview);
    }
    void init(final Context mContext, View pview){
        View view = View.inflate(mContext, R.layout.truepopwiondow, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        //设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // The window is shown before login_tv is wired; the click listener is attached right
        // after, in the same call.
        showAtLocation(pview, Gravity.BOTTOM, 0, 0);


        login_tv=(TextView)view.findViewById(R.id.login_tv);

        login_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so the listener must be set before the user taps
                // login_tv.
                tg_listener.Onclick();
                dismiss();
            }
        });
    }

    public interface Tg_Listener
    {
        void Onclick();
    }
    public void setTg_listener(TruePopWiondow.Tg_Listener tg_listener){
        this.tg_listener=tg_listener;
    }
}
