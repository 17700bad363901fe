/*
 * Shows a short tip banner at the top of an activity's window in a PopupWindow. It removes the
 * banner when the TipRelativeLayout inside reports that its animation has ended, or four seconds
 * after showing, whichever comes first. The constructor shows the banner at once. showTips
 * inflates the layout, sizes the banner at 60dp tall, passes the status-bar height to the layout,
 * and wires the click listener and the timer. isShow, setdismiss and both dismissal paths act on
 * the one stored popup, so each new showTips call points them at the newest banner.
 */
package com.tm.rentpomelo.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class PopUtil implements TipRelativeLayout.AnimationEndCallback {
    private PopupWindow reportVideoPopwindow;
    /**
     * Read when the click happens, not when the listener is wired, so a listener set after
     * construction still receives taps.
     */
    PopOnclickListener popOnclickListener;
    TipRelativeLayout rl_tips;

    public PopUtil(Activity activity, String contentStr, boolean bl) {
        showTips(activity, contentStr,bl);
    }

    public void showTips(final Activity activity, String contentStr, boolean bl) {
        int popupWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The dp value is scaled by screen density and rounded: at density 3.0 this gives 60 * 3 +
        // 0.5 = 180.5, which casts to 180 px.
        int popupHeight = (int) dip2px(activity,60);
        ViewGroup parent = activity.findViewById(android.R.id.content);
        // showAtLocation uses this view only for its window token; Gravity.TOP with zero offsets
        // places the banner at the top of the screen.
        View rootView = parent.getChildAt(0);
        View view = LayoutInflater.from(activity).inflate(R.layout.mgspopwindows, null);
        int statusBarHeight1 = getStatusBarHeight(activity);
        TextView content_tv = view.findViewById(R.id.content_tv);
        rl_tips = view.findViewById(R.id.rl_tips);
        reportVideoPopwindow = new PopupWindow(view, popupWidth, popupHeight);
        reportVideoPopwindow.showAtLocation(rootView, Gravity.TOP, 0, 0);
        // Same view as rl_tips. It receives the status-bar height and this object as its callback
        // before its animation is started.
        TipRelativeLayout rl_tipse = view.findViewById(R.id.rl_tips);
        rl_tipse.setTitleHeight(statusBarHeight1);
        rl_tipse.setAnimationEnd(this);
        rl_tipse.showTips();
        content_tv.setText(contentStr);
        // true gives white text on the boder_all_circular_t_ background; false gives dark grey
        // text on the white background.
        if (bl)
        {
            rl_tips.setBackgroundResource(R.drawable.boder_all_circular_t_);
            content_tv.setTextColor(Color.parseColor("#ffffff"));
        }else {
            content_tv.setTextColor(Color.parseColor("#333333"));
            rl_tips.setBackgroundResource(R.drawable.boder_all_circular_white);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click with no listener set is ignored.
                if (popOnclickListener != null)
                    popOnclickListener.Onclik();

            }
        });
        // new Handler() binds to the calling thread's Looper, so showTips must run on a thread
        // that has one. The runnable reads the field when it fires, so if showTips ran again in
        // the meantime it dismisses the newer popup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (reportVideoPopwindow != null)
                    reportVideoPopwindow.dismiss();
            }
        }, 4000);


    }
    public void setPopOnclickListener(PopOnclickListener popOnclickListener){
        this.popOnclickListener=popOnclickListener;
    }

    /**
     * Returns false before any popup exists and after it has been dismissed.
     */
    public boolean isShow(){
        if (reportVideoPopwindow!=null){
            return reportVideoPopwindow.isShowing();
        }else return false;

    }

    public interface PopOnclickListener{
        void Onclik();
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the system dimension is not found, and the method then
        // returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    private float dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }

    public void setdismiss(){
        if (reportVideoPopwindow!=null)
        reportVideoPopwindow.dismiss();
    }

    @Override
    public void onAnimationEnd() {
        // No null check is needed here: the field is assigned before this object is registered as
        // the callback.
        reportVideoPopwindow.dismiss();
    }
}
