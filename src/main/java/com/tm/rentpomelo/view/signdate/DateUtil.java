/*
 * Static helpers that read the device's current date through Calendar.getInstance(): the number of
 * days in this month, a year-and-month label, and the weekday on which the month starts.
 */
package com.tm.rentpomelo.view.signdate;

import java.util.Calendar;

public class DateUtil {

    /**
     * 获取当前月份的日期数
     *
     * @return 当前月份的日期数
     */
    public static int getCurrentMonthLastDay() {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);// 把日期设置为当月第一天
        // roll changes only the day field and wraps inside the month, so stepping back from day 1
        // lands on the month's last day without moving to the previous month; in a 30-day month
        // the result is 30.
        calendar.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
        int maxDate = calendar.get(Calendar.DATE);

        return maxDate;
    }

    /**
     * 获取当前年月
     *
     * @return 年月字符串
     */
    public static String getCurrentYearAndMonth() {

        Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH) + 1;// 月份是从0开始的,所以要加1
        return year + "年" + month + "月";
    }

    /**
     * 获取当前月第一天是星期几
     *
     * @return dayOfWeek
     */
    public static int getFirstDayOfMonth() {
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        // 不处理，日 一 二 三 四 五  六 对应：1 2 3 4 5 6 7
        return dayOfWeek;
    }
}
