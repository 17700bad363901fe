package com.tm.rentpomelo.view.activity.newActivity.view;

import android.content.res.Resources;
import android.graphics.Canvas;

/**
 * A sprite of the plane game: its box on the screen (object_x, object_y, object_width,
 * object_height), the screen it flies in, and whether it is alive. PlaneView brings a dead one
 * back with initial, moves it with logic and draws it with drawSelf.
 */
public abstract class PlaneObject {

    protected Resources resources;
    protected float object_x;
    protected float object_y;
    protected float object_width;
    protected float object_height;
    protected float screen_width;
    protected float screen_height;
    /**
     * False until initial is called, so a new sprite starts dead and waits to be brought back.
     */
    protected boolean isAlive;

    public PlaneObject(Resources res) {
        this.resources = res;
    }

    /**
     * Needed before initial, because the enemy kinds place themselves from screen_width.
     */
    public void setScreenWH(float screen_width, float screen_height) {
        this.screen_width = screen_width;
        this.screen_height = screen_height;
    }

    /**
     * Brings the sprite back to life at (arg1, arg2); arg0 is the level its kind may use.
     */
    public void initial(int arg0, float arg1, float arg2) {
        // Only the place and the alive flag change. The size set by each kind's constructor stays
        // as it is.
        object_x = arg1;
        object_y = arg2;
        isAlive = true;
    }

    protected abstract void initBitmap();

    public abstract void drawSelf(Canvas canvas);

    public abstract void release();

    public abstract void logic();

    /**
     * Whether the point (x, y) falls on the sprite.
     */
    public abstract boolean isCollide(Float x, Float y);

    public boolean isAlive() {
        return isAlive;
    }
}
