package com.tm.rentpomelo.view.activity.newActivity.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Enemy plane of kind 3: a solid 52dp disc that falls 9px a frame from a random
 * place above the screen; sumCount of them are in the game.
 */
public class ThreePlane extends Plane {
    public static int sumCount = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ThreePlane(Resources res) {
        super(res);
        paint.setColor(Color.parseColor("#34C759"));
        // The size follows screen density. At density 3 the disc is 52 × 3 = 156px wide.
        object_width = object_height = 52 * res.getDisplayMetrics().density;
        speed = 9;
    }

    /**
     * Comes back at a random x above the top edge; the given place is not used.
     */
    @Override
    public void initial(int arg0, float arg1, float arg2) {
        // x lies in [0, screen_width - object_width), so the disc starts fully between the sides.
        // setScreenWH must run first, because with a width of 0 x lands left of the screen.
        super.initial(arg0, (float) Math.random() * (screen_width - object_width), -object_height);
    }

    @Override
    public void drawSelf(Canvas canvas) {
        canvas.drawOval(object_x, object_y, object_x + object_width, object_y + object_height, paint);
        logic();
    }
}
