/*
 * Shows a full-screen prompt with two choices. Cancel only closes it, while commit starts
 * HeartBRechargeActivity and then closes it. The window is inflated, configured and shown entirely
 * from the constructor.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.home.HeartBRechargeActivity;

public class NeedChangePopwindows extends PopupWindow {
    TextView cancle_tv, commit_tv, need_tv;

    public NeedChangePopwindows(Context context, View parent, String need) {
        super(context);
        init(context, parent, need);
    }

    void init(Context mContext, View parent, String need) {
        View view = View.inflate(mContext, R.layout.needchangepopwindows, null);
        ButterKnife.bind(this, view);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        this.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        cancle_tv = (TextView) view.findViewById(R.id.cancle_tv);
        commit_tv = (TextView) view.findViewById(R.id.commit_tv);
        need_tv = (TextView) view.findViewById(R.id.need_tv);
        // The message is fixed in code, so it replaces whatever text the layout gives need_tv.
        need_tv.setText("开通会员，解锁平台所有功能和权限！");

        cancle_tv.setOnClickListener((v) -> dismiss());
        // The recharge screen is launched first and the popup is dismissed right after, so the
        // prompt is gone when the user comes back from that screen.
        commit_tv.setOnClickListener((v) -> {
            mContext.startActivity(new Intent(mContext, HeartBRechargeActivity.class));
            dismiss();

        });

    }


}
