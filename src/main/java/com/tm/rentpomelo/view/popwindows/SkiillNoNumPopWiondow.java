/*
 * Builds and at once shows a full-screen bottom popup for unlocking a contact detail, either by
 * using a remaining unlock count or by paying diamonds. init inflates the layout, shows the window
 * and sets the title texts from the channel name and type. It then shows a count view when
 * user_num is positive and a price view otherwise. Taps open the recharge or top-up screens,
 * dismiss, or call Tg_Listener with 1, so setTg_listener must be called before qq_tv is tapped.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;

import java.util.Objects;

public class SkiillNoNumPopWiondow extends PopupWindow {

    RelativeLayout pop_layout;
    TextView pay_tv;
    TextView tishi1_tv;
    TextView tishi_tv;
    ImageView close_iv;
    SkiillNoNumPopWiondow.Tg_Listener tg_listener;
    TextView qq_tv;
    TextView title_tv;
    TextView sy_tv;
    TextView cz_tv;
    TextView num_tv;
    LinearLayout price_layout;
    LinearLayout num_layout;
    LinearLayout sy_layout;
     TextView price_tv;

    public SkiillNoNumPopWiondow(Context context, View parent, String type, String unlock_coin, int user_num,String user_price) {
        super(context);
        init(context, parent, type,unlock_coin,user_num,user_price);
    }

    void init(final Context mContext, View parent, String type, String unlock_coin, int user_num, String user_price) {
        View view = View.inflate(mContext, R.layout.skiillnonumpopwiondow, null);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        // Only a stored "1" is recognised. Every other value leaves -1, which matters only for
        // pay_tv's text when no count remains.
        int is_member=-1;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        BitmapDrawable dw = new BitmapDrawable();
        this.setBackgroundDrawable(dw);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        pop_layout=view.findViewById(R.id.pop_layout);
        qq_tv=view.findViewById(R.id.qq_tv);
        price_layout=view.findViewById(R.id.price_layout);
        num_layout=view.findViewById(R.id.num_layout);
        sy_layout=view.findViewById(R.id.sy_layout);
        pay_tv=view.findViewById(R.id.pay_tv);
        num_tv=view.findViewById(R.id.num_tv);
        sy_tv=view.findViewById(R.id.sy_tv);
        close_iv=view.findViewById(R.id.close_iv);
        tishi1_tv=view.findViewById(R.id.tishi1_tv);
        title_tv=view.findViewById(R.id.title_tv);
        price_tv=view.findViewById(R.id.price_tv);
        cz_tv=view.findViewById(R.id.cz_tv);
        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1"))
        {
            is_member=1;
        }

        // On the channel checked here the texts do not name the contact type. Type values other
        // than the two checked leave the layout's own texts.
        if (Tools.getChannelName(AppContext.applicationContext).equals("Oppo"))
        {
            if (type.equals("wx")){
                title_tv.setText("解锁需消耗");
                sy_tv.setText("剩余解锁次数：");
            }else if (type.equals("qq")){
                title_tv.setText("解锁需消耗");
                sy_tv.setText("剩余解锁次数：");
            }
        } else
        {
            if (type.equals("wx")){
                title_tv.setText("解锁微信需消耗");
                sy_tv.setText("剩余解锁微信次数：");
            }else if (type.equals("qq")){
                title_tv.setText("解锁QQ需消耗");
                sy_tv.setText("剩余解锁QQ次数：");
            }
        }
        // Example: user_num 4 hides the price and remaining-count rows and shows 4次. A user_num of
        // 0 or less shows the unlock_coin price and hides the count row.
        if (user_num>0){
            price_layout.setVisibility(View.GONE);
            sy_layout.setVisibility(View.GONE);
            // counts above 10000 are shown as unlimited
            if (user_num>10000){
                num_tv.setText("无限");
                // An unlimited count has no upgrade prompt, so pay_tv is hidden.
                pay_tv.setVisibility(View.GONE);
            }else{
                num_tv.setText(user_num+"次");
                pay_tv.setText("开通神豪会员,永久解锁所有功能及权限");
            }

        }else{
            // When no count remains and the level is not 1, pay_tv keeps its layout text, which
            // the click handler below still inspects.
            if (is_member==1){
                pay_tv.setText("开通神豪会员,永久解锁所有功能及权限");
            }
            price_layout.setVisibility(View.VISIBLE);
            sy_layout.setVisibility(View.VISIBLE);
            num_layout.setVisibility(View.GONE);
            price_tv.setText(unlock_coin);
            // The top-up handler is attached only in this branch, so cz_tv has no handler when a
            // count remains.
            cz_tv.setOnClickListener(v ->
            {
                mContext.startActivity(new Intent(mContext, Top_Uping_Activity.class));
                dismiss();
            });

        }
        // The balance line is set and made visible in both branches.
        tishi_tv=view.findViewById(R.id.tishi_tv);
        tishi_tv.setText("钻石余额："+user_price);
        tishi_tv.setVisibility(View.VISIBLE);
        pay_tv.setOnClickListener(v ->
        {
            // As in the chat-count popup, the type extra is 神豪 when pay_tv's text contains that
            // word, and the literal "type" otherwise.
            if (pay_tv.getText().toString().contains("神豪")){
                mContext.startActivity(new Intent(mContext, HeartBRechargeActivity.class).putExtra("type","神豪"));
            }else{
                mContext.startActivity(new Intent(mContext, HeartBRechargeActivity.class).putExtra("type","type"));
            }
            dismiss();
        });

        close_iv.setOnClickListener(view1 -> dismiss());
        // This popup passes the value 1 to the listener on every tap.
        qq_tv.setOnClickListener(view1 -> tg_listener.Onclick(1));
    }


    public interface Tg_Listener {
        public void Onclick(int type);
    }
    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }
}
