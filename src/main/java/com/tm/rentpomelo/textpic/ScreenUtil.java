package com.tm.rentpomelo.textpic;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Screen size and small counting helpers.
 */
public class ScreenUtil {

    private static final Random RANDOM = new Random();

    public static int getScreenWidthPix(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * A span in seconds split into days, hours, minutes and seconds, each two digits:
     * 3725 gives ["00", "01", "02", "05"].
     */
    public static List<String> formatSeconds(int seconds) {
        List<String> list = new ArrayList<>();
        // Days are not wrapped, so 100 or more days give three digits.
        list.add(String.format("%02d", seconds / 86400));
        list.add(String.format("%02d", seconds % 86400 / 3600));
        list.add(String.format("%02d", seconds % 3600 / 60));
        list.add(String.format("%02d", seconds % 60));
        return list;
    }

    /**
     * A random number from 0 up to, not including, bound.
     */
    public static int getNum(int bound) {
        // bound must be positive, or nextInt throws IllegalArgumentException.
        return RANDOM.nextInt(bound);
    }
}
