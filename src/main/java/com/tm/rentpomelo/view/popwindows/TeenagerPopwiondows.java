/*
 * Shows a full-screen notice at the bottom whose only control, know_tv, dismisses it; the
 * constructor inflates the layout, fades it in and shows the window at once.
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

public class TeenagerPopwiondows  extends PopupWindow {

    TextView know_tv;

    public TeenagerPopwiondows(Context context, View pview) {
        super(context);
        init(context,pview);
    }
    void init(final Context mContext, View pview){
        View view = View.inflate(mContext, R.layout.teenagerpopwiondows, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        //设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        setBackgroundDrawable(new BitmapDrawable());
        // The window is focusable and has a background set, so the back key also closes the
        // notice; there is no callback either way.
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(pview, Gravity.BOTTOM, 0, 0);

        // know_tv is the only view looked up.
        know_tv=(TextView)view.findViewById(R.id.know_tv);

        know_tv.setOnClickListener(v -> {
            dismiss();
        });
    }
}
