/*
 * Full-screen prompt to open a membership, shown over the given view's window as soon as it is
 * built. init sets the message and the "开通" label, hides starts_tv and price_Tv, and wires two
 * buttons to one Tg_Listener. confirm_tv reports index 0 and add_friend_tv reports index 1, and
 * each then closes the popup. setTextString can replace the message afterwards. The listener must
 * be set before either button is tapped, because it is called without a null check.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class CategoryPopWiondow extends PopupWindow {
    TextView starts_tv, add_friend_tv, create_chat_tv, price_Tv, confirm_tv;
    RelativeLayout pop_layout;
    Tg_Listener tg_listener;
    private String textString;

    public CategoryPopWiondow(Context context, View myView, int type) {
        super(context);
        init(context, myView, type);
    }

    /**
     * create_chat_tv is assigned in init, which the constructor runs, so this can be called on any
     * built instance to override the default message.
     */
    public void setTextString(String textString) {
        this.textString = textString;
        create_chat_tv.setText(textString);
    }


    void init(Context context, View view,int type) {
        View popuView = View.inflate(context, R.layout.startimpopwiondow, null);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        popuView.startAnimation(animation);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(popuView);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        pop_layout = popuView.findViewById(R.id.pop_layout);
        add_friend_tv = popuView.findViewById(R.id.add_friend_tv);
        starts_tv = popuView.findViewById(R.id.starts_tv);
        price_Tv = popuView.findViewById(R.id.price_Tv);
        create_chat_tv = popuView.findViewById(R.id.create_chat_tv);
        confirm_tv = popuView.findViewById(R.id.confirm_tv);

        // Both values of type produce the same message text.
        if (type == 1){
            create_chat_tv.setText("开通会员，解锁平台所有功能和权限！");
        }else {
            create_chat_tv.setText("开通会员，解锁平台所有功能和权限！");
        }

        add_friend_tv.setText("开通");

        // Both views are hidden, so only the message and the two buttons remain visible.
        starts_tv.setVisibility(View.GONE);
        price_Tv.setVisibility(View.GONE);
        // The empty listener makes the panel clickable, so a tap on it is absorbed and does
        // nothing.
        pop_layout.setOnClickListener(v -> {
        });

        // The index tells the listener which button was tapped: 0 for confirm_tv, 1 for
        // add_friend_tv.
        confirm_tv.setOnClickListener(v -> {
            tg_listener.Onclick(0);
            dismiss();
        });
        add_friend_tv.setOnClickListener(v -> {
            tg_listener.Onclick(1);
            dismiss();
        });

    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener {
        void Onclick(int index);
    }
}
