/*
 * Shows a full-screen, bottom-anchored prompt with a fixed membership message and two buttons.
 * Cancel only dismisses. Commit opens HeartBRechargeActivity with no extras and then dismisses.
 * The window appears as soon as the constructor runs.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;

public class NeedChangePopwindows extends PopupWindow {
    TextView commit_tv;
    TextView cancle_tv;
    TextView need_tv;

    public NeedChangePopwindows(Context context, View view, String price) {
        super(context);
        init(context, view,price);
    }

    void init(Context mContext, View view, String price) {
        View contentView = View.inflate(mContext, R.layout.needchangepopwindows, null);
        ButterKnife.bind(this, contentView);
        contentView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(contentView);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        cancle_tv=contentView.findViewById(R.id.cancle_tv);
        commit_tv=contentView.findViewById(R.id.commit_tv);
        need_tv=contentView.findViewById(R.id.need_tv);
        // The text is set in code rather than taken from the layout, so every caller sees the same
        // message.
        need_tv.setText("开通会员，解锁平台所有功能和权限！");
        cancle_tv.setOnClickListener(v -> {
            dismiss();
        });
        commit_tv.setOnClickListener(v -> {
            // The activity is started with the context passed to the constructor before the popup
            // is dismissed, so that context must be able to start activities.
            mContext.startActivity(new Intent(mContext, HeartBRechargeActivity.class));
            dismiss();
        });
    }

}
