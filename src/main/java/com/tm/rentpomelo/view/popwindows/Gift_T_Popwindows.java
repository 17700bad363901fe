/*
 * Shows a full-screen popup with a caller-supplied text, which the constructor displays at once.
 * Tapping the outer layout only dismisses it. Tapping qq_tv first notifies the Tg_Listener and
 * then dismisses.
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

public class Gift_T_Popwindows extends PopupWindow {

    LinearLayout tg_p_layout;
    TextView qq_tv;
    TextView t_tv;

    public Gift_T_Popwindows(Context context, View view, String tstring) {
        super(context);
        init(context, view, tstring);
    }

    /**
     * The popup is shown before its views are looked up and the text is set.
     */
    void init(final Context mContext, View view, String tstring) {
        View pview = View.inflate(mContext, R.layout.gift_t_popwindows, null);
        pview.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(pview);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        tg_p_layout = (LinearLayout) pview.findViewById(R.id.tg_p_layout);
        qq_tv = (TextView) pview.findViewById(R.id.qq_tv);
        t_tv = (TextView) pview.findViewById(R.id.t_tv);
        t_tv.setText(tstring);
        tg_p_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        qq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setTg_listener has to be called
                // before the user can tap qq_tv; the listener runs before dismiss.
                tg_listener.Onclick();
                dismiss();
            }
        });
    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    Tg_Listener tg_listener;

    /**
     * Callback for the qq_tv tap.
     */
    public interface Tg_Listener {
        void Onclick();
    }
}
