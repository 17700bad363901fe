/*
 * Shows a full-screen payment-method popup with the given price and up to three method rows, each
 * made visible or hidden by a string flag in shared preferences. The three check boxes act as a
 * single choice, kept in step by their change listeners. Tapping pay_tv reports the chosen method
 * as a code through the Tg_Listener. That listener must be set before the user taps, because the
 * popup is already showing when the constructor returns. With nothing chosen, a toast is shown and
 * the popup stays open.
 */
package com.tm.rentpomelo.view.popwindows;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.Tools;

public class Login_Pay_Popwindows extends PopupWindow {

    TextView pay_tv,price_tv;

    ImageView close_tv;

    RelativeLayout pop_layout,weichat_layout,alipy_layput,weichatx_layout;

    CheckBox weichatCheck,alipayCheck,weichatx_checkBox;

    /**
     * Receives the method code: 2 for weichatCheck, 1 for alipayCheck, 3 for weichatx_checkBox.
     */
    Tg_Listener tg_listener;

    public Login_Pay_Popwindows(Context context, View view, String join_price) {
        super(context);
        init(context, view, join_price);
    }

    @SuppressLint("InflateParams")
    void init(final Context mContext, View v, String join_price) {
        View view = View.inflate(mContext, R.layout.login_pay_popwindows, null);
        Animation am = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(am);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(v, Gravity.BOTTOM, 0, 0);

        pop_layout = view.findViewById(R.id.pop_layout);
        close_tv = (ImageView) view.findViewById(R.id.close_tv);
        price_tv = view.findViewById(R.id.price_tv);
        weichatCheck = view.findViewById(R.id.weichat_check);
        pay_tv = view.findViewById(R.id.pay_tv);
        alipayCheck = view.findViewById(R.id.alipay_check);
        weichat_layout = view.findViewById(R.id.weichat_layout);
        weichatx_layout = view.findViewById(R.id.weichatx_layout);
        weichatx_checkBox = view.findViewById(R.id.weichatx_checkBox);
        alipy_layput = view.findViewById(R.id.alipy_layput);


        // join_price is shown as given after a currency sign, so "30" becomes "¥ 30".
        price_tv.setText("¥ " + join_price);

        // An empty or missing has_wechat value hides weichat_layout, and only the exact string "1"
        // shows it.
        if (Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext,"has_wechat"))){
            weichat_layout.setVisibility(View.GONE);
        }else {
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"has_wechat").equals("1")){
                weichat_layout.setVisibility(View.VISIBLE);
            }else {
                weichat_layout.setVisibility(View.GONE);
            }

        }

        // This check runs after the has_wechat block and sets weichat_layout's visibility again,
        // so payTwo decides what stays. For example, has_wechat "1" with payTwo "0" leaves the row
        // hidden.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"payTwo").equals("1")){
            weichat_layout.setVisibility(View.VISIBLE);
        }else {
            weichat_layout.setVisibility(View.GONE);
        }

        // Each row is visible only when its flag is exactly "1": payOne controls weichatx_layout
        // and payThree controls alipy_layput.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"payOne").equals("1")){
            weichatx_layout.setVisibility(View.VISIBLE);
        }else {
            weichatx_layout.setVisibility(View.GONE);
        }

        if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"payThree").equals("1")){
            alipy_layput.setVisibility(View.VISIBLE);
        }else {
            alipy_layput.setVisibility(View.GONE);
        }



        weichatCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a change caused by the user's touch. The setChecked
                // calls made here on the other boxes fire their listeners too, but those listeners
                // do nothing, so the listeners cannot loop.
                if (buttonView.isPressed()){
                    // Checking this box again means a tap cannot clear a checked box: the tap
                    // unchecks it, then this line checks it back.
                    weichatCheck.setChecked(true);
                    alipayCheck.setChecked(false);
                    weichatx_checkBox.setChecked(false);
                }
            }
        });


        alipayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()){
                    alipayCheck.setChecked(true);
                    weichatCheck.setChecked(false);
                    weichatx_checkBox.setChecked(false);
                }
            }
        });



        weichatx_checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()){
                    weichatx_checkBox.setChecked(true);
                    alipayCheck.setChecked(false);
                    weichatCheck.setChecked(false);
                }
            }
        });


        close_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the first checked box in this order is reported. Codes 2 and 1 dismiss the
                // popup afterwards, but code 3 leaves it open for the listener to handle.
                if (weichatCheck.isChecked()) {
                    //微信支付
                    tg_listener.Onclick(2);
                    dismiss();

                } else if (alipayCheck.isChecked()){
                    //支付宝支付
                    tg_listener.Onclick(1);
                    dismiss();
                    
                } else if (weichatx_checkBox.isChecked()){
                    //微信小程序支付
                    tg_listener.Onclick(3);
                }else{
                    // Reached when no box is checked; the popup stays open so a method can still
                    // be chosen.
                    Toast.makeText(mContext,"请选择支付方式！",Toast.LENGTH_SHORT).show();
                }



            }
        });




    }

    /**
     * Must be called before the user taps pay_tv, since that handler calls the listener directly.
     */
    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener{

        void Onclick(int i);

    }



}
