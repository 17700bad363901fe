/*
 * Shows a full-screen popup at the bottom of the given parent as soon as it is constructed, and
 * reports which of two text buttons was tapped through Tg_Listener. The constructor runs init,
 * which inflates the layout, configures and shows the window, looks up its views, may replace
 * eight images and wires the click handlers. The caller sets the listener after construction,
 * which works because the handlers read tg_listener only when tapped.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class ComletePopWiondow extends PopupWindow {

    TextView login_tv;
    TextView register_tv;
    RelativeLayout pop_layout;

    /**
     * Eight image slots from the layout; code replaces their images only when sex is 1.
     */
    ImageView come_sex_1_iv;
    ImageView come_sex_2_iv;
    ImageView come_sex_3_iv;
    ImageView come_sex_4_iv;
    ImageView come_sex_5_iv;
    ImageView come_sex_6_iv;
    ImageView come_sex_7_iv;
    ImageView come_sex_8_iv;


    public ComletePopWiondow(Context mContext, View parent, int sex) {
        super(mContext);
        init(mContext, parent,sex);

    }
    void init(Context mContext, View parent, int sex) {
        View view = View.inflate(mContext, R.layout.comletepopwiondow, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The empty background drawable, together with focusable and outside-touchable, lets the
        // window receive back-key and outside-touch events so it can close itself.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        // The window is shown here, before any view is looked up, so constructing the object is
        // enough to put it on screen.
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        pop_layout = view.findViewById(R.id.pop_layout);
        register_tv = view.findViewById(R.id.register_tv);
        login_tv = view.findViewById(R.id.login_tv);
        come_sex_1_iv =view.findViewById(R.id.come_sex_1_iv);
        come_sex_2_iv =view.findViewById(R.id.come_sex_2_iv);
        come_sex_3_iv =view.findViewById(R.id.come_sex_3_iv);
        come_sex_4_iv =view.findViewById(R.id.come_sex_4_iv);
        come_sex_5_iv =view.findViewById(R.id.come_sex_5_iv);
        come_sex_6_iv =view.findViewById(R.id.come_sex_6_iv);
        come_sex_7_iv =view.findViewById(R.id.come_sex_7_iv);
        come_sex_8_iv =view.findViewById(R.id.come_sex_8_iv);



        // For sex 1 all eight slots get the resources below; any other value leaves the layout's
        // own images untouched.
        if (sex==1){
            come_sex_1_iv.setImageResource(R.mipmap.li_nan1);
            come_sex_2_iv.setImageResource(R.mipmap.li_nan2);
            come_sex_3_iv.setImageResource(R.mipmap.li_nan3);
            come_sex_4_iv.setImageResource(R.mipmap.ygbz_nan);
            come_sex_5_iv.setImageResource(R.mipmap.rpgyzd_nan);
            come_sex_6_iv.setImageResource(R.mipmap.rpdwfj_nan);
            come_sex_7_iv.setImageResource(R.mipmap.dsmhbq_nan);
            come_sex_8_iv.setImageResource(R.mipmap.dsmx_nan);
        }


        // Tapping the full-screen root closes the window without notifying the listener.
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        register_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Register reports 1 and login reports 2; setTg_listener must have been called
                // before either tap, since the listener is used without a check.
                tg_listener.Onclick(1);
                dismiss();
            }
        });
        login_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tg_listener.Onclick(2);
                dismiss();
            }
        });
    }
    public void setTg_listener(ComletePopWiondow.Tg_Listener tg_listener){
        this.tg_listener =tg_listener;
    }
    ComletePopWiondow.Tg_Listener tg_listener;
    /**
     * Receives code 1 or 2 from the two buttons just before the window dismisses.
     */
    public interface Tg_Listener{
        void  Onclick(int j);
    }

}
