/*
 * Formats and parses date strings with a new SimpleDateFormat on each call, using the device's
 * default time zone and locale. Some methods read the current clock, while others take a Date,
 * epoch seconds or a "yyyy-MM-dd" string. formatDataForDisplay turns a past "yyyy-MM-dd HH:mm:ss"
 * time into a short relative label in Chinese.
 */
package com.brabevia.a.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtilsl {

	public static String secondToDate(long second) {
		Calendar calendar=null;
		try {
			calendar = Calendar.getInstance();
			// The input is in seconds, so multiplying by 1000 gives the milliseconds Calendar
			// expects; 60 becomes 60000, one minute after the epoch.
			calendar.setTimeInMillis(second * 1000);
			Date date=calendar.getTime();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			return dateFormat.format(date);
		} catch (Exception e) {
			// Any failure yields an empty string rather than an exception.
			return "";
		}
	}

	public static String getTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date(System.currentTimeMillis());
		return sdf.format(date);
	}

	public static String getTimeString() {
		Date date = new Date(System.currentTimeMillis());
		// Returns the current epoch milliseconds as decimal digits, not as a formatted date.
		return String.valueOf(date.getTime());
	}

	public static String getTime(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}

	public static String getTimeHM(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		return sdf.format(date);
	}

	public static String getYearTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		Date date = new Date(System.currentTimeMillis());
		return sdf.format(date);
	}

	public static String getMonthTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("MM");
		Date date = new Date(System.currentTimeMillis());
		return sdf.format(date);
	}

	public static String getDateTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("dd");
		Date date = new Date(System.currentTimeMillis());
		return sdf.format(date);
	}

	/**
	 * Parses inputTime as "yyyy-MM-dd" and returns the year, month or day, depending on whether
	 * inputKey is "yyyy", "MM" or "dd".
	 */
	public static int getDateYMDTime(String inputKey, String inputTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date = sdf.parse(inputTime);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			// Calendar.MONTH counts January as 0, so 1 is added to give a month from 1 to 12.
			if (inputKey.equals("MM"))
				return (calendar.get(Calendar.MONTH) + 1);
			if (inputKey.equals("dd"))
				return calendar.get(Calendar.DAY_OF_MONTH);
			if (inputKey.equals("yyyy"))
				return calendar.get(Calendar.YEAR);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Returned for any other key and after a parse failure.
		return 0;
	}

	public static String formatDataForDisplay(String timeStr) {
		java.util.Date date = new java.util.Date();
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date2 = null;

			try {
				date2 = simpleDateFormat.parse(timeStr);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			//传入时间（毫秒）
			long inputTime = date2.getTime();
			//当前时间(毫秒)
			long currentTime = date.getTime();
			//时间间隔（秒）
			long timeInterval = (currentTime - inputTime) / 1000;

			// Sorts the time by whole elapsed seconds. Under 60 s gives "刚刚" (just now), and so
			// does a future time, because its interval is negative. From 60 s to 3659 s gives
			// minutes, so 150 s gives "2 分钟前". From 3660 s to 89999 s gives hours, so 7200 s gives
			// "2 小时前". From 90000 s to 172799 s gives " 昨天" (yesterday).
			if (timeInterval / 60 < 1) {
				return "刚刚";
			} else if (timeInterval / 60 >= 1 && timeInterval / 60 <= 60) {
				if ((timeInterval / 60) > 1) {
					return (timeInterval / 60) + " 分钟前";
				} else {
					return (timeInterval / 60) + " 分钟前";
				}
			} else if (timeInterval / 3600 > 0 && timeInterval / 3600 <= 24) {
				if ((timeInterval / 3600) > 1) {
					return (timeInterval / 3600) + " 小时前";
				} else {
					return (timeInterval / 3600) + " 小时前";
				}
			} else if (timeInterval / 86400 > 0 && timeInterval / 86400 < 2) {
				return " 昨天";
			} else if (timeInterval / 86400 >= 2) {
				// From two days onward, the label is the date part, the first ten characters of
				// timeStr.
				return timeStr.substring(0, 10);
			}
		} catch (Exception ignored) {
		}
		// Unparseable input also ends here, because the resulting exception is caught above and
		// ignored.
		return "";
	}

	public static boolean calculateTimeDifferenceBySimpleDateFormat() {
		return false;
	}
}
