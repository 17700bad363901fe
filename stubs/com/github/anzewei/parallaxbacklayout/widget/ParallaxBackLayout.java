// Stand-in for ParallaxBackLayout's layout: the swipe-back gesture is not rebuilt; scrollToFinishActivity finishes the activity at once.
package com.github.anzewei.parallaxbacklayout.widget;

import android.app.Activity;
import android.widget.FrameLayout;

public class ParallaxBackLayout extends FrameLayout {
    private final Activity activity;

    public ParallaxBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Ignores edge, unlike the library.
     */
    public boolean scrollToFinishActivity(int edge) {
        activity.finish();
        return true;
    }
}
