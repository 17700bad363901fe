/*
 * Shows a full-screen notice with an optional custom message and reports a tap on add_friend_tv to
 * the caller through Tg_Listener. The constructor shows the window immediately. Registering a
 * listener afterwards with setTg_listener still works, because the click handler reads the
 * tg_listener field only at tap time. pop_layout and confirm_tv only dismiss.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;

public class NoMoneyWiondow extends PopupWindow {
    RelativeLayout pop_layout;
    TextView add_friend_tv,create_chat_tv,confirm_tv;
    public  NoMoneyWiondow(Context context, View parent,String text) {
        super(context);
        init(context, parent,text);
    }
    void init(Context context, View parent,String text) {
        View v = View.inflate(context, R.layout.startimoopwiondow, null);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        v.startAnimation(animation);

        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        this.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(v);

        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        pop_layout = (RelativeLayout)v.findViewById(R.id.pop_layout);
        add_friend_tv = (TextView)v.findViewById(R.id.add_friend_tv);
        create_chat_tv = (TextView)v.findViewById(R.id.create_chat_tv);
        confirm_tv = (TextView)v.findViewById(R.id.confirm_tv);
        // When Tools.isEmpty reports the text as empty, the message from the layout stays;
        // otherwise the given text replaces it.
        if (!Tools.isEmpty(text)){
            create_chat_tv.setText(text);
        }


        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    dismiss();
            }
        });
        add_friend_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first and the popup closes after it. tg_listener is called
                // directly, so setTg_listener must have been called before the user can tap here.
                tg_listener.Onclick();
                dismiss();
            }
        });


    }
    /**
     * Callback for the add_friend_tv tap. It passes no arguments, so the caller decides from its
     * own state what the tap means.
     */
    public interface Tg_Listener{
        void Onclick();
    }
    public void setTg_listener(Tg_Listener tg_listener){
        this.tg_listener=tg_listener;
    }
    Tg_Listener tg_listener;
}
