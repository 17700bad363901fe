/*
 * Shows a full-screen confirmation popup at the bottom of the anchor view when constructed.
 * Tapping clean_tv calls SurveyPopListener.Onclick and then dismisses, while cancel_tv only
 * dismisses. The listener must be set through setSurveyPopListener before clean_tv is tapped,
 * because the handler calls it directly.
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class LookCleanPopwindows extends PopupWindow {

    TextView clean_tv,cancel_tv;

    RelativeLayout pop_layout;

    /**
     * Null until setSurveyPopListener is called.
     */
    SurveyPopListener surveyPopListener;

    public LookCleanPopwindows(Context context, View view) {
        super(context);
        init(context, view);
    }

    @SuppressLint("InflateParams")
    void init(final Context mContext, View v) {
        View view = View.inflate(mContext, R.layout.lookcleanpopwindows, null);
        Animation am = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(am);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(v, Gravity.BOTTOM, 0, 0);

        pop_layout = (RelativeLayout) view.findViewById(R.id.pop_layout);
        cancel_tv = (TextView) view.findViewById(R.id.cancel_tv);
        clean_tv = (TextView) view.findViewById(R.id.clean_tv);


        // The listener runs before dismiss, so it acts while the popup is still showing.
        clean_tv.setOnClickListener(v1 -> {
            surveyPopListener.Onclick();
            dismiss();
        });



        cancel_tv.setOnClickListener(view1 -> dismiss());



    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setSurveyPopListener(SurveyPopListener surveyPopListener) {
        this.surveyPopListener = surveyPopListener;
    }

    public interface SurveyPopListener{

        void Onclick();

    }



}
