/*
 * Full-screen confirmation popup that is shown over the given view's window as soon as it is
 * built, fading in. continue_tv only closes the popup. chancel_tv calls CallOnclickListener.Coose
 * and does not close it, which leaves closing to the listener. The listener is called without a
 * null check, so it must be set before chancel_tv is tapped.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class Cancel_Call_Popwindows extends PopupWindow {
    TextView chancel_tv;
    TextView continue_tv;
    CallOnclickListener onclickListener;


    public void setCallOnclickListener(CallOnclickListener callOnclickListener) {
        this.onclickListener = callOnclickListener;
    }

    public Cancel_Call_Popwindows(Context context, View view) {
        super(context);
        init(context, view);
    }

    void init(Context context, View view) {
        View popView = View.inflate(context, R.layout.popwindows_cancel_call, null);
        ButterKnife.bind(this, popView);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        popView.startAnimation(animation);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(popView);
        // The popup is visible before the click listeners below are attached, but both are set
        // within the constructor, before any tap can be handled.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        chancel_tv = (TextView) popView.findViewById(R.id.chancel_tv);
       continue_tv = popView.findViewById(R.id.continue_tv);

        continue_tv.setOnClickListener(v -> {
            dismiss();
        });

        // No dismiss here, so the popup stays open unless Coose closes it or the user leaves it by
        // another route.
        chancel_tv.setOnClickListener(v -> {
            onclickListener.Coose();
        });

    }


    public interface CallOnclickListener {
        void Coose();
    }
}
