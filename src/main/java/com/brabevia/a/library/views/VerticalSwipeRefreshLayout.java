/*
 * Keeps the pull-to-refresh gesture from stealing horizontal swipes. Once a drag strays sideways
 * past the touch slop, it stops intercepting for the rest of that gesture. When a scroll-up child
 * is set, only that view decides whether the content can still scroll up, which blocks the refresh
 * pull.
 */
package com.brabevia.a.library.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh that reacts to vertical drags only, so sideways swipes reach the views
 * inside; the view set by setScrollUpChild decides whether the content is at its top.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private float mPrevX;
    private boolean mDeclined;
    private View mScrollUpChild;

    public VerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touch slop is the platform's minimum move, in pixels, that counts as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setScrollUpChild(View view) {
        mScrollUpChild = view;
    }

    @Override
    public boolean canChildScrollUp() {
        if (mScrollUpChild != null) {
            // A -1 direction asks whether the view can scroll toward its top; true means it is not
            // at the top yet, so no refresh pull starts.
            return mScrollUpChild.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture records its start x and clears the earlier decline.
                mPrevX = event.getX();
                mDeclined = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only sideways distance from the start is measured. With a slop of 24px, a finger
                // that moves 30px across declines even if it also moved down, and the flag keeps
                // it declined until the next ACTION_DOWN.
                if (mDeclined || Math.abs(event.getX() - mPrevX) > mTouchSlop) {
                    mDeclined = true;
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
