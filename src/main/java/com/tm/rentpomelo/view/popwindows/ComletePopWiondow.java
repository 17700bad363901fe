/*
 * Shows a full-screen prompt at the bottom of the anchor's window as soon as it is built and
 * reports taps to a Tg_Listener. The login text, the phone row and the head image each report the
 * same code, 2, and then close the popup. A tap on the outer layout closes it without any
 * callback. Set the listener right after construction, because the window is already visible.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;

/**
 * 修改资料的弹窗
 */
public class ComletePopWiondow extends PopupWindow {


    TextView login_tv;
    RelativeLayout pop_layout;
    ImageView head_iv;
    Tg_Listener tg_listener;
    LinearLayout phone_layout;

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public ComletePopWiondow(Context context, View view, int sex) {
        super(context);
        init(context, view, sex);
    }

    void init(final Context mContext, View anchor, int sex) {

        View view = View.inflate(mContext, R.layout.comletepopwiondow, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        pop_layout = view.findViewById(R.id.pop_layout);
        login_tv = view.findViewById(R.id.login_tv);
        phone_layout = view.findViewById(R.id.phone_layout);
        head_iv = view.findViewById(R.id.head_iv);

        // A backdrop tap only dismisses the popup, so the listener is not told about this close.
        pop_layout.setOnClickListener(view1 -> {
            dismiss();
        });
        // All three actionable views send code 2, so the listener cannot tell which one was
        // tapped.
        login_tv.setOnClickListener(v -> {
            tg_listener.Onclick(2);
            dismiss();
        });

        phone_layout.setOnClickListener(v -> {
            tg_listener.Onclick(2);
            dismiss();
        });
        head_iv.setOnClickListener(v -> {
            tg_listener.Onclick(2);
            dismiss();
        });
    }


    public interface Tg_Listener {
        void Onclick(int position);
    }
}
