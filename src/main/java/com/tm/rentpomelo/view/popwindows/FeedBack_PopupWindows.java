/*
 * Builds a full-screen popup of four text options. Tapping one sends that option's displayed text
 * to a PopOnClick callback. The constructor takes a parent view but does not show the popup, so
 * the caller shows it. Option taps do not close it, so the caller dismisses it after handling the
 * choice. The callback must be set before any option is tapped.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class FeedBack_PopupWindows extends PopupWindow {

    /**
     * Read on each tap, so it only has to be set before the first one.
     */
    PopOnClick popOnClick;

    public void setPopOnClick(PopOnClick popOnClick) {
        this.popOnClick = popOnClick;
    }

    /**
     * The callback receives the option's label text, so changing the text in the layout changes
     * the value the caller gets.
     */
    TextView tv1,tv2,tv3,tv4;
    /**
     * The parent view is passed into init but not used to show the popup.
     */
    public FeedBack_PopupWindows(Context context,View parent){
        super(context);
        init(context,parent);
    }
    void init(Context mContext, View parent){
        View view=View.inflate(mContext, R.layout.feedback_popupwindows,null);
        ButterKnife.bind(this,view);

        Animation animation= AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);

        tv1=view.findViewById(R.id.tv_1);
        tv2=view.findViewById(R.id.tv_2);
        tv3=view.findViewById(R.id.tv_3);
        tv4=view.findViewById(R.id.tv_4);
        // The text is read when the option is tapped, so any change made to a label after
        // construction is what gets reported.
        tv1.setOnClickListener(view1 -> {
            popOnClick.Onclick(tv1.getText().toString());
        });
        tv2.setOnClickListener(view1 -> {
            popOnClick.Onclick(tv2.getText().toString());
        });
        tv3.setOnClickListener(view1 -> {
            popOnClick.Onclick(tv3.getText().toString());

        });
        tv4.setOnClickListener(view1 -> {
            popOnClick.Onclick(tv4.getText().toString());

        });
    }

    /**
     * Receives the tapped option's current text.
     */
    public interface PopOnClick{
        void Onclick(String item);
    }
}
