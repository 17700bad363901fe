/*
 * Shows a full-screen, bottom-anchored unlock prompt whose texts depend on the distribution
 * channel, the free unlock count, the contact type and the caller's balance. When free_num is
 * positive, the popup shows the free count or an unlimited label. Otherwise qq_tv shows the unlock
 * price in type-specific wording. pay_tv opens HeartBRechargeActivity with an extra chosen from
 * its own current text. qq_tv forwards to Tg_Listener without dismissing the window.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;

import java.util.Objects;

public class NoMoneyQQPopWiondow extends PopupWindow {
    ImageView close_iv;
    TextView qq_tv;
    TextView pay_tv;
    TextView num_tv;
    TextView tishi_tv;
    TextView tishi1_tv;
    TextView title_tv;
    Tg_Listener tg_listener;
    RelativeLayout pop_layout;
    LinearLayout num_layout;
    LinearLayout price_layout;
    LinearLayout sy_layout;
    public NoMoneyQQPopWiondow(Context context, View view, String type, String unlock_coin, int free_num,String end_price) {
        super(context);
        init(context, view,type,unlock_coin,free_num,end_price);
    }

    void init(Context mContext, View view,String type,String unlock_coin,int free_num,String end_price) {
        View contentView = View.inflate(mContext, R.layout.nomoneyqqpopwiondow, null);
        contentView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(contentView);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        pop_layout=contentView.findViewById(R.id.pop_layout);
        qq_tv=contentView.findViewById(R.id.qq_tv);
        pay_tv=contentView.findViewById(R.id.pay_tv);
        num_tv=contentView.findViewById(R.id.num_tv);
        close_iv = contentView.findViewById(R.id.close_iv);
        tishi1_tv = contentView.findViewById(R.id.tishi1_tv);
        title_tv=contentView.findViewById(R.id.title_tv);
        // Objects.equals makes a missing is_member preference count as false instead of throwing.
        boolean vip = Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1");

        // The channel name is compared exactly and case-sensitively with Oppo, and that channel
        // gets the shorter title.
        if (Tools.getChannelName(AppContext.applicationContext).equals("Oppo")){
            title_tv.setText("解锁需消耗");
        }else {
            title_tv.setText("解锁微信、QQ需消耗");
        }

        // There are three display cases. A free_num above 10000 shows the unlimited label and
        // hides pay_tv. A value from 1 to 10000 shows the number, so 3 shows "3". Zero or a
        // negative value puts the priced unlock text on qq_tv instead.
        if (free_num>0){
            if (free_num>10000){
                num_tv.setText("无限");
                pay_tv.setVisibility(View.GONE);
            }else {
                num_tv.setText(""+free_num);
                if (Tools.getChannelName(AppContext.applicationContext).equals("Oppo")){
                    pay_tv.setText("开通神豪会员，永久解锁平台所有功能及权限" );
                }else {
                    pay_tv.setText("开通神豪会员,无限解锁微信.QQ" );
                }
            }


        }else {
            // On the Oppo channel both branches set the same text. On other channels, "wx" selects
            // one wording and any other type value selects the other, for example unlock_coin "50"
            // is inserted as 50 inside the label.
            if (Tools.getChannelName(AppContext.applicationContext).equals("Oppo")){
                if (type.equals("wx")){
                    qq_tv.setText("解锁（" + unlock_coin + "钻）");

                }else {
                    qq_tv.setText("解锁（" + unlock_coin + "钻）");

                }

            }else {
                if (type.equals("wx")){
                    qq_tv.setText("解锁微信（" + unlock_coin + "钻）");

                }else {
                    qq_tv.setText("解锁QQ（" + unlock_coin + "钻）");
                }

            }pay_tv.setText("开通神豪会员,无限解锁微信.QQ" );

        }

        tishi_tv=contentView.findViewById(R.id.tishi_tv);
        // end_price is inserted as given, so "12.5" shows as （当前余额：12.5）. This hint is made
        // visible in every case.
        tishi_tv.setText("（当前余额："+end_price+"）");
        tishi_tv.setVisibility(View.VISIBLE);

        pay_tv.setOnClickListener(v -> {
            // The extra is chosen from pay_tv's current text. Every text this file assigns to
            // pay_tv contains 神豪, so those cases send type 神豪.
            if (pay_tv.getText().toString().contains("神豪")){
                mContext.startActivity(new Intent(mContext, HeartBRechargeActivity.class).putExtra("type","神豪"));
            }else {
                mContext.startActivity(new Intent(mContext, HeartBRechargeActivity.class).putExtra("type","type"));
            }

            dismiss();

        });
        close_iv.setOnClickListener(v -> {
            dismiss();
        });
        // Unlike the other buttons, this one does not dismiss. The listener receives 1 and the
        // window stays open.
        qq_tv.setOnClickListener(v -> {
            tg_listener.Onclick(1);
        });
    }

    /**
     * The window is already showing when this is called, so it must be set before the user taps
     * qq_tv.
     */
    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener {
        void Onclick(int type);
    }
}
