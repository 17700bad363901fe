/*
 * Shows a full-screen success notice with fixed text, reusing the layout that NoMoneyWiondow also
 * inflates and relabelling its views. Construction inflates, configures and immediately shows the
 * window. Every tap target wired here (pop_layout, confirm_tv and add_friend_tv) only dismisses
 * it, so nothing is reported back to the caller.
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

public class NSuccessMoneyWiondow extends PopupWindow {
    RelativeLayout pop_layout;
    TextView add_friend_tv,create_chat_tv,confirm_tv;
    public  NSuccessMoneyWiondow(Context context, View parent) {
        super(context);
        init(context, parent);
    }
    void init(Context context, View parent) {
        View v = View.inflate(context, R.layout.startimoopwiondow, null);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        v.startAnimation(animation);

        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        this.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        // The empty BitmapDrawable gives the window a background, which older platform versions
        // need before outside touches can dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(v);

        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        pop_layout = (RelativeLayout)v.findViewById(R.id.pop_layout);
        add_friend_tv = (TextView)v.findViewById(R.id.add_friend_tv);
        create_chat_tv = (TextView)v.findViewById(R.id.create_chat_tv);
        confirm_tv = (TextView)v.findViewById(R.id.confirm_tv);
        // Both texts are overwritten in code, so this popup's message and button label differ from
        // NoMoneyWiondow's even though the layout is the same.
        create_chat_tv.setText("购买成功！");
        add_friend_tv.setText("确定");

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
                dismiss();
            }
        });


    }
}
