/*
 * Shows a full-screen popup that asks the user to pay coins to open a chat or sign up, showing the
 * price, a hint and the user's balance. init inflates the layout, shows it at the bottom of the
 * parent, and sets the texts from type: 2 and 1 give different sign-up and chat hints, and any
 * other type gives a general chat price and hides the hint. add_friend_tv reports confirmation
 * through the listener and then closes the window, while confirm_tv and pop_layout only close it.
 * The listener must be set right after construction, because the window is visible before the
 * constructor returns.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;

public class StartImPopWiondow extends PopupWindow {

    RelativeLayout pop_layout;

    /**
     * price_Tv and price_tv are separate views: price_Tv shows the cost and price_tv shows the
     * balance.
     */
    TextView confirm_tv,create_chat_tv,add_friend_tv,starts_tv,price_Tv,price_tv;

    public interface Tg_Listener{
        public void Onclick();
    }
    Tg_Listener tg_listener;
    public void setTg_listener(Tg_Listener listener)
    {
        this.tg_listener=listener;
    }


    public StartImPopWiondow(Context context, View parent, String coupon, int type, String balanceCoin) {
        super(context);
        init(context, parent,coupon,type,balanceCoin);
    }
    @SuppressLint("InflateParams")
    void init(final Context context, View view, String coupon, int type, String balanceCoin) {
        View appView = View.inflate(context, R.layout.startimpopwiondow, null);
        appView.startAnimation(AnimationUtils.loadAnimation(context,
                R.anim.pop_anim_fade_ins));

        this.setWidth(LayoutParams.MATCH_PARENT);

        this.setHeight(LayoutParams.MATCH_PARENT);

        // The background drawable lets the focusable window be closed by an outside touch or the
        // back key.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(appView);

        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);


        pop_layout = (RelativeLayout) appView.findViewById(R.id.pop_layout);
        add_friend_tv=(TextView) appView.findViewById(R.id.add_friend_tv);
        create_chat_tv=(TextView) appView.findViewById(R.id.create_chat_tv);
        confirm_tv=(TextView) appView.findViewById(R.id.confirm_tv);
        starts_tv=(TextView)  appView.findViewById(R.id.starts_tv);
        price_Tv=(TextView)  appView.findViewById(R.id.price_Tv);
        price_tv=(TextView) appView.findViewById(R.id.price_tv);
        // The balance line is written only for a non-empty balanceCoin. Type 2 labels it in 心币 and
        // every other type in 钻, even though every price line below is in 心币.
        if (!Tools.isEmpty(balanceCoin)){
           if (type==2){
               price_tv.setText("（我的余额:" + balanceCoin + "心币）");
           }else {
               price_tv.setText("（我的余额:" + balanceCoin + "钻）");
           }
        }
        // Only type 1 renames add_friend_tv to "报名". For any type other than 1 and 2, starts_tv
        // and add_friend_tv keep their layout texts and create_chat_tv is hidden. For example,
        // type 0 with coupon "5" shows only the 5-coin chat message.
        if(type==2){
            price_Tv.setText("需支付"+ coupon +"心币解锁聊天");
            create_chat_tv.setText("对方同意报名后，请直奔主题，\n协商赴约");
            starts_tv.setText("（对方2天未同意或拒绝订单，心币将退还至钱包）");
        }else if(type==1){
            price_Tv.setText("需支付"+ coupon +"心币解锁聊天");
            create_chat_tv.setText("请勿要求线上技能人约玩线下，\n以免浪费心币");
            add_friend_tv.setText("报名");
            starts_tv.setText("（2天内对方未回复自动退还，在心币处查看）");
        }else{
            price_Tv.setText("需支付"+ coupon +"心币开启聊天表示你\n的诚意，并杜绝骚扰");
            create_chat_tv.setVisibility(View.GONE);
        }


        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // confirm_tv closes the popup without calling the listener, so it acts as a cancel.
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            dismiss();
        }
        });
        add_friend_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called before the popup closes, while it is still on screen.
                tg_listener.Onclick();
                dismiss();
            }
        });
    }
}
