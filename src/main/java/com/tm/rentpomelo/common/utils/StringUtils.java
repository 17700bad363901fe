package com.tm.rentpomelo.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Text formats of values shown in lists.
 */
public class StringUtils {

    /**
     * Milliseconds as the date "yyyy-MM-dd".
     */
    public static String date_fromat_change(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }
}
