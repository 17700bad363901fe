// Stand-in for PhotoView (com.bm.library): an ImageView that, once enabled, zooms with two fingers up to its maximum scale.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private boolean zoomable;
    private float maxScale = 2.5f;
    private final ScaleGestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector gesture) {
                // Zoom here scales the whole view about its centre with setScaleX/Y, with no
                // panning or double-tap zoom as in the library's PhotoView.
                float scale = Math.max(1f, Math.min(maxScale, getScaleX() * gesture.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void enable() {
        zoomable = true;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomable) {
            detector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
