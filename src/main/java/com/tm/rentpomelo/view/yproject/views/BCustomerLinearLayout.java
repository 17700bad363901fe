/*
 * LinearLayout that turns a horizontal swipe across its children into left or right callbacks.
 * onInterceptTouchEvent records where the finger went down and takes over the gesture once it has
 * moved a touch slop sideways. From then on, events reach onTouch, the listener this view
 * registers on itself. On lift, onTouch compares the distance against the paging slop and calls
 * the OnGestureChangeListener. Shorter moves fall through to the default touch handling, so taps
 * still act as clicks.
 */
package com.tm.rentpomelo.view.yproject.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class BCustomerLinearLayout extends LinearLayout implements View.OnTouchListener {
    private static final String TAG = "CustomerLinearLayout";
    private float touchDownX;// 手指按下的时候记录一个x用于计算移动距离dx
    /**
     * True while the current gesture is being intercepted; each down and each up resets it to
     * false.
     */
    private boolean mScrolling;

    public OnGestureChangeListener listener;

    public void setOnGestureChangeListener(OnGestureChangeListener listener) {
        this.listener = listener;
    }

    public BCustomerLinearLayout(Context context) {
        this(context, null);
    }

    public BCustomerLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BCustomerLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOnTouchListener(this);
        // Being long-clickable lets the default onTouchEvent consume the down event, so the rest
        // of the gesture keeps arriving here when no child takes it.
        this.setLongClickable(true);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.e(TAG, "event down!");
                break;
            case MotionEvent.ACTION_UP:
                Log.e(TAG, "event : up");

                // Positive when the finger moved left: down at 300 and up at 100 gives 200, which
                // beyond the paging slop calls scrollLeft.
                float dx = touchDownX - event.getX();
                Log.e(TAG, "dx:" + dx);

                if (dx < -ViewConfiguration.get(getContext()).getScaledPagingTouchSlop()) {
                    Log.e(TAG, "snap right");
                    if (listener != null) {
                        listener.scrollRight();
                    }

                    return true;
                } else if (dx > ViewConfiguration.get(getContext()).getScaledPagingTouchSlop()) {
                    Log.e(TAG, "snap left");
                    if (listener != null) {
                        listener.scrollLeft();
                    }

                    return true;
                } else {
                    Log.e(TAG, "snap click");
                    return super.onTouchEvent(event);
                }

            default:
                return super.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                mScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(touchDownX - event.getX()); // 手指按下的x位置与当前x位置的距离超过触摸阈值则拦截事件，由自己处理
                if (dx >= ViewConfiguration.get(this.getContext()).getScaledTouchSlop()) {
                    mScrolling = true;
                }// 拦截之后就走自己的onTouch方法不走子view的了
                else {
                    // 不拦截事件，交给子view处理
                    mScrolling = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                mScrolling = false;
                break;
        }
        // Returning true takes the remaining events away from the child that got the down and
        // sends them to this view's own touch handling.
        return mScrolling;
    }

    public interface OnGestureChangeListener {
        public void scrollLeft();

        public void scrollRight();
    }
}
