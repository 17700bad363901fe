/*
 * Shows a full-screen popup at the bottom with a single action, qq_tv, which reports the tap to a
 * Tg_Listener and then dismisses. The constructor inflates and shows the window straight away, and
 * the caller attaches the listener afterwards through setTg_listener.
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

public class TG_Popwindows extends PopupWindow {

    LinearLayout tg_p_layout;
    TextView qq_tv;

    Tg_Listener tg_listener;

    public TG_Popwindows(Context context, View pview) {
        super(context);
        init(context,pview);
    }
    void init(final Context mContext, View pview){
        View view = View.inflate(mContext, R.layout.tg_popwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        //设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        setBackgroundDrawable(new BitmapDrawable());
        // Being focusable lets the popup receive the back key, and with a background drawable set,
        // that key dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(pview, Gravity.BOTTOM, 0, 0);

        // tg_p_layout is looked up but gets no listener here.
        tg_p_layout=(LinearLayout)view.findViewById(R.id.tg_p_layout);
        qq_tv=(TextView)view.findViewById(R.id.qq_tv);
        qq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is called without a null check, so setTg_listener has to run before the
                // user taps qq_tv.
                tg_listener.Onclick();
                dismiss();
            }
        });
    }

    public interface Tg_Listener
    {
        void Onclick();
    }
    public void setTg_listener(TG_Popwindows.Tg_Listener tg_listener){
        this.tg_listener=tg_listener;
    }
}
