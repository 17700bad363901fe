/*
 * Shows a full-screen bottom popup that displays a count from sign_coin and collects a phone
 * number. The number is passed to PhoneListener once it is non-empty. The popup is shown inside
 * the constructor, and setPhoneListener has to be called before the user taps sig_in_tv.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;

public class SignInPhonePopwindows extends PopupWindow {

    PhoneListener phoneListener;

    public SignInPhonePopwindows(Context context, View view,String sign_coin)
    {
        super(context);
        init(context,view,sign_coin);
    }


    void init(final Context mContext, final View view,String sign_coin)
    {
        View v = View.inflate(mContext, R.layout.signinphonepop,null);
        ButterKnife.bind(this, v);
        v.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());//设置点击弹窗外部时隐藏弹出框
        this.setFocusable(true);//设置点击弹窗外部可以隐藏
        this.setOutsideTouchable(true);
        this.setContentView(v);
        this.showAtLocation(view, Gravity.BOTTOM,0,0);
        final TextView sig_in_tv=(TextView) v.findViewById(R.id.sig_in_tv);
        TextView coin_tv=(TextView) v.findViewById(R.id.coin_tv);
        final EditText phone_edt=(EditText) v.findViewById(R.id.phone_edt);
        // sign_coin is shown as given, with a fixed suffix appended and no parsing.
        coin_tv.setText(sign_coin+"次");
        sig_in_tv.setOnClickListener(view1 -> {
            // Trimming first means input made only of spaces counts as empty and is stopped by the
            // check below.
            String phone=phone_edt.getText().toString().trim();
            if(Tools.isEmpty(phone)){
                Toast.makeText(mContext, "请输入充值手机号" ,Toast.LENGTH_SHORT).show();
                return;

            }
            // The popup does not dismiss itself here, so closing it after a submit is left to the
            // listener or an outside touch.
            phoneListener.Onclick(phone);
        });
    }



    public void setPhoneListener(PhoneListener phoneListener) {
        this.phoneListener = phoneListener;
    }

    public interface PhoneListener{
        void Onclick(String phone_num);
    }
}
