/*
 * Confirmation popup that is shown at the bottom of the anchor view as soon as it is constructed.
 * The type argument picks the wording: type 1 replaces the message and the action button text with
 * an account-reactivation prompt. Tapping the action button calls the Tg_Listener and then closes;
 * tapping confirm_tv only closes.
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

/**
 * 退出登录吧
 */
public class LogOutPopWiondow extends PopupWindow {
    /**
     * add_friend_tv is the action button, confirm_tv closes the popup, and create_chat_tv shows
     * the message.
     */
    TextView add_friend_tv, confirm_tv, create_chat_tv;
    Tg_Listener tg_listener;

    /**
     * Only type 1 changes the text; any other value keeps the wording from the layout.
     */
    public LogOutPopWiondow(Context mContext, View v, int type) {
        super(mContext);
        init(mContext, v, type);
    }

    void init(Context mContext, View v, int type) {
        View view = View.inflate(mContext, R.layout.logoutpopwiondow, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        add_friend_tv = view.findViewById(R.id.add_friend_tv);
        confirm_tv = view.findViewById(R.id.confirm_tv);
        create_chat_tv = view.findViewById(R.id.create_chat_tv);
        if (type == 1) {
            create_chat_tv.setText("该账号已被注销，未满180天，是否激活？");
            add_friend_tv.setText("激活");
        }


        // The listener must be set before this tap, because it is called directly and before
        // dismiss.
        add_friend_tv.setOnClickListener(v_CLick -> {
            tg_listener.Onclick();
            dismiss();
        });
        // Despite its name, confirm_tv only closes the popup and fires no callback.
        confirm_tv.setOnClickListener(v_CLick -> dismiss());
    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener {
        void Onclick();
    }
}
