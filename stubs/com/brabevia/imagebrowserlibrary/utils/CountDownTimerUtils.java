// Stand-in for the image browser library's CountDownTimerUtils: counts down in a TextView, showing the label with the seconds left and the label alone at the end; mode 0 (a resend-code button) also keeps the button off while counting.
package com.brabevia.imagebrowserlibrary.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {
    private final String label;
    private final TextView textView;
    private final int mode;

    public CountDownTimerUtils(Activity activity, String label, TextView textView, long millisInFuture, long countDownInterval, int mode) {
        super(millisInFuture, countDownInterval);
        this.label = label;
        this.textView = textView;
        this.mode = mode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = (millisUntilFinished + 999) / 1000;
        if (mode == 0) {
            textView.setEnabled(false);
            textView.setText(seconds + "s");
        } else {
            textView.setText(label.isEmpty() ? seconds + "s" : label + " " + seconds + "s");
        }
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(label);
    }
}
