/*
 * Builds and at once shows a full-screen bottom popup that reports how many chats the user has
 * left today and offers a membership upgrade. The constructor hands everything to init. init
 * inflates the layout, shows the window, then sets pay_tv, num_tv and qq_tv from the stored
 * membership flag, the channel name, type and seve_num. Tapping qq_tv opens the recharge screen or
 * shows a toast, close_iv dismisses, and tapping num_tv either shows a toast or calls Tg_Listener,
 * so setTg_listener must be called first.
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
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;

import java.util.Objects;

public class SkiillLxPopWiondow extends PopupWindow {

    RelativeLayout pop_layout;
    RelativeLayout pay_layout;
    ImageView close_iv;
    TextView qq_tv;
    TextView num_tv;
    TextView pay_tv;
    TextView tishi_tv;
    TextView tishi1_tv;
    /**
     * Callback for taps on num_tv when seve_num is not zero; it stays null until setTg_listener is
     * called.
     */
    SkiillLxPopWiondow.Tg_Listener tg_listener;

    public SkiillLxPopWiondow(Context context, View parent, String price,int type,String end_price,String content,int seve_num) {
        super(context);
        init(context, parent, price,type,end_price,content,seve_num);
    }

    void init(final Context mContext, View parent, String price, int type, String end_price, String content,int seve_num) {
        View view = View.inflate(mContext, R.layout.userlxpopwindow, null);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        // Membership level read from shared preferences below: 1 for a stored "1", 2 for "2", and
        // -1 for any other or missing value.
        int is_member = -1;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // An empty background drawable, together with focusable and outside-touchable, is what
        // lets outside touches and the back key dismiss the window.
        BitmapDrawable dw = new BitmapDrawable();
        this.setBackgroundDrawable(dw);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        // The window is shown before the views are looked up, so all texts below are set on a
        // popup that is already visible.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        pop_layout=view.findViewById(R.id.pop_layout);
        num_tv=view.findViewById(R.id.num_tv);
        qq_tv=view.findViewById(R.id.qq_tv);
        pay_tv=view.findViewById(R.id.pay_tv);
        close_iv=view.findViewById(R.id.close_iv);
        tishi_tv=view.findViewById(R.id.tishi_tv);
        tishi1_tv=view.findViewById(R.id.tishi1_tv);
        pay_layout=view.findViewById(R.id.pay_layout);
        // pay_layout and tishi1_tv are hidden in every case, yet pay_tv still gets text, because
        // the qq_tv click handler reads it back.
        pay_layout.setVisibility(View.GONE);
        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1"))
        {
            is_member=1;
        } else if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "2"))
        {
            is_member=2;
        }
        tishi1_tv.setVisibility(View.GONE);
        // type chooses one of three text sets: 1, 2, or any other value. In each set, pay_tv first
        // depends on is_member and, for level -1, on the channel name. Then seve_num sets num_tv
        // and may override pay_tv or qq_tv.
        if (type==1){
            if (is_member==1){
                pay_tv.setText("开通神豪会员，永久解锁平台所有功能及权限");
            }else if (is_member==2){
                pay_tv.setText("续费会员，免费聊天（所有人）");
            }else{
                if (Tools.getChannelName(AppContext.applicationContext).equals("Oppo"))
                {
                    pay_tv.setText("开通神豪会员，永久解锁平台所有功能及权限");
                } else
                {
                    pay_tv.setText("开通会员，免费聊天并查看微信、QQ");
                }
            }
            // counts above 10000 are shown as unlimited
            if (seve_num>10000){
                pay_tv.setText("我是神豪会员,永久解锁所有功能及权限");
                num_tv.setText("可用聊天次数：无限次");
                // qq_tv is hidden only in this type 1 unlimited case.
                qq_tv.setVisibility(View.GONE);
            }else{
                num_tv.setText("今日可用聊天次数："+seve_num+"次");
                if (is_member==1){
                    qq_tv.setText("开通神豪会员,永久解锁所有功能及权限");
                }else {
                    if (Tools.getChannelName(AppContext.applicationContext).equals("Oppo"))
                    {
                        qq_tv.setText("开通神豪会员，永久解锁平台所有功能及权限");
                    } else
                    {
                        qq_tv.setText("开通会员，免费聊天并查看微信、QQ");
                    }
                }
            }

        }else if (type==2){
            if (is_member==1){
                pay_tv.setText("开通神豪会员，永久解锁所有功能及权限");
            }else if (is_member==2){
                pay_tv.setText("续费会员，免费聊天并查看微信QQ");
            }else {
                if (Tools.getChannelName(AppContext.applicationContext).equals("Oppo"))
                {
                    pay_tv.setText("开通神豪会员，永久解锁平台所有功能及权限");
                } else
                {
                    pay_tv.setText("开通会员，免费聊天并查看微信、QQ");
                }
            }

            // Same threshold as type 1, but in the unlimited case qq_tv is neither hidden nor
            // given text, so it keeps its layout text.
            if (seve_num>10000){
                pay_tv.setText("我是神豪会员,永久解锁平台所有功能及权限");
                num_tv.setText("可用聊天次数：无限次");
            }else{
                num_tv.setText("今日可用聊天次数："+seve_num+"次");
                if (is_member==1){
                    qq_tv.setText("开通神豪会员,永久解锁所有功能及权限");
                }else {
                    if (Tools.getChannelName(AppContext.applicationContext).equals("Oppo"))
                    {
                        qq_tv.setText("开通神豪会员，永久解锁平台所有功能及权限");
                    } else
                    {
                        qq_tv.setText("开通会员，免费聊天并查看微信、QQ");
                    }
                }
            }

        }else{
            if (is_member==1){
                pay_tv.setText("开通神豪会员，永久解锁所有功能及权限");
            }else if (is_member==2){
                // Only in this branch do level-2 members get a channel-dependent prompt.
                if (Tools.getChannelName(AppContext.applicationContext).equals("Oppo"))
                {
                    pay_tv.setText("开通神豪会员，永久解锁平台所有功能及权限");
                } else
                {
                    pay_tv.setText("续费会员，免费聊天并查看微信QQ");
                }
            }else {
                if (Tools.getChannelName(AppContext.applicationContext).equals("Oppo"))
                {
                    pay_tv.setText("开通神豪会员，永久解锁平台所有功能及权限");
                } else
                {
                    pay_tv.setText("开通会员，免费聊天并查看微信、QQ");
                }
            }
            // Here the unlimited case puts the member text on qq_tv and leaves pay_tv as chosen
            // above.
            if (seve_num>10000){
                num_tv.setText("可用聊天次数：无限次");
                qq_tv.setText("我是神豪会员,永久解锁平台所有功能及权限");
            }else{
                num_tv.setText("今日可用聊天次数："+seve_num+"次");
                if (is_member==1){
                    qq_tv.setText("开通神豪会员,永久解锁所有功能及权限");
                }else {
                    if (Tools.getChannelName(AppContext.applicationContext).equals("Oppo"))
                    {
                        qq_tv.setText("开通神豪会员，永久解锁平台所有功能及权限");
                    } else
                    {
                        qq_tv.setText("开通会员，免费聊天并查看微信、QQ");
                    }
                }
            }

        }
        // A non-empty content replaces whichever pay_tv text was chosen above. It also makes a
        // qq_tv tap show a toast instead of opening the recharge screen.
        if (!Tools.isEmpty(content)){
            pay_tv.setText(content);
        }

        qq_tv.setOnClickListener(v ->
        {
            // The recharge screen's type extra comes from pay_tv's current text: 神豪 if the text
            // contains that word, otherwise the literal string "type".
            if (Tools.isEmpty(content)){
                if (pay_tv.getText().toString().contains("神豪")){
                    mContext.startActivity(new Intent(mContext, HeartBRechargeActivity.class).putExtra("type","神豪"));
                }else{
                    mContext.startActivity(new Intent(mContext, HeartBRechargeActivity.class).putExtra("type","type"));
                }

                dismiss();
            }else {
                Toast.makeText(mContext, "凌晨12点恢复会员特权次数", Toast.LENGTH_SHORT).show();
            }

        });

        close_iv.setOnClickListener(view1 -> dismiss());
        // is_member is reassigned above, so the lambda needs this effectively final copy.
        int finalIs_member = is_member;
        num_tv.setOnClickListener(v ->
        {
            // Only an exact zero shows a toast, worded by whether the level is 1. Every other
            // count goes to the listener, including values above 10000.
            if (seve_num==0){
                if (finalIs_member==1){
                    Toast.makeText(mContext, "每日聊天、报名次数已用完", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(mContext, "赠送次数已用完,请开通会员", Toast.LENGTH_SHORT).show();
                }
            }else{
                tg_listener.Onclick();
            }
        });
    }


    public interface Tg_Listener {
        public void Onclick();
    }
    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }
}
