package com.tm.rentpomelo.chatroom.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting helpers of the room's message views.
 */
public class CommonUtils {

    /**
     * A time in milliseconds as text in the given SimpleDateFormat pattern, in the device's time zone.
     */
    public static String getDateToString(long milliseconds, String pattern) {
        // A new formatter per call lets this run on any thread, since one shared SimpleDateFormat
        // can't. In UTC, 0 with "HH:mm" gives "00:00".
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }
}
