// Stand-in for SVGAPlayer's SVGAImageView: an ImageView that shows its drawable as a still frame; startAnimation() reports the end to the callback after a short while.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private static final long STILL_MILLIS = 2000;
    private SVGACallback callback;
    private final Runnable finish = () -> {
        if (callback != null) {
            callback.onFinished();
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /**
     * Calls only onFinished; SVGAPlayer also calls onStep each frame.
     */
    public void startAnimation() {
        removeCallbacks(finish);
        postDelayed(finish, STILL_MILLIS);
    }
}
