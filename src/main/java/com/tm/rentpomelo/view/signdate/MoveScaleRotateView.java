/*
 * A RelativeLayout the user can drag around inside its parent and that slides to the nearer left
 * or right edge on release. ACTION_DOWN records the raw touch point and the parent's size. Each
 * ACTION_MOVE that goes past the touch slop shifts the view by the raw delta, clamped to the
 * parent, and records the new point. ACTION_UP animates the view to an edge. Events are consumed
 * only while a drag is under way, so a plain tap goes to the normal RelativeLayout handling.
 */
package com.tm.rentpomelo.view.signdate;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.core.view.ViewConfigurationCompat;

public class MoveScaleRotateView extends RelativeLayout {

    /**
     * Minimum finger travel in pixels before a move counts as a drag.
     */
    private int slop;
    /**
     * Cached on each ACTION_DOWN; while either is 0, moves are ignored and the edge snap has no
     * usable bounds.
     */
    private int parentHeight, parentWidth;

    /**
     * Raw screen X of the last point at which the view was actually moved, so the next delta is
     * measured from there.
     */
    private int lastX;

    private int lastY;

    private boolean isDrag;

    public MoveScaleRotateView(Context context) {
        super(context);
    }

    public MoveScaleRotateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveScaleRotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //touchslop是系统所能识别的最小滑动距离。
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The two-argument constructor delegates here, so a view inflated from XML also gets the
        // system slop; only the one-argument constructor leaves slop at 0.
        slop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used because coordinates relative to this view would shift as
        // the view itself moves.
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                isDrag = false;
                // Keeps the parent from taking over the gesture once a finger lands on this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                if (getParent() != null) {
                    ViewGroup parent = ((ViewGroup) getParent());
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (parentHeight > 0 && parentWidth > 0) {
                    //计算位移
                    int dx = rawX - lastX;
                    int dy = rawY - lastY;
                    int distance = (int) Math.sqrt(dx * dx + dy * dy);
                    // lastX/lastY are not updated when a step is too small, so small steps add up
                    // until they pass the slop; for example dx=3 and dy=4 give a distance of 5.
                    if (distance == 0 || distance <= slop) {
                        // 位移过小  不响应
                        isDrag = false;
                    } else {
                        isDrag = true;
                        float x = getX() + dx;
                        float y = getY() + dy;
                        //检测是否到达边缘  左上右下
                        x = x < 0 ? 0 : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;
                        y = y < 0 ? 0 : y + getHeight() > parentHeight ? parentHeight - getHeight() : y;
                        setX(x);
                        setY(y);
                        lastX = rawX;
                        lastY = rawY;
                    }
                } else {
                    isDrag = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDrag()) {
                    setPressed(false);
                }
                // The side is chosen from the finger's raw screen X, not from the view's position.
                welt(rawX);
                break;
        }
        // 拖动时消费事件，否则交给默认处理
        return isDrag() ? true : super.onTouchEvent(event);
    }

    private boolean isDrag() {
        return isDrag;
    }

    private boolean isLeftSide() {
        // Exact float comparison holds because the clamping and the left animation both set x to
        // exactly 0.
        return getX() == 0;
    }

    private boolean isRightSide() {
        return getX() == parentWidth - getWidth();
    }

    //拖到界面的左/右侧（看哪边近），贴边（有动画）
    private void welt(int currentX) {
        // Both checks are true only when the view is exactly as wide as its parent and sits at x
        // 0, so there is nowhere to slide.
        if (isLeftSide() && isRightSide()) {
            return;
        }
        // With parentWidth 1080, a release at 540 or more goes right: a view at x 300 with width
        // 200 is moved by 580 to x 880 over 500 ms.
        if (currentX >= parentWidth / 2) {
            //靠右
            animate().setInterpolator(new DecelerateInterpolator())
                    .setDuration(500).xBy(parentWidth - getWidth() - getX()).start();
        } else {
            //靠左
            ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), 0);
            // Animates the x property from the current position to 0, the left edge, over 500 ms.
            oa.setInterpolator(new DecelerateInterpolator());
            oa.setDuration(500);
            oa.start();
        }
    }
}
