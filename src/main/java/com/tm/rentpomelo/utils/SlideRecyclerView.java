/*
 * Takes over a touch stream once it moves mostly sideways past the touch slop over a row with more
 * than one child, then scrolls that row's content left by the finger's travel, clamped between 0
 * and the menu width. The row under the last ACTION_DOWN and its menu width are state shared
 * between interception and touch handling; a down on another row first shuts the previous one.
 */
package com.tm.rentpomelo.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows slide left under the finger to show their menu: the row's last child, laid out
 * past the right edge (such as a delete button). One row stays open at a time; a row opened past
 * half its menu snaps open, else it snaps shut.
 */
public class SlideRecyclerView extends RecyclerView {
    private final int touchSlop;
    private ViewGroup slideRow;
    private int menuWidth;
    private float downX, downY, lastX;
    private boolean sliding;

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = e.getY();
                sliding = false;
                View row = findChildViewUnder(e.getX(), e.getY());
                if (slideRow != null && row != slideRow) {
                    closeMenu();
                }
                // Only rows with at least two children can slide; the last child's width is how
                // far the row may scroll.
                if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
                    slideRow = (ViewGroup) row;
                    menuWidth = slideRow.getChildAt(slideRow.getChildCount() - 1).getWidth();
                } else {
                    slideRow = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - downX;
                float dy = e.getY() - downY;
                // The move must beat the slop and outweigh the vertical travel, so up-and-down
                // scrolling stays with RecyclerView; e.g. dx 30, dy 10 with a slop of 8 takes the
                // stream over.
                if (slideRow != null && menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    sliding = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (sliding && slideRow != null) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // lastX minus the current x is the leftward travel since the last move; adding
                    // it to scrollX and clamping to 0..menuWidth stops the row sliding right of
                    // shut or past its menu.
                    int x = slideRow.getScrollX() + (int) (lastX - e.getX());
                    slideRow.scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                    lastX = e.getX();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Snaps at half the menu: with a 200px menu, a release at scrollX 120 opens to
                    // 200, at 90 shuts to 0.
                    slideRow.scrollTo(slideRow.getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
                    sliding = false;
                    return true;
            }
        }
        return super.onTouchEvent(e);
    }

    /**
     * Slides the open row, if any, back shut.
     */
    public void closeMenu() {
        if (slideRow != null && slideRow.getScrollX() != 0) {
            slideRow.scrollTo(0, 0);
        }
    }
}
