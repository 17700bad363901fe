package com.tm.rentpomelo.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Conversions between the server's date texts and millisecond time stamps, in the device's time
 * zone. A text that does not parse gives 0.
 */
public class DateUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds.
     */
    public static long dateToTimeStamp(String s) {
        return parse("yyyy-MM-dd HH:mm:ss", s);
    }

    /**
     * "yyyy-MM-dd" to milliseconds (the start of that day).
     */
    public static long dateToTimeStamp1(String s) {
        return parse("yyyy-MM-dd", s);
    }

    /**
     * A creation time, "yyyy-MM-dd HH:mm:ss", to milliseconds.
     */
    public static long dateToTimeStamp2(String s) {
        return parse("yyyy-MM-dd HH:mm:ss", s);
    }

    /**
     * A new SimpleDateFormat is made per call because one instance must not be shared across
     * threads. Null and unparseable text both give 0, the same value as the epoch, so callers
     * cannot tell them apart.
     */
    private static long parse(String pattern, String s) {
        if (s == null) {
            return 0;
        }
        try {
            // parse reads only as much text as the pattern matches, so trailing characters are
            // ignored.
            Date date = new SimpleDateFormat(pattern).parse(s);
            return date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentSystemTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Milliseconds to "yyyy-MM-dd".
     */
    public static String stampToDate2(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /**
     * Milliseconds to "yyyy-MM-dd", the date that the order-time picker starts from.
     */
    public static String stampToDate3(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /**
     * The hour of the day, "00" to "23".
     */
    public static String stampToDateh(long millis) {
        // HH is the 24-hour clock, so 3 pm gives "15".
        return new SimpleDateFormat("HH").format(new Date(millis));
    }

    /**
     * The minute of the hour, "00" to "59".
     */
    public static String stampToDatem(long millis) {
        return new SimpleDateFormat("mm").format(new Date(millis));
    }
}
