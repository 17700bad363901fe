/*
 * Android CountDownTimer that rewrites a TextView on each tick until it ends. In mode 0 it also
 * saves the remaining time under the yshare_time preference on every tick, and stores -1 there
 * when the count ends. Mode 1 formats the remaining seconds through getHoursMinsSeconds of the
 * DateUtilsl in this package.
 */
package com.tm.rentpomelo.view.yproject.views;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.tm.rentpomelo.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Countdown that writes into a TextView. mode chooses the format: 0 gives the share countdown,
 * 1 gives HH:mm:ss, and any other value gives whole seconds with an "s".
 */
public class CountDownTimerUtils extends CountDownTimer {
    /**
     * Divisor that mode 0 applies to the remaining milliseconds, so the value reaching
     * secondToDate is in seconds only when the interval is 1000.
     */
    private long countDownInterval;
    private String str;
    private TextView mTextView;
    private Activity activity;
    private int mode;


    public CountDownTimerUtils(Activity activity, String str, TextView mTextView, long millisInFuture, long countDownInterval, int mode) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.mTextView = mTextView;
        this.str = str;
        this.countDownInterval = countDownInterval;
        this.mode = mode;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        if (mode == 0) {
            mTextView.setText("活动限时 " + secondToDate(millisUntilFinished / countDownInterval));
            Spannable spannable = new SpannableString(mTextView.getText().toString());
            ForegroundColorSpan span = new ForegroundColorSpan(0xFFFF0000);
            spannable.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (mode == 1) {

            mTextView.setText(DateUtilsl.getHoursMinsSeconds((int) (millisUntilFinished / 1000)));
        } else {
            mTextView.setText(millisUntilFinished / 1000 + "s " );
            Spannable spannable = new SpannableString(mTextView.getText().toString());
            ForegroundColorSpan span = new ForegroundColorSpan(0xFFFF0000);
            spannable.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Treats second as a duration: formatting its millisecond count in GMT yields an elapsed-time
     * clock, e.g. 125 gives 00:02:05. HH wraps at 24, so 90000 gives 01:00:00. The int cast of the
     * stored milliseconds holds for spans under about 24.8 days.
     */
    public String secondToDate(long second) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            Tools.setSharedPreferencesValues(activity, "yshare_time", (int) (second * 1000));
            return dateFormat.format(second * 1000);
        } catch (Exception e) {
            return "分享";
        }
    }


    @Override
    public void onFinish() {
        // Only mode 0 resets its text and preference on finish; other modes keep the last tick's
        // text.
        if (mode == 0) {
            mTextView.setText("分享");
            Tools.setSharedPreferencesValues(activity, "yshare_time", -1);
        }

    }
}
