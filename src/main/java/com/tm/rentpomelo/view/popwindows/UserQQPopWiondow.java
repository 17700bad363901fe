/*
 * Shows a full-screen popup for unlocking contact details. Its layout depends on the free unlock
 * count free_num and on whether the stored "is_member" preference equals "1". A positive count
 * hides the paid rows and shows how many unlocks remain; values above 10000 show an unlimited
 * wording. Zero or less shows the diamond price with a recharge link. The headline qq_tv doubles
 * as a link whose target is chosen from its own final text, and several texts change when the
 * app's channel name matches one specific value.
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

public class UserQQPopWiondow extends PopupWindow {

    TextView qq_tv;
    TextView pay_tv;
    TextView num_tv;

    TextView tishi_tv;
    TextView tishi1_tv;
    RelativeLayout pay_layout;
    LinearLayout price_layout;
    LinearLayout num_layout;
    LinearLayout sy_layout;
    RelativeLayout pop_layout;
    ImageView close_iv;
    Tg_Listener tg_listener;
    TextView title_tv;
    TextView price_tv;
    TextView cz_tv;

    /**
     * The num argument becomes free_num in init and drives every branch below.
     */
    public UserQQPopWiondow(Context mContext, View view, String type, String unlock_coin, int num,String price) {
        super(mContext);
        init(mContext, view, type,unlock_coin,num,price);
    }

    void init(Context mContext, View view, String type,String unlock_coin,int free_num,String price) {
        View views = View.inflate(mContext, R.layout.userqqpopwiondow, null);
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
        price_layout =  views.findViewById(R.id.price_layout);
        num_layout =  views.findViewById(R.id.num_layout);
        sy_layout =  views.findViewById(R.id.sy_layout);
        pay_tv =  views.findViewById(R.id.pay_tv);
        num_tv =  views.findViewById(R.id.num_tv);
        close_iv =  views.findViewById(R.id.close_iv);
        tishi1_tv =  views.findViewById(R.id.tishi1_tv);
        title_tv =  views.findViewById(R.id.title_tv);
        price_tv =  views.findViewById(R.id.price_tv);
        cz_tv =  views.findViewById(R.id.cz_tv);
        pay_layout =  views.findViewById(R.id.pay_layout);

        // Only the exact string "1" counts as membership. Objects.equals treats a missing (null)
        // value as not a member without throwing.
        boolean is_member = Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1");

        // Free-count path: the pay, price and sy rows are hidden, so only the count row and
        // headline carry information.
        if(free_num>0){
            pay_layout.setVisibility(View.GONE);
            price_layout.setVisibility(View.GONE);
            sy_layout.setVisibility(View.GONE);
            // Counts above 10000 are treated as unlimited. For example, 99999 shows the unlimited
            // texts and hides pay_tv, while 5 falls to the else branch and shows 5 in the count
            // text.
            if(free_num>10000){
                if(Tools.getChannelName(AppContext.applicationContext).equals("Oppo")){
                    qq_tv.setText("我是神豪会员,无限");
                    num_tv.setText("可用次数：无限");

                }else {
                    qq_tv.setText("我是神豪会员,无限次解锁微信、QQ");
                    num_tv.setText("可用微信QQ次数：无限");
                }
                pay_tv.setVisibility(View.GONE);
            }else{
                // Members always get the premium headline. Non-members get it only under the
                // matching channel; everyone else gets the chat-membership wording.
                if(is_member) {
                    qq_tv.setText("开通神豪会员,永久解锁所有功能及权限");
                }else{
                    if(Tools.getChannelName(AppContext.applicationContext).equals("Oppo")){
                        qq_tv.setText("开通神豪会员,永久解锁所有功能及权限");
                    }else {
                        qq_tv.setText("开通会员，免费聊天并查看微信、QQ");
                    }
                }

                // Under the matching channel the count text reads as unlimited, even though
                // free_num is at most 10000 here.
                if(Tools.getChannelName(AppContext.applicationContext).equals("Oppo")){
                    num_tv.setText("可用无限次");
                }else {
                    num_tv.setText("可用微信QQ次数：" + free_num + "次");
                }

            }
        }else {
            // Paid path for free_num of zero or less. pay_layout is made visible only for members;
            // for non-members it keeps the layout's default visibility.
            if (is_member) {
                qq_tv.setText("开通神豪会员,永久解锁所有功能及权限");
                pay_layout.setVisibility(View.VISIBLE);
            }else{
                if(Tools.getChannelName(AppContext.applicationContext).equals("Oppo")){
                    qq_tv.setText("开通神豪会员,永久解锁所有功能及权限");
                }else {
                    qq_tv.setText("开通会员，免费聊天并查看微信、QQ");
                }
            }

        // Shows the price and sy rows, hides the count row, and displays unlock_coin unchanged as
        // the price.
        price_layout.setVisibility(View.VISIBLE);
            sy_layout.setVisibility(View.VISIBLE);
            num_layout.setVisibility(View.GONE);
        price_tv.setText(unlock_coin);

            // The recharge link is wired only in the paid path. It opens the top-up screen and
            // closes the popup.
            cz_tv.setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, Top_Uping_Activity.class));
                dismiss();
            });

        }

            // The balance line is shown in both paths, unlike UserLxPopWiondow, which shows it
            // only for a non-empty price.
            tishi_tv =  views.findViewById(R.id.tishi_tv);
        tishi_tv.setText("钻石余额："+price);
        tishi_tv.setVisibility(View.VISIBLE);

        // The target is decided from the headline's final text. Any headline containing the
        // literal 神豪 sends the extra "type" as 神豪; the chat-membership headline lacks it and sends
        // "type". Either way the popup closes.
        qq_tv.setOnClickListener(v -> {
            if(qq_tv.getText().toString().contains("神豪")) {
                mContext.startActivity(new Intent(mContext, HeartBRechargeActivity.class).putExtra("type", "神豪"));
            }else{
                mContext.startActivity(new Intent(mContext, HeartBRechargeActivity.class).putExtra("type", "type"));

            }
            dismiss();
        });

        close_iv.setOnClickListener(v -> dismiss());
        // Tapping the count text forwards 1 to the listener and leaves the popup open.
        num_tv.setOnClickListener(v -> {
            tg_listener.Onclick(1);
        });

    }

    /**
     * This class only ever passes 1 as pos.
     */
    public interface  Tg_Listener{
        void Onclick(int pos);

    }
    public void setTg_listener(Tg_Listener tg_listener){
        this.tg_listener = tg_listener;
    }
}
