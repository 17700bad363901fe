package com.tm.rentpomelo.utils;

/**
 * Guards against double taps.
 */
public class ButtonUtils {
    private static final long DIFF = 1000;
    private static long lastClickTime;
    private static int lastButtonId = -1;

    /**
     * True when the view buttonId was tapped less than a second ago; a tap on another view always
     * counts.
     */
    public static boolean isFastDoubleClick(int buttonId) {
        // Times come from the wall clock, so a change to the device clock can hide a fast tap or
        // report one falsely.
        long time = System.currentTimeMillis();
        // Both must match. A tap on another view inside the second returns false and restarts the
        // clock for that view.
        boolean fast = lastButtonId == buttonId && time - lastClickTime < DIFF;
        // Recorded even on a fast tap, so taps every 0.9 s keep reporting true.
        lastButtonId = buttonId;
        lastClickTime = time;
        return fast;
    }
}
