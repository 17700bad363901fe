package com.tm.rentpomelo.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Text forms of values for display.
 */
public class StringUtils {

    /**
     * Milliseconds to "yyyy-MM-dd HH:mm" in the device's time zone (the picker's own fields).
     */
    public static String date_fromat_change(long millis) {
        // A new formatter per call, since SimpleDateFormat cannot be shared across threads.
        // Seconds are left out.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }
}
