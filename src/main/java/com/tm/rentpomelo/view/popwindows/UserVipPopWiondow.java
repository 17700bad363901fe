/*
 * Displays a full-screen membership prompt whose main text reports how many free unlocks remain,
 * and whose pay button forwards to a Tg_Listener only while that count is positive. Everything,
 * including showing the window, happens in the constructor through init. setTg_listener is
 * therefore called afterwards and must come before any tap on pay_tv. close_iv just dismisses.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;

public class UserVipPopWiondow extends PopupWindow {

    RelativeLayout pop_layout;
    TextView pay_tv;
    ImageView close_iv;
    TextView user_tv;
    Tg_Listener tg_listener;

    public UserVipPopWiondow(Context context, View view,int  free_num,String is_vip) {
        super(context);
        init(context, view,free_num,is_vip);
    }

    void init(Context mContext, View view,int  free_num,String is_vip) {
        View v = View.inflate(mContext, R.layout.uservippopwindow, null);
        v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(v);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        pop_layout = v.findViewById(R.id.pop_layout);
        pay_tv = v.findViewById(R.id.pay_tv);
        close_iv = v.findViewById(R.id.close_iv);
        user_tv = v.findViewById(R.id.user_tv);
        // The is_vip flag picks the wording: with free_num 3, a non-empty is_vip shows
        // "今日解锁聊天报名、微信QQ次数：3次", and one that Tools.isEmpty reports empty shows "解锁微信、QQ次数：3次".
        if(!Tools.isEmpty(is_vip)){
            pay_tv.setText("今日解锁聊天报名、微信QQ次数："+free_num+"次");
        }else{
            pay_tv.setText("解锁微信、QQ次数："+free_num+"次");
        }
        close_iv.setOnClickListener(view1 -> {
            UserVipPopWiondow.this.dismiss();
        });

        pay_tv.setOnClickListener(view1 -> {
            // The lambda captures free_num from the constructor, so the value does not change
            // while the popup is open. At 0 or below, a tap only shows a toast saying today's
            // member privilege uses are used up, and the popup stays open.
            if(free_num<=0){
                Toast.makeText(mContext,"今日会员特权次数已用完",Toast.LENGTH_SHORT).show();
            }else{
                tg_listener.Onclick();
                UserVipPopWiondow.this.dismiss();
            }
        });
    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener {
        void Onclick();
    }
}
