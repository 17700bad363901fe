/*
 * Chains two translationY animators: the drop runs SLIDE ms, its end starts the rise, which waits
 * STAY ms before moving and at its end calls the callback when one is set. A full cycle takes 400
 * + 2500 + 400 = 3300 ms.
 */
package com.tm.rentpomelo.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The body of a tip popup: showTips slides it down from above to titleHeight (below the status
 * bar), keeps it there, slides it back up and then tells AnimationEndCallback.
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

    /**
     * Pixels of offset where the tip rests; set it before showTips, which reads it when building
     * the animators.
     */
    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    public void setAnimationEnd(AnimationEndCallback animationEnd) {
        this.animationEnd = animationEnd;
    }

    public void showTips() {
        // The hidden offset is above the layout by its height, or by 60dp when that is larger;
        // e.g. an unmeasured view of height 0 on a density-3 screen hides at -180px.
        float hidden = -Math.max(getHeight(), getResources().getDisplayMetrics().density * 60);
        ObjectAnimator down = ObjectAnimator.ofFloat(this, "translationY", hidden, titleHeight);
        down.setDuration(SLIDE);
        ObjectAnimator up = ObjectAnimator.ofFloat(this, "translationY", titleHeight, hidden);
        up.setDuration(SLIDE);
        up.setStartDelay(STAY);
        up.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animationEnd != null) {
                    animationEnd.onAnimationEnd();
                }
            }
        });
        // Starting the rise only when the drop ends makes STAY count from the moment the tip is
        // fully down.
        down.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                up.start();
            }
        });
        down.start();
    }

    public interface AnimationEndCallback {
        void onAnimationEnd();
    }
}
