/*
 * Shows a short-lived gift banner near the top of an activity, naming the sender, the gift count,
 * two images and the room with a bracketed category label. The banner is a PopupWindow around an
 * inflated layout whose TipRelativeLayout runs the tip animation and calls back into this class
 * when it ends. The banner closes on whichever comes first: the animation-end callback, a 4-second
 * timer or setdismiss. The zlm flag chooses between two background and text colour schemes, and a
 * tap on the banner is forwarded to the listener set through setPopOnclickListener.
 */
package com.tm.rentpomelo.view.popwindows;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.Gift_PushBean;
import com.tm.rentpomelo.textpic.ScreenUtil;
import com.tm.rentpomelo.utils.TipRelativeLayout;

public class GiftPopUtil implements TipRelativeLayout.AnimationEndCallback {

    private PopupWindow reportVideoPopwindow;
    Gift_PushBean gift_pushBean;

    public GiftPopUtil(Activity activity, Gift_PushBean gift_pushBean, boolean zlm) {
        this.gift_pushBean = gift_pushBean;
        showTips(activity, zlm);
    }

    TipRelativeLayout rl_tips;

    public void showTips(Activity activity, boolean zlm) {
        // 55 dp converted to whole pixels; at a density of 3.0 this is 165.5, truncated to 165.
        final int height = (int) dip2px(activity, 55.0f);
        // The first child of the activity's content frame serves as the anchor for showAtLocation.
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        final View mainView = root.getChildAt(0);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.giftpoputil, null);
        int statusBarHeight = getStatusBarHeight(activity);
        TextView content_tv = (TextView) view.findViewById(R.id.content_tv);
        TextView room_tv = (TextView) view.findViewById(R.id.room_tv);
        TextView num_tv = (TextView) view.findViewById(R.id.num_tv);
        ImageView head_iv = (ImageView) view.findViewById(R.id.head_iv);
        ImageView attent_iv = (ImageView) view.findViewById(R.id.attent_iv);
        rl_tips = (TipRelativeLayout) view.findViewById(R.id.rl_tips);
        // The width is the screen width minus 60 px; the banner is placed 120 px down from the top
        // of the window.
        reportVideoPopwindow = new PopupWindow(view, ScreenUtil.getScreenWidthPix(activity) - 60, height);
        reportVideoPopwindow.showAtLocation(mainView, Gravity.TOP, 0, 120);

        final TipRelativeLayout layout = (TipRelativeLayout) view.findViewById(R.id.rl_tips);
        layout.setTitleHeight(statusBarHeight);
        // This object is registered for the layout's animation end, so onAnimationEnd can dismiss
        // the popup that was created just above.
        layout.setAnimationEnd(this);
        layout.showTips();
        Glide.with(activity).load(gift_pushBean.getImg()).into(head_iv);
        Glide.with(activity).load(gift_pushBean.getThumbnail()).into(attent_iv);
        // Fallback close after 4 seconds, in case the animation callback has not already dismissed
        // the banner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (reportVideoPopwindow != null) {
                    reportVideoPopwindow.dismiss();
                }
            }
        }, 4000);
        int type = gift_pushBean.getType();

        String t = "";
        // Types 1 to 4 get a category label; 5 and any other value keep the empty label, so the
        // room text starts with "[]".
        switch (type) {
            case 1:
                t = "电台";
                break;
            case 2:
                t = "娱乐";
                break;
            case 3:
                t = "点单";
                break;
            case 4:
                t = "聊天";
                break;
            case 5:

            default:
                break;
        }
        content_tv.setText(gift_pushBean.getSend_user_name() + "慷慨的送出了");
        num_tv.setText("X" + gift_pushBean.getGift_num());
        int labelEnd = 1 + t.length();
        if (zlm) {

            rl_tips.setBackgroundResource(R.drawable.boder_all_circular_t_);
            content_tv.setTextColor(Color.parseColor("#ffffff"));
            // The span offsets follow the label length: index 0 is "[", 1–labelEnd is the label and
            // labelEnd is "]". For example, "[电台]Room" colours 电台 yellow. An empty label gets no
            // yellow span.
            SpannableStringBuilder builder_name = new SpannableStringBuilder("[" + t + "]" + gift_pushBean.getRoom_name());
            ForegroundColorSpan colorSpan_name0 = new ForegroundColorSpan(Color.parseColor("#ffffff"));
            builder_name.setSpan(colorSpan_name0, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan_name2 = new ForegroundColorSpan(Color.parseColor("#FdF07a"));
            builder_name.setSpan(colorSpan_name2, 1, labelEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan_name = new ForegroundColorSpan(Color.parseColor("#ffffff"));
            builder_name.setSpan(colorSpan_name, labelEnd, labelEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan_name3 = new ForegroundColorSpan(Color.parseColor("#ffffff"));
            builder_name.setSpan(colorSpan_name3, labelEnd + 1, builder_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            room_tv.setMovementMethod(LinkMovementMethod.getInstance());
            room_tv.setText(builder_name);
        } else {
            // In this scheme the opening bracket gets no span and keeps the text view's own
            // colour; the label is yellow and everything from "]" onward is #333333.
            SpannableStringBuilder builder_name2 = new SpannableStringBuilder("[" + t + "]" + gift_pushBean.getRoom_name());
            ForegroundColorSpan colorSpan_name2 = new ForegroundColorSpan(Color.parseColor("#FdF07a"));
            builder_name2.setSpan(colorSpan_name2, 1, labelEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan_name23 = new ForegroundColorSpan(Color.parseColor("#333333"));
            builder_name2.setSpan(colorSpan_name23, labelEnd, builder_name2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            room_tv.setMovementMethod(LinkMovementMethod.getInstance());
            room_tv.setText(builder_name2);
            content_tv.setTextColor(Color.parseColor("#999999"));
            rl_tips.setBackgroundResource(R.drawable.boder_all_circular_white);
        }

        // The listener is called without a null check, so setPopOnclickListener must run before
        // the user can tap the banner.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popOnclickListener.Onclik();
            }
        });
    }

    public void setPopOnclickListener(PopOnclickListener popOnclickListener) {
        this.popOnclickListener = popOnclickListener;
    }

    PopOnclickListener popOnclickListener;

    /**
     * Returns false if no popup has been created.
     */
    public boolean isShow() {
        if (reportVideoPopwindow != null)

            return reportVideoPopwindow.isShowing();
        else
            return false;
    }

    /**
     * Looks up the system status_bar_height dimension by name and returns 0 when the platform has
     * no such resource.
     */
    public int getStatusBarHeight(Context activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Adding 0.5 lets the caller's int cast round to the nearest pixel instead of always rounding
     * down.
     */
    private float dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }

    public void setdismiss() {
        if (reportVideoPopwindow != null)
            reportVideoPopwindow.dismiss();
    }

    /**
     * Called by TipRelativeLayout when its tip animation finishes.
     */
    @Override
    public void onAnimationEnd() {
        reportVideoPopwindow.dismiss();
    }

    public interface PopOnclickListener {
        void Onclik();
    }

}
