/*
 * Shows a full-screen popup at the bottom that displays caller-supplied text in price_tv and
 * closes from its close icon. It exposes no listener, so callers are not told when it goes away.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class Task_Popwindows extends PopupWindow {

    LinearLayout tg_p_layout;
    ImageView close_iv;
    TextView price_tv;

    /**
     * tstring is set on price_tv unchanged, and the window is already on screen when the
     * constructor returns.
     */
    public Task_Popwindows(Context context, View pview, String tstring) {
        super(context);
        init(context,pview,tstring);
    }
    void init(final Context mContext, View pview,String tstring){
        View view = View.inflate(mContext, R.layout.task_popwindows, null);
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
        showAtLocation(pview, Gravity.BOTTOM, 0, 0);

        // Only price_tv and close_iv are used; tg_p_layout gets no listener, so taps on it do
        // nothing.
        tg_p_layout=(LinearLayout)view.findViewById(R.id.tg_p_layout);
        close_iv=(ImageView)view.findViewById(R.id.close_iv);
        price_tv=(TextView)view.findViewById(R.id.price_tv);
        price_tv.setText(tstring);

        close_iv.setOnClickListener(v -> {
            dismiss();
        });
    }
}
