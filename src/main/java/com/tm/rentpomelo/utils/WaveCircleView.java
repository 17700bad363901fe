/*
 * Draws a ripple of filled circles centred in the view. Each circle grows by a fixed step every
 * frame and fades as it nears half the smaller side, and the view redraws itself every frame until
 * it is stopped. start seeds one ring and starts the loop. onDraw draws the rings, grows them,
 * drops finished ones, adds a new one and schedules the next frame. stop, or detaching from the
 * window, clears running, and onDraw checks running first, which ends the loop.
 */
package com.tm.rentpomelo.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Circles that grow from the middle and fade out, like ripples, while started (a speaking or
 * calling sign).
 */
public class WaveCircleView extends View {

    private static final int SPEED = 4;
    private static final long FRAME = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> radii = new ArrayList<>();
    private boolean running;

    public WaveCircleView(Context context) {
        this(context, null);
    }

    public WaveCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * The ripple colour, as a colour resource id.
     */
    public void setColor(int colorRes) {
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void start() {
        if (!running) {
            running = true;
            // Clearing and seeding a single ring at radius 0 restarts the ripple from the centre;
            // the running guard means repeated start calls do not reset it.
            radii.clear();
            radii.add(0f);
            invalidate();
        }
    }

    public void stop() {
        running = false;
        radii.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        float max = Math.min(getWidth(), getHeight()) / 2f;
        // A view with no size gets no frame and no next frame, and this also avoids dividing by
        // zero in the alpha below.
        if (max <= 0) {
            return;
        }
        int color = paint.getColor();
        for (int i = 0; i < radii.size(); i++) {
            float r = radii.get(i);
            // Alpha falls in a straight line with the radius: with max 100, a ring at r 50 is
            // drawn at 127.
            paint.setAlpha((int) (255 * (1 - r / max)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
            radii.set(i, r + SPEED);
        }
        paint.setColor(color);
        // Rings are appended at 0 and all grow equally, so the largest ones are always at the
        // front.
        while (!radii.isEmpty() && radii.get(0) >= max) {
            radii.remove(0);
        }
        // A new ring starts once the newest passes a third of max: with max 100 and 4 px per frame
        // that is at r 36, so every 9 frames.
        if (radii.isEmpty() || radii.get(radii.size() - 1) > max / 3) {
            radii.add(0f);
        }
        postInvalidateDelayed(FRAME);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
    }
}
