/*
 * SurfaceView game screen that keeps a fixed pool of enemy planes and draws them on its own
 * thread. The constructor fills the pool with sumCount planes of each of five types;
 * surfaceCreated loads the background, gives every plane the screen size and starts or wakes the
 * thread. Each frame revives at most one dead plane, draws the scaled background and the live
 * planes, and is padded to at least 100 ms. A released touch that lands inside a plane calls
 * PlaneListener.onclick.
 */
package com.tm.rentpomelo.view.activity.newActivity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.tm.rentpomelo.R;

import java.util.ArrayList;
import java.util.List;

public class PlaneView extends BaseView {
    private Bitmap background;
    protected float scalex, scaley;
    private float bg_y;
    private boolean isPlay;
    /**
     * Pool order follows the constructor loops, OnePlane first and FivePlane last, which is the
     * order initObject scans.
     */
    private List<PlaneObject> enemyPlanes=new ArrayList<>();
    PlaneListener planeListener;
    public PlaneView(Context context) {
        super(context);
        for (int i=0;i<OnePlane.sumCount;i++){
            enemyPlanes.add(new OnePlane(getResources()));
        }
        for (int i=0;i<TwoPlane.sumCount;i++){
            enemyPlanes.add(new TwoPlane(getResources()));
        }
        for (int i=0;i<ThreePlane.sumCount;i++){
            enemyPlanes.add(new ThreePlane(getResources()));
        }
        for (int i=0;i<FourPlane.sumCount;i++){
            enemyPlanes.add(new FourPlane(getResources()));
        }
        for (int i=0;i<FivePlane.sumCount;i++){
            enemyPlanes.add(new FivePlane(getResources()));
        }

        thread = new Thread(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.surfaceChanged(holder, format, width, height);
    }

    @Override
    public void initBitmap() {
        super.initBitmap();
        this.background = BitmapFactory.decodeResource(this.getResources(), R.mipmap.plane_bg);
        bg_y = 0f;
        // Stretches the background to fill the surface, e.g. a 540-wide bitmap on a 1080-wide
        // screen gives scalex 2.
        scalex = screen_width / background.getWidth();
        scaley = screen_height / background.getHeight();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
        isPlay = true;
        initBitmap();
        for (PlaneObject planeObject:enemyPlanes) {
            planeObject.setScreenWH(screen_width,screen_height);
        }
        // A live thread may be parked in wait() inside run, so it is woken on its own monitor;
        // otherwise a new Thread is made, because a finished one cannot be restarted.
        if (thread.isAlive()) {
            synchronized (thread) {
                thread.notify();
            }
        } else {
            thread = new Thread(this);
            thread.start();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
        release();
        // initBitmap decodes the background again on the next surfaceCreated.
        if (!background.isRecycled()) {
            background.recycle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP hit-tests; returning true for DOWN and MOVE keeps the gesture coming to
        // this view so UP arrives. Only the first plane hit fires the listener, which must be set
        // before any touch.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (PlaneObject object:enemyPlanes) {
                if (object.isCollide(event.getX(), event.getY())) {
                    planeListener.onclick();
                    break;
                }
            }

            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return false;
    }

    public void setPlaneListener(PlaneListener planeListener) {
        this.planeListener = planeListener;
    }

    @Override
    public void drawSelf() {
        try {
            // The background is drawn under a scale that is restored before the planes are drawn;
            // the canvas is posted in finally only if lockCanvas returned one.
            canvas = sfh.lockCanvas();
            canvas.save();
            canvas.scale(scalex, scaley, 0, 0);
            canvas.drawBitmap(background, 0, bg_y, paint);
            canvas.restore();
            canvas.save();
            for (PlaneObject object:enemyPlanes) {
                if(object.isAlive()){
                    object.drawSelf(canvas);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                sfh.unlockCanvasAndPost(canvas);
            }
        }
    }

    @Override
    public void run() {
        while (threadFlag) {
            long startTime = System.currentTimeMillis();
            initObject();
            drawSelf();
            viewLogic();
            long endTime = System.currentTimeMillis();
            // Parks the loop on the thread's monitor while isPlay is false; the notify in
            // surfaceCreated wakes it.
            if(!isPlay){
                //线程同步
                synchronized (thread) {
                    try {
                        thread.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Pads each frame to 100 ms, e.g. 30 ms of work sleeps 70; slower frames do not sleep.
            long time=endTime-startTime;
            if(time<100){
                try {
                    Thread.sleep(100-time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Revives the first dead plane in pool order with initial(1,0,0) and stops, so at most one
     * plane respawns per frame, whatever its type.
     */
    public void initObject(){
        for (PlaneObject object:enemyPlanes) {
            if (object instanceof OnePlane){
                //判断是否死亡：
                if (!object.isAlive()){
                    object.initial(1,0,0);
                    break;
                }
            }
            if (object instanceof TwoPlane){
                //判断是否死亡：
                if (!object.isAlive()){
                    object.initial(1,0,0);
                    break;
                }
            }
            if (object instanceof ThreePlane){
                //判断是否死亡：
                if (!object.isAlive()){
                    object.initial(1,0,0);
                    break;
                }
            }
            if (object instanceof FourPlane){
                //判断是否死亡：
                if (!object.isAlive()){
                    object.initial(1,0,0);
                    break;
                }
            }
            if (object instanceof FivePlane){
                //判断是否死亡：
                if (!object.isAlive()){
                    object.initial(1,0,0);
                    break;
                }
            }
        }
    }

    public void viewLogic(){

    }

    public interface PlaneListener{
        void onclick();
    }
}
