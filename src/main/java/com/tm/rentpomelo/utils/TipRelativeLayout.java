package com.tm.rentpomelo.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The body of a top tip: it slides down below the status bar, stays a moment, slides back up and
 * then tells its callback that the tip is over.
 */
public class TipRelativeLayout extends RelativeLayout {
    private static final long SLIDE = 400;
    private static final long STAY = 2500;

    private int titleHeight;
    private AnimationEndCallback animationEnd;

    public TipRelativeLayout(Context context) {
        super(context);
    }

    public TipRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The status bar height: the tip comes to rest that far from the top. */
    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    public void setAnimationEnd(AnimationEndCallback animationEnd) {
        this.animationEnd = animationEnd;
    }

    public void showTips() {
        setVisibility(VISIBLE);
        float hidden = -Math.max(getHeight(), getResources().getDisplayMetrics().density * 60) - titleHeight;
        ObjectAnimator in = ObjectAnimator.ofFloat(this, "translationY", hidden, titleHeight).setDuration(SLIDE);
        ObjectAnimator out = ObjectAnimator.ofFloat(this, "translationY", titleHeight, hidden).setDuration(SLIDE);
        out.setStartDelay(STAY);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(in, out);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
                if (animationEnd != null) {
                    animationEnd.onAnimationEnd();
                }
            }
        });
        set.start();
    }

    public interface AnimationEndCallback {
        void onAnimationEnd();
    }
}
