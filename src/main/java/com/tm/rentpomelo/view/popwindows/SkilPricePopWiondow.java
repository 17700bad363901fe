/*
 * Shows a full-screen bottom popup that asks the user to agree to an order at a given diamond
 * price. init fills the balance and price texts, then sets up four taps. The root layout and close
 * icon dismiss, the agree button calls Tg_Listener and then dismisses, and the top-up text opens
 * the top-up screen and dismisses. setTg_listener must be called before agree is tapped.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;

public class SkilPricePopWiondow extends PopupWindow {
    RelativeLayout pop_layout;
    TextView online_tv;
    TextView end_tv;
    TextView tishi_tv;
    TextView continue_tv;
    TextView price_tv;
    SkilPricePopWiondow.Tg_Listener tg_listener;

    TextView cz_tv;
    ImageView close_iv;
    public SkilPricePopWiondow(Context context, View parent, String price, int type, String server,String end_price) {
        super(context);
        init(context, parent, price,type,server,end_price);
    }

    void init(final Context mContext, View parent, String price, int type, String server, String end_price) {
        View view = View.inflate(mContext, R.layout.skilpricepopwiondow, null);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        BitmapDrawable dw = new BitmapDrawable();
        this.setBackgroundDrawable(dw);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        pop_layout=view.findViewById(R.id.pop_layout);
        end_tv=view.findViewById(R.id.end_tv);
        continue_tv=view.findViewById(R.id.continue_tv);
        online_tv=view.findViewById(R.id.online_tv);
        cz_tv=view.findViewById(R.id.cz_tv);
        tishi_tv=view.findViewById(R.id.tishi_tv);
        price_tv=view.findViewById(R.id.price_tv);
        close_iv=view.findViewById(R.id.close_iv);
        close_iv.setOnClickListener(view1 -> dismiss());

        // When end_price is empty, the balance view keeps its layout text.
        if (!Tools.isEmpty(end_price)){
            price_tv.setText("钻石余额："+end_price);
        }
        continue_tv.setText("同意");
        // price is inserted as given, so a price of "30" yields 需支付30钻石同意此订单.
        end_tv.setText("需支付"+price+"钻石同意此订单");
        pop_layout.setOnClickListener(v ->
        {
            dismiss();
        });
        continue_tv.setOnClickListener(v ->
        {
            // The callback runs before the window closes. If the callback throws, dismiss is not
            // reached.
            tg_listener.Onclick();
            dismiss();

        });


        cz_tv.setOnClickListener(v ->
        {
            // Unlike agree, top-up does not call the listener, so the order is left without a
            // response.
            mContext.startActivity(new Intent(mContext, Top_Uping_Activity.class));
            dismiss();

        });


    }


    public interface Tg_Listener {
        public void Onclick();
    }
    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }
}
