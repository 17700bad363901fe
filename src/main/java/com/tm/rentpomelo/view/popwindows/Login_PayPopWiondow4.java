/*
 * Two-button popup that is shown at the bottom of the anchor view as soon as it is constructed.
 * Each button reports a fixed code to the SurveyPopListener and then closes the window:
 * again_share_tv reports 1 and copy_tv reports 2. This class does no copying itself; the host acts
 * on the code.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.rentpomelo.R;

/**
 * 邀请战书
 */
public class Login_PayPopWiondow4 extends PopupWindow {
    TextView copy_tv, again_share_tv;
    SurveyPopListener surveyPopListener;

    /**
     * Construction both builds and displays the window.
     */
    public Login_PayPopWiondow4(Context mContext, View v) {
        super(mContext);
        init(mContext, v);
    }

    void init(Context mContext, View v) {
        View view = View.inflate(mContext, R.layout.login_paypopwiondow4, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // Anchored to the bottom of v with no offset.
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        copy_tv = view.findViewById(R.id.copy_tv);
        again_share_tv = view.findViewById(R.id.again_share_tv);
        again_share_tv.setOnClickListener(v_CLick -> {
            // Code 1 identifies the share button.
            surveyPopListener.Onclick(1);
            dismiss();
        });
        copy_tv.setOnClickListener(v_CLick -> {
            // Code 2 identifies copy_tv; the actual copy work is left to the listener.
            surveyPopListener.Onclick(2);
            dismiss();
        });
    }

    public void setSurveyPopListener(SurveyPopListener surveyPopListener) {
        this.surveyPopListener = surveyPopListener;
    }

    /**
     * Receives 1 for share or 2 for copy.
     */
    public interface SurveyPopListener {
        void Onclick(int type);
    }
}
