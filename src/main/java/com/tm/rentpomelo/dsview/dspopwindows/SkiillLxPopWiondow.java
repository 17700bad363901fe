/*
 * Builds and immediately shows a full-screen popup that offers to unlock chat or sign-up for a
 * coin price, or to go to the recharge screen. The constructor does all the work through init: it
 * inflates the layout, sets the window options, shows it at the bottom of the parent, and only
 * then binds the views and fills their text from the type, price and balance. Because the window
 * is already visible when the constructor returns, the caller must call setTg_listener right after
 * construction so that it is set before qq_tv can be tapped.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;

public class SkiillLxPopWiondow extends PopupWindow {

    RelativeLayout pop_layout;

    TextView qq_tv,tishi_tv;

    TextView pay_tv;

    ImageView close_iv;




    /**
     * Callback run when qq_tv is tapped; it takes no arguments, so the caller must already hold
     * whatever it needs to perform the unlock.
     */
    public interface Tg_Listener{
        public void Onclick();
    }
    Tg_Listener tg_listener;
    public void setTg_listener(Tg_Listener listener)
    {
        this.tg_listener=listener;
    }
    @SuppressLint("ClickableViewAccessibility")
    public SkiillLxPopWiondow(Context context, View parent, String coupon, int type, String balanceInCoin, String payMemberVip) {
        super(context);
        init(context, parent,coupon,type,balanceInCoin,payMemberVip);
    }
    @SuppressLint("InflateParams")
    void init(final Context context, View view, String coupon, int type, String balanceInCoin, String payMemberVip) {
        View appView = View.inflate(context, R.layout.userlxpopwindow, null);
        appView.startAnimation(AnimationUtils.loadAnimation(context,
                R.anim.pop_anim_fade_ins));

        this.setWidth(LayoutParams.MATCH_PARENT);

        this.setHeight(LayoutParams.MATCH_PARENT);

        // A non-null background lets PopupWindow react to outside touches and the back key, which
        // together with the two flags below allows the popup to be dismissed by tapping outside
        // it.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(appView);

        // The window is shown before the views are looked up, so it appears briefly with the
        // layout's default texts until the lines below replace them.
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        pop_layout = (RelativeLayout) appView.findViewById(R.id.pop_layout);
        qq_tv=(TextView) appView.findViewById(R.id.qq_tv);
        pay_tv =(TextView)appView.findViewById(R.id.pay_tv);
        close_iv=(ImageView) appView.findViewById(R.id.close_iv);
        tishi_tv=(TextView) appView.findViewById(R.id.tishi_tv);
        tishi_tv.setVisibility(View.VISIBLE);
        // Only type 2 changes the wording, to sign-up; type 1 and every other value give the same
        // chat-unlock texts. For example, type 1, coupon "10" and balance "35" show the price 10
        // and the current balance 35.
        if(type==1){
            qq_tv.setText("解锁聊天（"+coupon+"心币）");

            pay_tv.setText("开通会员，免费解锁所有人聊天（所有人）");
            tishi_tv.setText("（当前余额："+balanceInCoin+"心币）");
        }else if(type==2){

            qq_tv.setText("解锁报名（"+coupon+"心币）");

            pay_tv.setText("开通会员，免费报名所以人（所有人）");
            tishi_tv.setText("（当前余额："+balanceInCoin+"心币）");
        }else{
            qq_tv.setText("解锁聊天（"+coupon+"心币）");

            pay_tv.setText("开通会员，免费解锁所有人聊天（所有人）");
            tishi_tv.setText("（当前余额："+balanceInCoin+"心币）");
        }
        // A non-empty payMemberVip replaces whichever membership text the branch above set.
        if (!Tools.isEmpty(payMemberVip)) {
            pay_tv.setText(payMemberVip);

        }

        pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Non-members (empty payMemberVip) are sent to HeartBRechargeActivity and the
                // popup closes; members only get a toast saying their privilege count resets at
                // midnight, and the popup stays open.
                if (Tools.isEmpty(payMemberVip)) {
                    context.startActivity(new Intent(context,  HeartBRechargeActivity.class).putExtra("type","type"));
                    dismiss();
                } else {
                    Toast.makeText(context, "凌晨12点恢复会员特权次数", Toast.LENGTH_SHORT).show();

                }
            }
        });
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        qq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other buttons, this one does not dismiss the popup; closing it after
                // the unlock is up to the listener or the user.
                tg_listener.Onclick();
            }
        });
    }

}
