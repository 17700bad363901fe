package com.tm.rentpomelo.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Waves spreading from the centre while shown: the mark around a speaking seat. Each ring grows
 * to the view's edge and fades out in 1.5 s; a new one starts every 0.5 s.
 */
public class WhewView extends View {
    private static final long PERIOD = 1500, GAP = 500;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WhewView(Context context) {
        this(context, null);
    }

    public WhewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = Math.min(getWidth(), getHeight()) / 2f;
        long now = SystemClock.uptimeMillis();
        // Ring starts are the multiples of GAP within the last PERIOD. At now = 2300 the starts
        // are 2000, 1500 and 1000, with ages 300, 800 and 1300. That gives parts 0.2, 0.53 and
        // 0.87, and alphas 204, 119 and 34.
        for (long start = now - now % GAP; start > now - PERIOD; start -= GAP) {
            float part = (now - start) / (float) PERIOD;
            paint.setColor(Color.argb((int) (255 * (1 - part)), 0xFF, 0x7A, 0x45));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * part, paint);
        }
        // Redraws every frame only while visible; once hidden, the animation stops until it is
        // drawn again.
        if (getVisibility() == VISIBLE) postInvalidateOnAnimation();
    }
}
