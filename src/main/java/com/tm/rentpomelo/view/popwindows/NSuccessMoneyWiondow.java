/*
 * Shows a full-screen, bottom-anchored confirmation that reuses the startimoopwiondow layout and
 * overrides two of its texts with a purchase-success message and a confirm label. It holds no
 * callbacks. Tapping the background layout, confirm_tv or add_friend_tv only dismisses the window.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class NSuccessMoneyWiondow extends PopupWindow {
       TextView add_friend_tv;
       TextView create_chat_tv;
       TextView confirm_tv;
       RelativeLayout pop_layout;

    public NSuccessMoneyWiondow(Context context, View view) {
        super(context);
        init(context, view);
    }

    void init(Context mContext, View view) {
        // No ButterKnife binding is done here, and every view is found by id after the window is
        // shown.
        View contentView = View.inflate(mContext, R.layout.startimoopwiondow, null);
        contentView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(contentView);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        pop_layout=contentView.findViewById(R.id.pop_layout);
        add_friend_tv=contentView.findViewById(R.id.add_friend_tv);
        create_chat_tv=contentView.findViewById(R.id.create_chat_tv);
        confirm_tv=contentView.findViewById(R.id.confirm_tv);
        // The layout's own texts are replaced, so these two views carry the message and the button
        // label whatever their ids suggest.
        create_chat_tv.setText("购买成功！");
        add_friend_tv.setText("确定");

        pop_layout.setOnClickListener(v -> {
            dismiss();
        });

        confirm_tv.setOnClickListener(v -> {
            dismiss();
        });
        add_friend_tv.setOnClickListener(v -> {
            dismiss();
        });
    }
}
