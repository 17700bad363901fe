/*
 * Full-screen payment-method chooser that shows itself on construction and reports the chosen
 * method through PayStyleListener. alipay_tv reports 1 and weichat_tv reports 2, and each then
 * closes the window, while confirm_tv and the background layout only close it. weichat_tv is
 * hidden unless a stored preference allows it.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.common.AppContext;

public class Conversation_Gift_Pay_Popwindosw extends PopupWindow {

    TextView confirm_tv;
    TextView weichat_tv;
    TextView alipay_tv;
    RelativeLayout mic_pay_layout;


    public Conversation_Gift_Pay_Popwindosw(Context mContext, View parent) {
        super(mContext);
        init(mContext, parent);

    }

    public void setPayStyleListener(PayStyleListener payStyleListener) {
        this.payStyleListener = payStyleListener;
    }

    /**
     * Must be set before either payment option is tapped, because the click handlers call it
     * without a check.
     */
    PayStyleListener payStyleListener;

    /**
     * Receives 1 for alipay_tv or 2 for weichat_tv.
     */
    public interface PayStyleListener {
        void Onclick(int p);
    }

    void init(Context mContext, View parent) {
        View view = View.inflate(mContext, R.layout.conversation_gift_pay_popwindows, null);
        ButterKnife.bind(this, view);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        //设置popWindow可聚焦
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        confirm_tv = view.findViewById(R.id.confirm_tv);
        weichat_tv = view.findViewById(R.id.weichat_tv);
        mic_pay_layout = view.findViewById(R.id.mic_pay_layout);
        alipay_tv = view.findViewById(R.id.alipay_tv);
        alipay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payStyleListener.Onclick(1);
                dismiss();
            }
        });
        weichat_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payStyleListener.Onclick(2);
                dismiss();
            }
        });
        // Reads the has_wechat preference through the application context; only the exact string
        // "1" keeps weichat_tv visible, and any other value hides it with GONE so it takes no
        // space.
        String hasWechat = Tools.getSharedPreferencesValues(AppContext.applicationContext, "has_wechat");
        if (!hasWechat.equals("1")){
            weichat_tv.setVisibility(View.GONE);
        }

        // confirm_tv reports nothing to the listener; it closes the window just as a tap on
        // mic_pay_layout does.
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mic_pay_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


}
