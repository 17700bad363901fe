/*
 * Bottom-anchored, full-screen unlock prompt built from four strings. type picks the label of
 * qq_tv, price and balance fill in amounts, and message switches pay_tv between a recharge link
 * and a toast. Tapping qq_tv only notifies Tg_Listener and leaves the window open. close_iv,
 * outside taps and the back key close it.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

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
import android.widget.Toast;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.home.HeartBRechargeActivity;

public class UserLxPopWiondow extends PopupWindow {

    TextView tishi_tv;
    ImageView close_iv;
    RelativeLayout pop_layout;
    TextView qq_tv;
    TextView pay_tv;

    public UserLxPopWiondow(Context context, View parent,String type,String price,String message,String balance) {
        super(context);
        init(context, parent,type,price,message,balance);
    }

    void init(Context context, View parent, String type,String price,String message,String balance) {
        View view = View.inflate(context, R.layout.userlxpopwindow, null);
        //加入动画
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        BitmapDrawable bd = new BitmapDrawable();
        //点击外部消失
        setBackgroundDrawable(bd);
        //设置可点击
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        //设置弹窗位置（父布局）
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        pop_layout=view.findViewById(R.id.pop_layout);
        qq_tv=view.findViewById(R.id.qq_tv);
        pay_tv=view.findViewById(R.id.pay_tv);
        close_iv=view.findViewById(R.id.close_iv);

        // Only the exact string "wx" selects the WeChat label, and every other value, an empty one
        // included, gets the QQ label. With price "30" the label reads "解锁微信（30心币）".
        if (type.equals("wx")){
            qq_tv.setText("解锁微信（"+price+"心币）");
        }else{
            qq_tv.setText("解锁QQ（"+price+"心币）");
        }

        tishi_tv=view.findViewById(R.id.tishi_tv);
        // When balance is empty, tishi_tv keeps the text and visibility set by the layout.
        if (!Tools.isEmpty(balance)){
            tishi_tv.setText("（当前余额："+balance+"心币）");
            tishi_tv.setVisibility(View.VISIBLE);
        }

        if (!Tools.isEmpty(message)){
            pay_tv.setText(message);
        }

        //充值
        pay_tv.setOnClickListener(v -> {

            // message decides what the button does. When it is empty, the tap opens
            // HeartBRechargeActivity with the extra "type" and closes the popup. When it is not
            // empty, the popup stays and a toast says the member privilege count resets at
            // midnight.
            if (Tools.isEmpty(message)){
                context.startActivity(new Intent(context, HeartBRechargeActivity.class).putExtra("type","type"));
                dismiss();
            }else{
                Toast.makeText(context, "凌晨12点恢复会员特权次数", Toast.LENGTH_SHORT).show();
            }


        });

        close_iv.setOnClickListener(v -> {
            dismiss();
        });


        qq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the other buttons this one does not dismiss, so the window stays up until
                // the caller or the user closes it. The listener must already be set.
                tg_listener.Onclick();

            }
        });


    }



    Tg_Listener tg_listener;

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener{

        void  Onclick();

    }

}
