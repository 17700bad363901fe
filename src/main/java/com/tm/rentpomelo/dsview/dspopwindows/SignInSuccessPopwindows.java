/*
 * Sign-in result popup. The constructor shows it immediately and chooses its text from the coin
 * argument, which also serves as a code. -1 hides the coin line and shows a plain success message.
 * -2 shows the value stored under join_coin in shared preferences. Any other value is shown as
 * that number of 心币. Both the close icon and text_xin_iv call the SignIn listener's inData before
 * dismissing.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;

/**
 *  签到成功弹窗
 */
public class SignInSuccessPopwindows  extends PopupWindow {


    SignIn signIn;

    public SignInSuccessPopwindows(final Context context, View showPopupView, String coin) {
        super(context);
        init(context, showPopupView, coin);
    }



    void init(Context context, View showPopupView, String coin) {
        View customerView = View.inflate(context, R.layout.signinsuccesspop, null);
        ButterKnife.bind(this, customerView);
        customerView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(customerView);
        showAtLocation(showPopupView, Gravity.BOTTOM, 0, 0);

        TextView coin_tv = customerView.findViewById(R.id.coin_tv);

        TextView coin_tv1 = customerView.findViewById(R.id.coin_tv1);

        ImageView close_iv = customerView.findViewById(R.id.close_iv);


        ImageView text_xin_iv = customerView.findViewById(R.id.text_xin_iv);

        close_iv.setOnClickListener(v -> {
            // SignIn must be set through setSignIn before either icon is tapped. inData runs
            // before dismiss.
            signIn.inData();
            dismiss();
        });

        text_xin_iv.setOnClickListener(v -> {
            signIn.inData();
            dismiss();
        });

        // coin is compared with equals, so it must not be null. For example, 5 shows 5心币, while -2
        // ignores its own value and reads the stored one.
        if (coin.equals("-1")){
            coin_tv.setVisibility(View.GONE);

            coin_tv1.setText("今日签到成功！");
        }else if (coin.equals("-2")){
            coin_tv.setText(Tools.getSharedPreferencesValues(context, "join_coin") + "心币");
        }else{
            coin_tv.setText(""+coin+"心币");
        }




    }


    public interface SignIn {
        void inData();
    }

    public void setSignIn(SignIn signIn) {
        this.signIn = signIn;
    }




}
