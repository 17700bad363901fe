/*
 * TextView that shows a number with thousands separators and two decimals, and can count up to
 * that number with an eased animation.
 */
package com.tm.rentpomelo.view.yproject.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

public class RunTextView extends TextView {
    private int duration = 1000;

    public RunTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float number;

    public float getNumber() {
        return number;
    }

    public void setNumber(float number) {
        this.number = number;
        // Grouping and decimal signs follow the default locale, e.g. 1234.5 shows as 1,234.50 in
        // an English locale.
        setText(String.format("%,.2f", number));
    }


    public void runWithAnimation(float number) {
        // ObjectAnimator finds setNumber through the "number" property name, so renaming the
        // setter stops the animation. The count always starts at 0, not at the current value, and
        // runs for duration milliseconds.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "number", 0, number);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }
}
