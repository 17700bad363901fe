package com.tm.rentpomelo.common.widget.rangseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider with two thumbs over the range 0 to 100: the left one gives min, the right one max,
 * and min never passes max.
 */
public class RangeSeekBar extends View {

    private static final float MAX = 100f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private float min = 0f;
    private float max = MAX;
    private Boolean draggingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackPaint.setColor(Color.parseColor("#DDDDDD"));
        trackPaint.setStrokeWidth(3 * density);
        rangePaint.setColor(Color.parseColor("#FFB300"));
        rangePaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(2 * density, 0, 0, Color.GRAY);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom() + 4), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float width() {
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    private float xOf(float value) {
        return left() + width() * value / MAX;
    }

    private float valueOf(float x) {
        return Math.max(0f, Math.min(MAX, (x - left()) * MAX / width()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(xOf(0), y, xOf(MAX), y, trackPaint);
        canvas.drawLine(xOf(min), y, xOf(max), y, rangePaint);
        canvas.drawCircle(xOf(min), y, thumbRadius, thumbPaint);
        canvas.drawCircle(xOf(max), y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = valueOf(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // the nearer thumb; on a tie the one that can move that way
                float toMin = Math.abs(value - min);
                float toMax = Math.abs(value - max);
                draggingLeft = toMin < toMax || (toMin == toMax && value < min);
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                move(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft != null) {
                    move(value);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggingLeft != null) {
                    move(value);
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, draggingLeft);
                    }
                    draggingLeft = null;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void move(float value) {
        if (draggingLeft) {
            min = Math.min(value, max);
        } else {
            max = Math.max(value, min);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, min, max, true);
        }
    }
}
