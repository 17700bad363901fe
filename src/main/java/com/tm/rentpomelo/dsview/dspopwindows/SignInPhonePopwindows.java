/*
 * Popup that asks for the phone number to top up after sign-in. The constructor shows it
 * immediately and prints the passed coin value followed by 次. The sign-in button trims the typed
 * number, then either shows a prompt or hands the number to the PhoneListener. The window is not
 * dismissed here, so closing it after a valid number depends on the listener or the back key.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;

/**
 * 签到充值手机号弹窗
 */
public class SignInPhonePopwindows extends PopupWindow {

    /**
     * Set after construction through setPhoneListener. It is called without a null check whenever
     * a non-empty number is submitted.
     */
    PhoneListener phoneListener;

    public SignInPhonePopwindows(final Context context, View showPopupView, String coin) {
        super(context);
        init(context, showPopupView, coin);
    }


    void init(Context context, View showPopupView, String coin) {
        View customerView = View.inflate(context, R.layout.signinphonepop, null);
        ButterKnife.bind(this, customerView);
        customerView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(customerView);
        showAtLocation(showPopupView, Gravity.BOTTOM, 0, 0);

        TextView sig_in_tv = customerView.findViewById(R.id.sig_in_tv);

        TextView coin_tv = customerView.findViewById(R.id.coin_tv);

        coin_tv.setText(coin + "次");

        EditText phone_edt = customerView.findViewById(R.id.phone_edt);


        sig_in_tv.setOnClickListener(v -> {
            // Trimming first means input made only of spaces counts as empty and triggers the
            // prompt.
            String phonestr = phone_edt.getText().toString().trim();

            if (Tools.isEmpty(phonestr)) {
                Toast.makeText(context, "请输入充值手机号", Toast.LENGTH_SHORT).show();
            } else {
                phoneListener.Onclick(phonestr);
            }
        });
    }


    public interface PhoneListener {
        void Onclick(String phone);
    }

    public void setPhoneListener(PhoneListener phoneListener) {
        this.phoneListener = phoneListener;
    }
}
