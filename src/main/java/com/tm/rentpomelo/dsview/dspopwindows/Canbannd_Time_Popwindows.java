/*
 * Full-screen popup that is shown over the given view's window as soon as it is built, fading in.
 * Tapping the time_layout area closes it. Tapping confirm_tv calls TimeListListener.onclick and
 * then closes it. The listener is called without a null check, so setTimeListListener has to run
 * before the user can tap confirm.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

public class Canbannd_Time_Popwindows extends PopupWindow {
    RelativeLayout time_layout;
    TextView confirm_tv;
    TimeListListener timeListListener;


    public Canbannd_Time_Popwindows(Context context, View view) {
        super(context);
        init(context, view);
    }

    public void setTimeListListener(TimeListListener timeListListener) {
        this.timeListListener = timeListListener;
    }

    void init(Context context, View view) {
        View popView = View.inflate(context, R.layout.canbannd_time_popwindows, null);
        ButterKnife.bind(this, popView);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        popView.startAnimation(animation);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // A background drawable is set so that outside touches and the back key can close the
        // popup.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(popView);
        // Showing it inside the constructor means the caller receives a window that is already
        // visible.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        confirm_tv = popView.findViewById(R.id.confirm_tv);
        time_layout = popView.findViewById(R.id.time_layout);
        time_layout.setOnClickListener(v-> dismiss());
        confirm_tv.setOnClickListener(v-> {
            // The callback runs before dismiss, while the popup is still on screen.
            timeListListener.onclick();
            dismiss();
        });
    }

    public interface  TimeListListener{
        void onclick();
    }

}
