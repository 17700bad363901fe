package com.tm.rentpomelo.view.yproject.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that scrolls on by itself after start(), a few pixels at a time, until stop(); a touch
 * pauses it while the finger is down. Its adapter repeats its rows so that the scrolling does not
 * run out.
 */
public class AutoPollRecyclerView extends RecyclerView {
    /**
     * 16 ms between steps, about one frame at 60 Hz. With STEP 2 that is about 125 px per second
     * along each axis.
     */
    private static final long TIME_AUTO_POLL = 16;
    private static final int STEP = 2;
    private boolean running;
    /**
     * canRun is set by start() and never cleared, so lifting a finger after stop() starts the
     * scrolling again.
     */
    private boolean canRun;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (running && canRun) {
                // Both axes are passed; RecyclerView moves only along the axes its layout manager
                // can scroll.
                scrollBy(STEP, STEP);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Stopping first removes the pending callback, so two posting loops never run at once.
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(poll, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(poll);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    stop();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (canRun) {
                    start();
                }
                break;
        }
        // Touches still reach RecyclerView, so a drag moves the list by hand while polling is
        // paused.
        return super.onTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending callback so the loop does not keep posting to a view that has left
        // the window.
        stop();
        super.onDetachedFromWindow();
    }
}
