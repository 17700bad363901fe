/*
 * Reward popup that is shown at the bottom of the anchor view as soon as it is constructed. The
 * type argument both picks the image and is passed back unchanged when the go_pay button is
 * tapped, so the host knows which variant the user acted on. Tapping close_iv just closes the
 * window. The listener must be set before go_pay can be tapped.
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
import android.widget.TextView;

import com.tm.rentpomelo.R;

/**
 * 领取成功
 */
public class Login_PayPopWiondow1 extends PopupWindow {
    ImageView pay_iv1;
    ImageView close_iv;
    TextView go_pay;
    SurveyPopListener surveyPopListener;

    /**
     * Type 1 selects the first image; every other value selects the second.
     */
    public Login_PayPopWiondow1(Context mContext, View v, int type) {
        super(mContext);
        init(mContext, v, type);
    }

    void init(Context mContext, View v, int type) {
        View view = View.inflate(mContext, R.layout.login_paypopwiondow1, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // Displayed immediately at the bottom of v, before the views below are looked up.
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        pay_iv1 = view.findViewById(R.id.pay_iv1);
        close_iv = view.findViewById(R.id.close_iv);
        go_pay = view.findViewById(R.id.go_pay);
        // For example, type 1 shows gongxihuodemianfeiyuehui, while type 0 or 2 shows
        // huoderenzhengkaxa.
        pay_iv1.setImageResource(type == 1 ? R.mipmap.gongxihuodemianfeiyuehui : R.mipmap.huoderenzhengkaxa);

        go_pay.setOnClickListener(v_click -> {
            // The lambda captures the constructor's type, so the callback receives that same value
            // every time.
            surveyPopListener.Onclick(type);
            dismiss();
        });
        // Close dismisses without notifying the listener.
        close_iv.setOnClickListener(v_click -> dismiss());

    }

    public void setSurveyPopListener(SurveyPopListener surveyPopListener) {
        this.surveyPopListener = surveyPopListener;
    }

    public interface SurveyPopListener {
        void Onclick(int type);
    }
}
