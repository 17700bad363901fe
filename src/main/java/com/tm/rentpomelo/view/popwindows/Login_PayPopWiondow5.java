/*
 * Shows a full-screen popup over the bottom of the anchor view as soon as it is constructed, with
 * a fade-in animation on the inflated layout. Tapping go_pay starts Login_Pay_ActivityTwo from the
 * given context and then dismisses the popup. Tapping close_iv only dismisses it.
 */
package com.tm.rentpomelo.view.popwindows;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.activity.login.Login_Pay_ActivityTwo;

public class Login_PayPopWiondow5 extends PopupWindow {


    ImageView close_iv, pay_iv1;
    TextView go_pay;

    SurveyPopListener surveyPopListener;


    public Login_PayPopWiondow5(Context context, View view) {
        super(context);
        init(context, view);
    }

    @SuppressLint("InflateParams")
    void init(final Context mContext, View v) {
        View view = View.inflate(mContext, R.layout.login_paypopwiondow5, null);
        Animation am = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(am);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background drawable is what lets outside touches and the back key dismiss a
        // PopupWindow on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // The popup is shown inside the constructor, so it is on screen before any caller code
        // runs. The views below are still found after showing, because they belong to the content
        // view already set.
        showAtLocation(v, Gravity.BOTTOM, 0, 0);

        pay_iv1 = (ImageView) view.findViewById(R.id.pay_iv1);
        close_iv = (ImageView) view.findViewById(R.id.close_iv);
        go_pay = (TextView) view.findViewById(R.id.go_pay);


        go_pay.setOnClickListener(v1 -> {
            Intent intent = new Intent(mContext, Login_Pay_ActivityTwo.class);
            mContext.startActivity(intent);
            dismiss();
        });



        close_iv.setOnClickListener(view1 -> dismiss());


    }

    public void setSurveyPopListener(SurveyPopListener surveyPopListener) {
        this.surveyPopListener = surveyPopListener;
    }

    public interface SurveyPopListener{

        void Onclick(int sex);

    }



}
