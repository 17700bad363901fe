/*
 * Shows a full-screen popup offering to unlock a contact for unlock_coin diamonds, with an
 * optional balance line and a pay button. The unlock tap is handed to Tg_Listener. The pay
 * button's label and its action both come from content: an empty content opens
 * HeartBRechargeActivity, content containing the recharge-diamonds phrase opens
 * Top_Uping_Activity, and any other content only shows a toast.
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
import android.widget.Toast;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;

public class UserLxPopWiondow extends PopupWindow {

    TextView qq_tv;
    TextView pay_tv;

    TextView tishi_tv;
    TextView tishi1_tv;
    RelativeLayout pop_layout;
    ImageView close_iv;
    Tg_Listener tg_listener;

    public UserLxPopWiondow(Context mContext, View view, String type,String unlock_coin,String content,String price) {
        super(mContext);
        init(mContext, view, type,unlock_coin,content,price);
    }

    void init(Context mContext, View view, String type,String unlock_coin,String content,String price) {
        View views = View.inflate(mContext, R.layout.userlxpopwindow, null);
        Animation pic_top_anim = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        views.startAnimation(pic_top_anim);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(views);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);


          pop_layout =  views.findViewById(R.id.pop_layout);
        qq_tv =  views.findViewById(R.id.qq_tv);
        pay_tv =  views.findViewById(R.id.pay_tv);
        close_iv =  views.findViewById(R.id.close_iv);
        tishi1_tv =  views.findViewById(R.id.tishi1_tv);
        // The literal "wx" picks one unlock label and any other type picks the other. Both labels
        // embed unlock_coin; for example, "50" shows 50 in the parentheses. type must be non-null,
        // because equals is called on it.
        if(type.equals("wx")){
            qq_tv.setText("解锁微信（"+unlock_coin+"钻）");

        }else{
            qq_tv.setText("解锁QQ（"+unlock_coin+"钻）");

        }

        tishi_tv =  views.findViewById(R.id.tishi_tv);
        // The balance line is filled in and shown only when price is non-empty by Tools.isEmpty.
        // Otherwise it keeps the layout's default visibility.
        if(!Tools.isEmpty(price)){
            tishi_tv.setText("（当前余额："+price+"）");
            tishi_tv.setVisibility(View.VISIBLE);
        }
        // content serves as the pay button's label and, below, as the switch for its action. The
        // extra hint line appears only when content contains the recharge phrase.
        if(!Tools.isEmpty(content)){

            if(content.contains("充值钻石")){
                tishi1_tv.setVisibility(View.VISIBLE);

            }
            pay_tv.setText(content);

        }

        // Re-runs the same test on each tap. Empty content opens the recharge screen with the
        // extra "type" set to "type". Content with the recharge phrase opens the top-up screen.
        // Any other text shows a toast saying member counts reset at midnight and leaves the popup
        // open.
        pay_tv.setOnClickListener(v -> {
            if(Tools.isEmpty(content)) {
                mContext.startActivity(new Intent(mContext, HeartBRechargeActivity.class).putExtra("type", "type"));
                dismiss();
            }else{
                if(content.contains("充值钻石")) {
                    mContext.startActivity(new Intent(mContext, Top_Uping_Activity.class));
                    dismiss();
                }else{
                    Toast.makeText(mContext, "凌晨12点恢复会员特权次数", Toast.LENGTH_SHORT).show();

                }
            }

        });

        close_iv.setOnClickListener(v -> dismiss());
        // Unlocking is left entirely to the listener, and the popup is not dismissed here, so the
        // caller decides when to close it.
        qq_tv.setOnClickListener(v -> {
                tg_listener.Onclick();
        });

    }

    public interface  Tg_Listener{
        void Onclick();

    }
    public void setTg_listener(Tg_Listener tg_listener){
        this.tg_listener = tg_listener;
    }
}
