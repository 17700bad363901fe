/*
 * Static date helpers that format the current or a given instant, pull zero-padded fields from a
 * yyyy-MM-dd string, describe how long ago a yyyy-MM-dd HH:mm:ss timestamp was, and render a
 * second count as HH:mm:ss. Each method creates its own SimpleDateFormat in the default time zone
 * and keeps no state, so calls need no particular order. CountDownTimerUtils in this package uses
 * getHoursMinsSeconds for its clock mode.
 */
package com.tm.rentpomelo.view.yproject.views;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtilsl {

    /**
     * Renders the local time of day of an epoch instant given in seconds; the date part is
     * dropped.
     */
    public static String secondToDate(long second) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(second * 1000L);
            Date date = calendar.getTime();

            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            return format.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 当前时间，格式 yyyyMMddHHmmss
     */
    public static String getTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    /**
     * 毫秒
     */
    public static String getTimeString() {
        Date curDate = new Date(System.currentTimeMillis());
        return String.valueOf(curDate.getTime());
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
     * Returns the month or day padded to two digits, so a month of 3 gives "03"; the year is
     * returned unpadded. An unknown type or a parse failure returns "00". A null type throws,
     * because only ParseException is caught.
     */
    public static String getDateYMDTime(String type, String mydate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(mydate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            if (type.equals("MM")) {
                if (calendar.get(Calendar.MONTH) + 1 < 10)
                    return "0" + ((calendar.get(Calendar.MONTH)) + 1);
                else
                    return calendar.get(Calendar.MONTH) + 1 + "";
            } else if (type.equals("dd")) {
                if (calendar.get(Calendar.DAY_OF_MONTH) < 10)
                    return "0" + calendar.get(Calendar.DAY_OF_MONTH);
                else
                    return calendar.get(Calendar.DAY_OF_MONTH) + "";
            } else if (type.equals("yyyy")) {
                return calendar.get(Calendar.YEAR) + "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "00";
    }

    /**
     * 将消息的日期转换为当前系统时间的差
     */
    public static String formatDataForDisplay(String strData) {
        // 当前时间
        Date nowDate = new Date();
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date firstDate = null;
            try {
                // On a parse failure firstDate stays null, so the subtraction below throws and the
                // outer catch leads to the empty string at the end.
                firstDate = dateFormat.parse(strData);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long ns = 1000;// 一秒钟的毫秒数
            // 获得两个时间的时间差
            long diff = (nowDate.getTime() - firstDate.getTime()) / ns;// 计算差多少秒
            if (diff / 60 < 1) {
                return "just";
            } else if (diff / 60 >= 1 && diff / 60 <= 60) {
                if (diff / 60 > 1)
                    return diff / 60 + " minutes ago";
                else
                    return diff / 60 + " minute ago";
            } else if (diff / 3600 > 0 && diff / 3600 <= 24) {
                if (diff / 3600 > 1)
                    return diff / 3600 + " hours ago";
                else
                    return diff / 3600 + " hour ago";
            } else if (diff / 86400 > 0 && diff / 86400 < 2) {
                return " yesterday";
            } else if (diff / 86400 >= 2) {
                // Two days or more shows the first ten characters, which is the yyyy-MM-dd part of
                // the input.
                return strData.substring(0, 10);
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Splits a second count into hours, minutes and seconds and pads each to at least two digits.
     * Hours are not capped, so 360000 gives 100:00:00. Example: 3725 gives hour 1; the remainder
     * 125 gives minute 2; 3725 % 60 gives second 5; the result is 01:02:05.
     */
    public static String getHoursMinsSeconds(int time) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time >= 3600) {
            hour = time / 3600;
            if (time % 3600 != 0) {
                if (time % 3600 >= 60) {
                    minute = time % 3600 / 60;
                    if (time % 60 != 0) {
                        if (time % 60 != 0) {
                            second = time % 60;
                        }
                    } else {
                        second = 0;
                    }
                } else {
                    // Less than a minute past the hour, the whole remainder is seconds, e.g. 3630
                    // gives 01:00:30.
                    second = time % 3600;
                }
            } else {
                second = 0;
                minute = 0;
            }
        } else {
            minute = time / 60;
            if (time % 60 != 0) {
                if (time % 60 != 0) {
                    second = time % 60;
                }
            } else {
                second = 0;
            }
        }
        return (hour < 10 ? "0" + hour : String.valueOf(hour)) + ":" + (minute < 10 ? "0" + minute : String.valueOf(minute))
                + ":" + (second < 10 ? "0" + second : String.valueOf(second));
    }

}
