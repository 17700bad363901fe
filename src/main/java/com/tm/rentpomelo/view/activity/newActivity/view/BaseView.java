package com.tm.rentpomelo.view.activity.newActivity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * A SurfaceView game screen drawn by its own thread: while the surface exists threadFlag is true
 * and the subclass's run loop draws frames with drawSelf on the canvas of sfh.
 */
public abstract class BaseView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    protected float screen_width;
    protected float screen_height;
    protected boolean threadFlag;
    protected Paint paint;
    protected Canvas canvas;
    protected Thread thread;
    protected SurfaceHolder sfh;

    public BaseView(Context context) {
        super(context);
        // The callbacks are registered here, so surfaceCreated sets the screen size and threadFlag
        // as soon as the surface exists.
        sfh = getHolder();
        sfh.addCallback(this);
        paint = new Paint();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The size is read only when the surface is created. Before that it is 0, and a later
        // resize does not update it.
        screen_width = getWidth();
        screen_height = getHeight();
        threadFlag = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag ends the drawing loop once the surface goes away.
        threadFlag = false;
    }

    public void initBitmap() {
    }

    /**
     * Ends the drawing loop.
     */
    public void release() {
        threadFlag = false;
    }

    public abstract void drawSelf();
}
