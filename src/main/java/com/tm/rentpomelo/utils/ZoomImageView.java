/*
 * Shows an image through its own matrix. fit computes the scale that shows the whole image and
 * centres it, and every gesture then edits that matrix in place. Pinch and double tap go through
 * zoomBy, which keeps the scale between the fitted scale and four times it. Drags translate the
 * matrix directly. Both paths end in keepInside, which centres or pins the image and pushes the
 * matrix to the view. onTouchEvent feeds both detectors and decides whether the parent may take
 * the gesture.
 */
package com.tm.rentpomelo.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that starts fitted to the view, zooms with two fingers (up to four times) or a double
 * tap, and can be dragged while zoomed. While the image is not zoomed, a drag is left to the
 * parent (the big-image pager turns the page).
 */
public class ZoomImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private float fitScale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type is needed for setImageMatrix to have any effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles the zoom: when zoomed, the factor returns the scale to fitScale,
                // otherwise it doubles it. With fitScale 0.5, one tap goes to 1.0 and the next
                // back to 0.5.
                zoomBy(currentScale() > fitScale * 1.01f ? fitScale / currentScale() : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Scroll distances are the old position minus the new one, so they are negated to
                // move the image with the finger.
                matrix.postTranslate(-dx, -dy);
                keepInside();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The 1% margin keeps float rounding at the fitted scale from counting as zoomed.
        boolean zoomed = currentScale() > fitScale * 1.01f;
        // While the image is zoomed or pinched, the parent may not intercept, so drags pan the
        // image; at fit scale with one finger, the parent can take the drag.
        getParent().requestDisallowInterceptTouchEvent(zoomed || event.getPointerCount() > 1);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void fit() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // Example: a 1080x1920 view and a 2160x1440 image give min(0.5, 1.33) = 0.5, a 1080x720
        // picture moved down by 600.
        fitScale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        matrix.reset();
        matrix.postScale(fitScale, fitScale);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * fitScale) / 2, (getHeight() - d.getIntrinsicHeight() * fitScale) / 2);
        setImageMatrix(matrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float x, float y) {
        // With fitScale 0.5 the scale stays within 0.5 to 2.0. At 1.8, a factor of 1.5 asks for
        // 2.7, is clamped to 2.0, and the factor applied becomes about 1.11.
        float target = Math.max(fitScale, Math.min(fitScale * MAX_SCALE, currentScale() * factor));
        factor = target / currentScale();
        matrix.postScale(factor, factor, x, y);
        keepInside();
    }

    /** Keeps the image over the view: centred on an axis where it is smaller, edge to edge where larger. */
    private void keepInside() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        float dx = 0, dy = 0;
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }
}
