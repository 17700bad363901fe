/*
 * Static helpers that format the current or a given instant with SimpleDateFormat in the default
 * time zone, pull one field out of a month/day/year string, and decide from a stored timestamp
 * whether a full day has passed. Each method builds its own formatter, so no state is shared
 * between calls and they can run in any order. isShake parses both getTime's output and the stored
 * female_shake_num_time value with one yyyy-MM-dd HH:mm:ss pattern, so that stored value has to be
 * written in the same form.
 */
package com.tm.rentpomelo.view.yproject.utils;

import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtilsl {

    /**
     * Takes seconds since the epoch and multiplies by 1000 to get milliseconds, then renders the
     * local date and time; any exception gives an empty string.
     */
    public static String secondToDate(long second) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(second * 1000L);
            Date date = calendar.getTime();

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return format.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    /**
     * 毫秒
     */
    public static String getTimeString() {
        Date curDate = new Date(System.currentTimeMillis());
        return curDate.getTime() + "";
    }

    public static String getTime(Date date) {
        SimpleDateFormat formatterD = new SimpleDateFormat("yyyy-MM-dd");
        return formatterD.format(date);
    }

    public static String getTimeHM(Date date) {
        SimpleDateFormat formatterD = new SimpleDateFormat("HH:mm");
        return formatterD.format(date);
    }

    public static String getYearTime() {
        SimpleDateFormat formatterD = new SimpleDateFormat("yyyy");
        Date date = new Date(System.currentTimeMillis());
        return formatterD.format(date);
    }

    public static String getMonthTime() {
        SimpleDateFormat formatterD = new SimpleDateFormat("MM");
        Date date = new Date(System.currentTimeMillis());
        return formatterD.format(date);
    }

    public static String getDateTime() {
        SimpleDateFormat formatterD = new SimpleDateFormat("dd");
        Date date = new Date(System.currentTimeMillis());
        return formatterD.format(date);
    }

    /**
     * Parses MM/dd/yyyy and returns the month, day or year as an int; Calendar months start at 0,
     * so a month field of 03 gives 3. An unknown type or a parse failure returns 0.
     */
    public static int getDateYMDTime(String type, String mydate) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        Date date = null;
        try {
            date = sdf.parse(mydate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            if (type.equals("MM")) {
                return calendar.get(Calendar.MONTH) + 1;
            } else if (type.equals("dd")) {
                return calendar.get(Calendar.DAY_OF_MONTH);
            } else if (type.equals("yyyy")) {
                return calendar.get(Calendar.YEAR);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Passing the current time through the pattern drops milliseconds before the subtraction.
     * day*24+hour equals the total whole hours elapsed, so the result turns true once 24 hours
     * have passed, e.g. 25 hours gives 1*24+1=25. A stored value that does not parse makes the
     * catch return false.
     */
    public static boolean isShake() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date NowDate = df.parse(DateUtilsl.getTime());

            Date BeginDate = df.parse(Tools.getSharedPreferencesValues(AppContext.applicationContext, "female_shake_num_time"));
            //不区分日期，只求时间差
            long diff = NowDate.getTime() - BeginDate.getTime();
            long day = diff / (24 * 60 * 60 * 1000);
            long hour = (diff / (60 * 60 * 1000) - day * 24);
            long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);

            if (day * 24 + hour >= 24) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
