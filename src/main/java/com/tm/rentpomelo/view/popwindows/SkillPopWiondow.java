/*
 * Shows a full-screen popup at the bottom of the screen as soon as it is constructed, with a
 * message and two actions. The constructor calls init, which inflates the layout, starts a
 * fade-in, configures and shows the window, and then wires the views. Callers attach a Tg_Listener
 * afterwards with setTg_listener, before the user taps. Only jin_tv reaches the listener, with the
 * code 2; the backdrop and pay_tv just dismiss.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class SkillPopWiondow extends PopupWindow {

    RelativeLayout pop_layout;
    TextView jin_tv,pay_tv,text1;


    Tg_Listener tg_listener;

    /**
     * is_replay decides whether jin_tv is shown, and content becomes the message text.
     */
    public SkillPopWiondow(Context context, View pview, int  is_replay, String content) {
        super(context);
        init(context,pview,is_replay,content);
    }
    void init(final Context mContext, View pview, int i, String content){
        View view = View.inflate(mContext, R.layout.skillpopwiondow, null);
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
        // The window is shown before the views are looked up, so the caller gets it back already
        // on screen.
        showAtLocation(pview, Gravity.BOTTOM, 0, 0);


        pop_layout=(RelativeLayout)view.findViewById(R.id.pop_layout);
        jin_tv=(TextView)view.findViewById(R.id.jin_tv);
        pay_tv=(TextView)view.findViewById(R.id.pay_tv);
        text1=(TextView)view.findViewById(R.id.text1);
        text1.setText(content);
        // Any value but -1 hides jin_tv and leaves only pay_tv. For example, is_replay 0 gives a
        // one-button popup, while -1 keeps both buttons.
        if(i!=-1){
            jin_tv.setVisibility(View.GONE);
        }
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
        jin_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tg_listener is used without a null check, so setTg_listener must have run before
                // this tap.
                tg_listener.Onclick(2);
                dismiss();
            }
        });
        pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface Tg_Listener
    {
        void Onclick(int i);
    }
    public void setTg_listener(SkillPopWiondow.Tg_Listener tg_listener){
        this.tg_listener=tg_listener;
    }
}
