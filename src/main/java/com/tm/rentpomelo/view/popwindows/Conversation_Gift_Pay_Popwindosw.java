/*
 * Bottom popup that lets the user choose a payment method and reports it as a number through
 * PayStyleListener. The alipay_tv option sends 1 and weichat_tv sends 2, each closing the window
 * afterwards, while confirm_tv and mic_pay_layout only close it. The weichat_tv option stays
 * visible only when the stored "has_wechat" preference equals "1".
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.Tools;

public class Conversation_Gift_Pay_Popwindosw extends PopupWindow {
    public Conversation_Gift_Pay_Popwindosw(Context context, View parent) {
        super(context);
        init(context, parent);
    }

    TextView weichat_tv, alipay_tv, confirm_tv;

    /**
     * Must be set before either payment option is tapped, since their handlers call it directly.
     */
    PayStyleListener payStyleListener;
    public void setPayStyleListener(PayStyleListener payStyleListener) {
        this.payStyleListener = payStyleListener;
    }

    public interface PayStyleListener {
        /**
         * style is 1 for the alipay_tv option and 2 for weichat_tv.
         */
        void Onclick(int style);
    }

    void init(Context mContext, View parent) {
        final View view = View.inflate(mContext, R.layout.conversation_gift_pay_popwindows, null);
        ButterKnife.bind(this, view);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        BitmapDrawable drawable = new BitmapDrawable();
        setBackgroundDrawable(drawable);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        confirm_tv = view.findViewById(R.id.confirm_tv);
        weichat_tv = view.findViewById(R.id.weichat_tv);

        // Looked up here because its click handler is attached later in this method; the field
        // itself is declared at the end of the class.
        mic_pay_layout = view.findViewById(R.id.mic_pay_layout);
        alipay_tv=view.findViewById(R.id.alipay_tv);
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

        // Any stored value other than "1" hides the option for the life of this window, as nothing
        // shows it again.
        if (!Tools.getSharedPreferencesValues(AppContext.applicationContext,"has_wechat").equals("1")){
            weichat_tv.setVisibility(View.GONE);
        }
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // A tap on this layout closes the popup without reporting any style.
        mic_pay_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    RelativeLayout mic_pay_layout;

}
