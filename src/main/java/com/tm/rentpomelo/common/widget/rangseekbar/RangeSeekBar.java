/*
 * Values live on a 0–100 scale, and xOf maps them to pixels, leaving one thumb radius (half the
 * view's height) free at each end. On touch down the nearer thumb is picked. Down and each move
 * set that thumb to the touch, clamped by the other thumb, then redraw and report the change. Up
 * or cancel only report the end of the drag.
 */
package com.tm.rentpomelo.common.widget.rangseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal slider from 0 to 100 with two thumbs; the left value never passes the right one.
 * A touch takes the nearer thumb and drags it.
 */
public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both start as the full range; only onTouchEvent changes them, and it keeps left ≤ right.
     */
    private float leftValue = 0, rightValue = 100;
    /**
     * Picked on ACTION_DOWN and used by the moves and by the stop callback of the same gesture.
     */
    private boolean draggingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float radius() {
        return getHeight() / 2f;
    }

    private float xOf(float value) {
        // E.g. width 300, height 24: radius 12, and value 50 gives 12 + 276 × 0.5 = 150.
        return radius() + (getWidth() - 2 * radius()) * value / 100;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 24 dp unless the parent's spec decides; resolveSize takes an exact height, or the
        // smaller of 24 dp and an at-most limit.
        int height = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(cy / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(0), cy, xOf(100), cy, paint);
        paint.setColor(Color.parseColor("#FF7A45"));
        canvas.drawLine(xOf(leftValue), cy, xOf(rightValue), cy, paint);
        canvas.drawCircle(xOf(leftValue), cy, radius() * 0.9f, paint);
        canvas.drawCircle(xOf(rightValue), cy, radius() * 0.9f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = getWidth() - 2 * radius();
        // There is no track before layout or when the view is no wider than its height, so the
        // gesture is not taken.
        if (width <= 0) return false;
        // Turns touch x back into a value clamped to 0–100; on the example track, x 6 gives 0 and
        // x 294 (102.2) gives 100.
        float value = Math.max(0, Math.min((event.getX() - radius()) * 100 / width, 100));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to the right thumb, except when both thumbs sit together and the touch
                // is left of them. For example, with both at 50 a touch at 30 takes the left one,
                // so stacked thumbs can be parted either way.
                draggingLeft = Math.abs(value - leftValue) < Math.abs(value - rightValue)
                        || (leftValue == rightValue && value < leftValue);
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, draggingLeft);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this, draggingLeft);
                // Ends the gesture without moving a thumb or reporting a change.
                return true;
            default:
                return true;
        }
        // Reached on down and on move, so the chosen thumb jumps to the touch at once; dragging
        // the left thumb past the right one stops it at the right value.
        if (draggingLeft) leftValue = Math.min(value, rightValue);
        else rightValue = Math.max(value, leftValue);
        invalidate();
        if (listener != null) listener.onRangeChanged(this, leftValue, rightValue, true);
        return true;
    }
}
