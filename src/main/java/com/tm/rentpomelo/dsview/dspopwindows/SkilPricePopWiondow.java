/*
 * Shows a full-screen confirmation popup that states the price of an order or chat and the user's
 * balance, then reports confirmation through a listener. init inflates the layout, shows the
 * window at the bottom of the parent, and fills the texts from two switches: type 2 selects coin
 * wording and any other type selects diamond wording, while a non-empty status selects sign-up
 * wording and an empty one selects agree wording. The window is visible before the constructor
 * returns, so setTg_listener must be called right after construction, before continue_tv can be
 * tapped.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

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

public class SkilPricePopWiondow extends PopupWindow {

    RelativeLayout pop_layout;

    TextView price_tv,continue_tv,tishi_tv,end_tv,online_tv,chancel_tv;

    public interface Tg_Listener{
        public void Onclick();
    }
    Tg_Listener tg_listener;
    public void setTg_listener(Tg_Listener listener)
    {
        this.tg_listener=listener;
    }

    public SkilPricePopWiondow(Context context, final View parent, String price_online, int type, String status, String coinLeft, int order_pool_id) {
        super(context);
        init(context,parent,price_online,type,status,coinLeft,order_pool_id);
    }
    void init(Context context, View view, String price_online, int type, String status, String coinLeft, int order_pool_id){
        View appView = View.inflate(context, R.layout.skilpricepopwiondow, null);
        appView.startAnimation(AnimationUtils.loadAnimation(context,
                R.anim.pop_anim_fade_ins));

        // FILL_PARENT is the older name of MATCH_PARENT and has the same value, so the popup
        // covers the whole parent window like the other popups here.
        this.setWidth(LayoutParams.FILL_PARENT);

        this.setHeight(LayoutParams.FILL_PARENT);

        // An empty background drawable is set so that the focusable, outside-touchable window can
        // be closed by an outside touch or the back key.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(appView);

        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        pop_layout = (RelativeLayout) appView.findViewById(R.id.pop_layout);
        end_tv=(TextView) appView.findViewById(R.id.end_tv);

        chancel_tv=(TextView)  appView.findViewById(R.id.chancel_tv);
        continue_tv=(TextView) appView.findViewById(R.id.continue_tv);
        online_tv=(TextView) appView.findViewById(R.id.online_tv);
        tishi_tv=(TextView) appView.findViewById(R.id.tishi_tv);
        price_tv=(TextView) appView.findViewById(R.id.price_tv);
        // The balance line is set only when coinLeft is non-empty; otherwise price_tv keeps the
        // layout's text. For example, type 2 with coinLeft "20" shows a balance of 20 心币, and type
        // 1 shows 20 钻.
        if (!Tools.isEmpty(coinLeft)){
            if (type==2){
                price_tv.setText("（我的余额:"+coinLeft +"心币）");
            }else {
                price_tv.setText("（我的余额:" + coinLeft + "钻）");
            }
        }
        // status is only tested for emptiness and its content is never shown. When it is non-empty
        // the button reads "报名" and the extra hint in tishi_tv is made visible; when it is empty
        // tishi_tv keeps the visibility set in the layout.
        if(!Tools.isEmpty(status)){
            continue_tv.setText("报名");
            if (type==2){
                end_tv.setText("需支付" + price_online+ "心币解锁聊天");
                online_tv.setText("(对方2天未同意或拒绝订单，心币将自动退还至钱包)");
                tishi_tv.setVisibility(View.VISIBLE);

                tishi_tv.setText("对方同意报名后，请直奔主题，协商赴约");
            }else{
                end_tv.setText("需支付" + price_online+ "钻石解锁聊天");
                online_tv.setText("(2天内对方未回复自动退还，在心币处查看)");
                tishi_tv.setVisibility(View.VISIBLE);

                tishi_tv.setText("请勿要求线上技能人约玩线下，以免浪费心币");
            }
        }else{
            continue_tv.setText("同意");
            if (type==2){
                end_tv.setText("需支付" + price_online + "心币同意此约会");
                online_tv.setText("(对方因个人原因未赴约，请及时投诉)");
            }else{
                end_tv.setText("需支付" + price_online + "钻石同意此订单");
                online_tv.setText("(对方因个人原因未接单，请及时投诉)");
            }
        }

        // Tapping pop_layout closes the popup without calling the listener, just like cancelling.
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        continue_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the dismiss, so it is called while the popup is still
                // showing.
                tg_listener.Onclick();
                dismiss();
            }
        });
        chancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
