/*
 * Reads the display's current width in pixels through the activity's resources.
 */
package com.brabevia.a.library.utils;

import android.app.Activity;

/**
 * Screen sizes in pixels.
 */
public class DensityUtil {

    public static int getWindowWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
