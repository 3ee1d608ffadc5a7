/*
 * Static date helpers for display text, parsing, day arithmetic and month calendars, built on
 * SimpleDateFormat and Calendar with shared pattern constants. Most formatting goes through
 * formatDateTime(Date, String) and its siblings, which select the fixed GMT+8:00 zone. Parsing and
 * Calendar field work use the device zone, so text that is parsed here and printed there can shift
 * when the device sits at another offset. Relative labels compare midnights built by weeHours.
 * getCurrentMonthDays turns a yyyy-MM string into one CalendarDayBean per day, and
 * getWeekListInMonth splits that list into week rows. There is no mutable static state, and each
 * call builds its own formatters.
 */
package com.valdatro.xibaojing.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateTimeUtils {

	private static final String TAG = "DateTimeUtils";

	public static final String DF_YYYY_MM_DD = "yyyy/MM/dd";
	public static final String DE_YYYY_MM_DD = "yyyyMMdd";
	public static final String DF_YYYY_MM_DD2 = "yyyy-MM-dd";
	public static final String DF_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
	public static final String DF_HH_MM_SS = "HH:mm:ss";
	public static final String DF_HH_MM = "HH:mm";
	public static final String DF_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
	public static final String YYYY_MM_DD = "yyyy.MM.dd";
	public static final String YY_MM_DD = "yy.MM.dd";
	public static final String YYYY_MM_DD_HH_MM = "yyyy.MM.dd HH:mm";
	public static final String MM_DD = "MM.dd";
	public static final String YYYYMM = "yyyyMM";
	public static final String YYYY = "yyyy";
	public static final String MM = "MM";
	/**
	 * Fixed 24-hour length in milliseconds, used by isSameDayOfMillis, toDay and getDurationDays;
	 * it does not follow the calendar.
	 */
	public static final long MILLIS_IN_DAY = 86400000L;
	public static final int SECONDS_IN_DAY = 60 * 60 * 24;

	private final static long minute = 60 * 1000;// 1分钟
	private final static long hour = 60 * minute;// 1小时
	/**
	 * A month is taken as 31 days, so the year below is 372 days; formatFriendly divides by these
	 * fixed lengths rather than walking the calendar.
	 */
	private final static long month = 31 * 24 * hour;// 月
	private final static long year = 12 * month;// 年
	private final static long day = 24 * hour;// 天

	/**
	 * Month is the zero-based Calendar value, so 0 is January; under the default lenient calendar
	 * out-of-range fields carry over, e.g. day 32 of month 0 becomes February 1. Fields are set in
	 * the device zone but printed in GMT+8:00 by formatDateTime, so the printed hour moves when
	 * the device offset differs.
	 */
	public static String getDayFormat(int year, int month, int day, int hours, int minutes, int seconds, String format) {
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.set(year, month, day, hours, minutes, seconds);
		calendar.set(Calendar.MILLISECOND, 0);
		return formatDateTime(calendar.getTime(), format);
	}

	/**
	 * Same as getDayFormat at midnight with the yyyy-MM-dd pattern; month is still zero-based.
	 */
	public static String getDayFormat2(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.set(year, month, day, 0, 0, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return formatDateTime(calendar.getTime(), DF_YYYY_MM_DD2);
	}

	/**
	 * Reparses a minute-precision timestamp and prints only the date, e.g. "2016-08-15 15:15"
	 * gives "2016.08.15"; unparseable input prints a stack trace and yields the empty string.
	 */
	public static String getDayFormatDay(String time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			Date date = simpleDateFormat.parse(time);
			return new SimpleDateFormat(YYYY_MM_DD).format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * Input is in seconds, hence the multiply by 1000. diff is measured from today's midnight M,
	 * and a label is only chosen when diff exceeds one day. A time 30 hours before M gives
	 * diff/day = 1 and the yesterday text; anything later than M minus 24 hours, or 48 hours or
	 * more before M, returns the empty string. Zero returns null.
	 */
	public static String formatFriendly1(long time) {
		if (time == 0) {
			return null;
		}
		long diff = weeHours(new Date(), 0).getTime() - (time * 1000);
		if (diff > day) {
			long r = diff / day;
			if (r == 1) {
				return "昨天";
			} else if (r == 0) {
				return "今天";
			}
		}
		return "";
	}

	public static String getDateDetail(String date) {
		Calendar today = Calendar.getInstance();
		Calendar dateTime = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			// Formatting and reparsing at minute precision drops the milliseconds that weeHours
			// leaves in place, so today lands exactly on midnight.
			today.setTime(sdf.parse(sdf.format(weeHours(new Date(), 0))));
			today.set(today.HOUR, 0);
			today.set(today.MINUTE, 0);
			today.set(today.SECOND, 0);

			dateTime.setTime(sdf.parse(date));
			dateTime.set(dateTime.HOUR_OF_DAY, 0);
			dateTime.set(dateTime.MINUTE, 0);
			dateTime.set(dateTime.SECOND, 0);

		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}

		long todayTime = today.getTimeInMillis();
		long thatTime = dateTime.getTimeInMillis();
		// Both sides sit at midnight of their day, so the difference is a whole number of days; 0
		// maps to today and 1 to tomorrow, and all other values give the empty string.
		int dayInterval = (int) ((thatTime - todayTime) / (1000 * 3600 * 24));
		if (dayInterval == 0) {
			return "今天";
		} else if (dayInterval == 1) {
			return "明天";
		}
		return "";

	}

	/**
	 * Takes milliseconds. The day difference from today's midnight maps 0, 1, -1 and 2 to today,
	 * tomorrow, yesterday and the day after tomorrow; any other value falls back to the weekday
	 * name from getWeek. Returns null only if the midnight round trip fails to parse.
	 */
	public static String format(long time) {
		Calendar today = Calendar.getInstance();
		Calendar dateTime = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			today.setTime(sdf.parse(sdf.format(weeHours(new Date(), 0))));
			today.set(today.HOUR, 0);
			today.set(today.MINUTE, 0);
			today.set(today.SECOND, 0);

			dateTime.setTime(new Date(time));
			dateTime.set(dateTime.HOUR_OF_DAY, 0);
			dateTime.set(dateTime.MINUTE, 0);
			dateTime.set(dateTime.SECOND, 0);

		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}

		long todayTime = today.getTimeInMillis();
		long thatTime = dateTime.getTimeInMillis();
		int dayInterval = (int) ((thatTime - todayTime) / (1000 * 3600 * 24));
		if (dayInterval == 0) {
			return "今天";
		} else if (dayInterval == 1) {
			return "明天";
		} else if (dayInterval == -1) {
			return "昨天";
		} else if (dayInterval == 2) {
			return "后天";
		} else {
			return getWeek(time);
		}

	}

	public static int getCurrentMonthLastDay() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DATE, 1);
		// roll changes only the day field and wraps inside the month, so stepping back from day 1
		// lands on the last day without moving the month, e.g. 29 in a leap-year February.
		calendar.roll(Calendar.DATE, -1);
		return calendar.get(Calendar.DATE);

	}

	public static String getWeek(long times) {
		String week = null;
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(times));
		// Calendar numbers Sunday as 1 through Saturday as 7, which the chain below maps to the
		// short weekday labels.
		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
		if (dayOfWeek == 1) {
			week = "周日";
		} else if (dayOfWeek == 2) {
			week = "周一";
		} else if (dayOfWeek == 3) {
			week = "周二";
		} else if (dayOfWeek == 4) {
			week = "周三";
		} else if (dayOfWeek == 5) {
			week = "周四";
		} else if (dayOfWeek == 6) {
			week = "周五";
		} else if (dayOfWeek == 7) {
			week = "周六";
		}
		return week;
	}

	public static boolean beforeDate(long time) {
		Calendar today = Calendar.getInstance();
		Calendar dateTime = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			today.setTime(sdf.parse(sdf.format(weeHours(new Date(), 0))));
			today.set(today.HOUR, 0);
			today.set(today.MINUTE, 0);
			today.set(today.SECOND, 0);

			dateTime.setTime(new Date(time));
			dateTime.set(dateTime.HOUR_OF_DAY, 0);
			dateTime.set(dateTime.MINUTE, 0);
			dateTime.set(dateTime.SECOND, 0);

		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}

		long todayTime = today.getTimeInMillis();
		long thatTime = dateTime.getTimeInMillis();
		int dayInterval = (int) ((thatTime - todayTime) / (1000 * 3600 * 24));
		// True when the day difference from today's midnight, truncated toward zero by the integer
		// division, is negative.
		if (dayInterval < 0) {
			return true;
		}
		return false;

	}

	public static String getDateDetail1(String date) {
		Calendar today = Calendar.getInstance();
		Calendar dateTime = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			// weeHours with 1 gives 23:59:59, which the round trip turns into 23:59. Setting the
			// 12-hour HOUR field to 0 keeps PM, so today becomes 12:00 noon.
			today.setTime(sdf.parse(sdf.format(weeHours(new Date(), 1))));
			today.set(today.HOUR, 0);
			today.set(today.MINUTE, 0);
			today.set(today.SECOND, 0);

			dateTime.setTime(sdf.parse(date));
			// HOUR is the 12-hour field, so a morning time becomes 00:00 and an afternoon time
			// 12:00. Against today's noon, yesterday 09:00 gives -1.5 days, which truncates to -1
			// and the yesterday label; today 09:00 gives -0.5, which truncates to 0 and the today
			// label.
			dateTime.set(dateTime.HOUR, 0);
			dateTime.set(dateTime.MINUTE, 0);
			dateTime.set(dateTime.SECOND, 0);

		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}

		long todayTime = today.getTimeInMillis();
		long thatTime = dateTime.getTimeInMillis();
		int dayInterval = (int) ((thatTime - todayTime) / (1000 * 3600 * 24));
		if (dayInterval == -1) {
			return "昨天";
		} else if (dayInterval == 0) {
			return "今天";
		}
		return "";

	}

	/**
	 * 时分秒归零转换
	 * @param date
	 * @param number 0:00:00:00 1:23:59:59
	 * @return
	 */
	public static Date weeHours(Date date, int number) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		// These int products stay below 2^31, at most 23 * 3,600,000 = 82,800,000, before they
		// widen to long.
		long h = calendar.get(calendar.HOUR_OF_DAY) * 60 * 60 * 1000;
		long m = calendar.get(calendar.MINUTE) * 60 * 1000;
		long s = calendar.get(calendar.SECOND) * 1000;
		// Only hours, minutes and seconds are subtracted, so milliseconds survive: 14:30:15.250
		// becomes 00:00:00.250.
		calendar.setTimeInMillis(calendar.getTimeInMillis() - h - m - s);// 时分秒归零

		if (number == 0) {
			return calendar.getTime();
		}
		if (number == 1) {
			// Adds 86,399,000 ms to reach 23:59:59 with the same leftover milliseconds; a number
			// other than 0 or 1 returns the zeroed time, as 0 does.
			calendar.setTimeInMillis(calendar.getTimeInMillis() + 23 * 60 * 60 * 1000 + 59 * 60 * 1000 + 59 * 1000);
		}
		return calendar.getTime();
	}

	public static String WeeDateToStirng(String date, int number) {
		// "2016/08/15" with 1 gives "2016-08-15 23:59:59" when the device is at GMT+8. An
		// unparseable date gives null from parseDate, which weeHours passes to Calendar.setTime,
		// and that throws a NullPointerException.
		return formatDateTime(weeHours(parseDate(date, DF_YYYY_MM_DD), number), DF_YYYY_MM_DD_HH_MM_SS);
	}

	/**
	 * 判断日期字符串是否早于当前时间
	 * @param beginTime
	 * @return
	 */
	public static boolean beforeAndAfterDate(String beginTime) {
		try {
			Date dateBegin = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat(DF_YYYY_MM_DD2, Locale.CHINA);
			// The parsed value is midnight of that day, so a string for today is already before
			// now at any moment after midnight and returns true; parse failure returns false.
			Date begin = sdf.parse(beginTime);
			if (begin.before(dateBegin)) {
				return true;
			} else {
				return false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static void main(String[] args) {
		// Parses "201608" as the first of that month and prints "2016/08/01".
		System.out.println(parseDate2("201608"));

	}

	// 获取本月剩余天数（含今天）
	public static int getDayOfMonth() {
		Calendar aCalendar = Calendar.getInstance(Locale.CHINA);
		int day = aCalendar.get(Calendar.DATE);
		// Counts today as well: on the 10th of a 31-day month, 31 - 10 + 1 = 22.
		return aCalendar.getActualMaximum(Calendar.DATE) - day + 1;
	}

	//获取当前年月日时分秒
	public static String getNowDay() {
		return formatDateTime(Calendar.getInstance(Locale.CHINA).getTime(), DF_YYYY_MM_DD_HH_MM_SS);
	}

	//获取当前时间和日期的毫秒时间戳
	public static long getNowTimes(){
		return System.currentTimeMillis();
	}

	//获取当前月和日
	public static String getMonthAndDay() {
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		// Calendar months are zero-based, hence the + 1; neither number is padded, so the result
		// reads like "8月5日".
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		return month + "月" + day + "日";
	}

	//获取当前年月日
	public static String getNowDay(String format) {
		return formatDateTime(Calendar.getInstance(Locale.CHINA).getTime(), format);
	}

	/**
	 * 获取当前天数加减
	 *
	 * @param above
	 *            加或减的天数
	 * @return
	 */
	public static String getAddDay(int above) {
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		// add carries across month and year ends, so the last day of January plus 1 is February 1,
		// and a negative value goes backwards; the time of day is kept.
		calendar.add(Calendar.DATE, above);
		return formatDateTime(calendar.getTime(), DF_YYYY_MM_DD_HH_MM_SS);
	}

	// 获取本月第一天
	public static String getFirstDayInMonth() {
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		// Adding zero months leaves the calendar on the current month and time of day.
		calendar.add(Calendar.MONTH, 0);
		// 获取当前月第一天：
		calendar.set(Calendar.DATE, 1);
		return formatDateTime(calendar.getTime(), DF_YYYY_MM_DD2);
	}

	// 获取指定月第一天和最后一天
	public static String getFirstDayOfLastDayInMonth(int year, int month) {
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month - 1);
		// getMinimum(DATE) is 1 and does not force a field computation, so year, month and day
		// resolve together. For 2017 and 2 the method returns "2017.02.01-02.28".
		calendar.set(Calendar.DATE, calendar.getMinimum(Calendar.DATE));

		// 获取本月最后一天的时间
		Calendar lastDayCalendar = Calendar.getInstance(Locale.CHINA);
		// The day is set to 1 first because getActualMaximum computes the fields: from a current
		// day of 31, choosing a 30-day month would otherwise resolve to the first of the following
		// month and report that month's length.
		lastDayCalendar.set(Calendar.DATE, 1);
		lastDayCalendar.set(Calendar.YEAR, year);
		lastDayCalendar.set(Calendar.MONTH, month - 1);
		lastDayCalendar.set(Calendar.DATE, lastDayCalendar.getActualMaximum(Calendar.DATE));// 本月最后一天

		String startTime = formatDateTime(calendar.getTime(), YYYY_MM_DD);
		String lastTime = formatDateTime(lastDayCalendar.getTime(), MM_DD);
		return startTime + "-" + lastTime;

	}

	/**
	 * 比如 iYear 2017 iMonth 月从1至12
	 *
	 * @param iYear
	 * @param iMonth
	 */
	public static String getFirstDayInMonth(int iYear, int iMonth) {
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.set(Calendar.YEAR, iYear);
		calendar.set(Calendar.MONTH, iMonth - 1);
		// iMonth is 1-based here; for 2017 and 9 the result is "2017-09-01", with the time of day
		// left unchanged.
		calendar.set(Calendar.DATE, calendar.getMinimum(Calendar.DATE));
		return formatDateTime(calendar.getTime(), DF_YYYY_MM_DD2);
	}

	/**
	 * 根据日期格式获取某年月的第一天
	 *
	 * @param iYear
	 * @param iMonth 2016,09
	 * @param format 如 yyyy-M-dd 输出 2016-9-1 yyyy/M/d 输出 2016/9/1
	 * @return
	 */
	public static String getFormattedFirstDayInMonth(int iYear, int iMonth, String format) {
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.set(Calendar.YEAR, iYear);
		calendar.set(Calendar.MONTH, iMonth - 1);
		calendar.set(Calendar.DATE, calendar.getMinimum(Calendar.DATE));
		return formatDateTime(calendar.getTime(), format);
	}

	public static String getFormattedFirstDayInMonth(String date, String format) {
		if (date == null || date.isEmpty()) {
			return null;
		}

		// Expects at least "yyyy-M". A string without a dash splits into one element, so reading
		// spDate[1] throws ArrayIndexOutOfBoundsException, and non-numeric parts throw
		// NumberFormatException. "2016-09" with "yyyy/M/d" gives "2016/9/1".
		String[] spDate = date.split("-");
		if (spDate.length < 1) {
			return null;
		}

		int iYear = Integer.parseInt(spDate[0]);
		int iMonth = Integer.parseInt(spDate[1]);
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.set(Calendar.YEAR, iYear);
		calendar.set(Calendar.MONTH, iMonth - 1);
		calendar.set(Calendar.DATE, calendar.getMinimum(Calendar.DATE));
		return formatDateTime(calendar.getTime(), format);
	}

	/**
	 * 获取月初时间戳
	 *
	 * @param date yyyy-MM-dd
	 * @param format
	 * @return 时间戳
	 */
	public static Long getFirstDayInMonthTimeStamp(String date, String format) {
		if (date == null || date.isEmpty()) {
			return null;
		}
		// Year and month come from a yyyy-MM-dd parse; unparseable text becomes timestamp 0, which
		// is the epoch month.
		int iYear = getYear(date, DF_YYYY_MM_DD2);
		int iMonth = getMonth(date, DF_YYYY_MM_DD2);
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.set(Calendar.YEAR, iYear);
		calendar.set(Calendar.MONTH, iMonth - 1);
		calendar.set(Calendar.DATE, calendar.getMinimum(Calendar.DATE));
		// Only the hour is reset, so minutes, seconds and milliseconds keep the current clock
		// values: at 10:20:05, "2016-09-15" gives 2016-09-01 00:20:05 plus the current
		// milliseconds.
		calendar.set(Calendar.HOUR_OF_DAY, 0);

		return calendar.getTimeInMillis();
	}

	/**
	 * 月初日期查询
	 *
	 * @param iYear
	 * @param iMonth
	 * @return
	 */
	public static String getFirstDayInMonthTime(int iYear, int iMonth) {
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.set(Calendar.YEAR, iYear);
		calendar.set(Calendar.MONTH, iMonth - 1);
		calendar.set(Calendar.DATE, calendar.getMinimum(Calendar.DATE));
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		// Milliseconds are not reset, but the pattern stops at seconds, so 2017 and 9 print
		// "2017-09-01 00:00:00".
		return formatDateTime(calendar.getTime(), DF_YYYY_MM_DD_HH_MM_SS);
	}

	// 获取本月最后一天的时间
	public static String getLastDayInMonth(int iYear, int iMonth) {
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		// The day is set to 1 first for the same overflow reason as in
		// getFirstDayOfLastDayInMonth; for 2016 and 2 the result is "2016-02-29".
		calendar.set(Calendar.DATE, 1);
		calendar.set(Calendar.YEAR, iYear);
		calendar.set(Calendar.MONTH, iMonth - 1);
		calendar.set(Calendar.DATE, calendar.getActualMaximum(calendar.DATE));// 本月最后一天
		return formatDateTime(calendar.getTime(), DF_YYYY_MM_DD2);
	}

	/**
	 * Input is seconds since the epoch. Using the fixed 31-day month and 372-day year, 800 days
	 * ago gives 2 years with 56 days left over, which exceeds a month and prints "2年1个月". 400 days
	 * ago leaves 28 days and prints "1年". 40 days gives "1个月" and 3 days gives "3天". Exactly one
	 * day or less, and any future time, give "刚刚".
	 */
	public static String formatFriendly(long time) {
		if (time == 0) {
			return null;
		}
		long diff = new Date().getTime() - (time * 1000);
		long r = 0;
		if (diff > year) {
			r = (diff / year);
			if (diff - r * year > month) {
				return r + "年" + (diff - r * year) / month + "个月";
			} else {
				return r + "年";
			}

		}
		if (diff > month) {
			r = (diff / month);
			return r + "个月";
		}
		if (diff > day) {
			r = (diff / day);
			return r + "天";
		}
		return "刚刚";
	}

	/**
	 * 将时间戳转换为时间
	 *
	 * @param s
	 */
	public static String formatDateTime(long s) {
		// Input is milliseconds, and this formatter uses the device zone rather than the GMT+8:00
		// used by the formatters below.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		// 将时间戳转换为时间
		return simpleDateFormat.format(new Date(s));
	}

	/**
	 * format time
	 *
	 * @param dateTime
	 * @return
	 */
	public static String formatDateTime1(long dateTime) {
		TimeZone timeZone;
		// The zone is chosen by testing the constant id GMT+8:00 with StringUtils.isEmpty; a
		// non-empty id selects that fixed offset, so a given millisecond value prints the same
		// text on every device. The same selection repeats in the formatters that follow.
		timeZone = StringUtils.isEmpty("GMT+8:00") ? TimeZone.getDefault() : TimeZone.getTimeZone("GMT+8:00");
		SimpleDateFormat formatter = new SimpleDateFormat(DF_YYYY_MM_DD_HH_MM);
		formatter.setTimeZone(timeZone);
		return formatter.format(new Date(dateTime));
	}


	/**
	 * fomat time
	 *
	 * @param dateTime long 毫秒
	 * @return String "2010/9/9  14:44"
	 */
	public static String formatDateTimeNew(long dateTime) {
		TimeZone timeZone;
		timeZone = StringUtils.isEmpty("GMT+8:00") ? TimeZone.getDefault() : TimeZone.getTimeZone("GMT+8:00");
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/M/d  HH:mm");
		formatter.setTimeZone(timeZone);
		return formatter.format(new Date(dateTime));
	}

	/**
	 * fomat time
	 *
	 * @param dateTime long毫秒
	 * @return String "2010/09/09"
	 */
	public static String formatDateTime2(long dateTime) {
		TimeZone timeZone;
		timeZone = StringUtils.isEmpty("GMT+8:00") ? TimeZone.getDefault() : TimeZone.getTimeZone("GMT+8:00");
		SimpleDateFormat formatter = new SimpleDateFormat(DF_YYYY_MM_DD);
		formatter.setTimeZone(timeZone);
		return formatter.format(new Date(dateTime));
	}

	/**
	 * format time
	 *
	 * @param dateTime long毫秒
	 * @return String "2010/09/09"
	 */
	public static String formatDateTimeZeroSubscriber(long dateTime) {
		TimeZone timeZone;
		timeZone = StringUtils.isEmpty("GMT+8:00") ? TimeZone.getDefault() : TimeZone.getTimeZone("GMT+8:00");
		// Produces the same output as formatDateTime2.
		SimpleDateFormat formater = new SimpleDateFormat(DF_YYYY_MM_DD);
		formater.setTimeZone(timeZone);
		return formater.format(new Date(dateTime));
	}

	/**
	 * format time
	 *
	 * @param dateTime long毫秒
	 * @return String "14:44"
	 */
	public static String formatDateTime3(long dateTime) {
		TimeZone timeZone;
		timeZone = StringUtils.isEmpty("GMT+8:00") ? TimeZone.getDefault() : TimeZone.getTimeZone("GMT+8:00");
		SimpleDateFormat formater = new SimpleDateFormat(DF_HH_MM);
		formater.setTimeZone(timeZone);
		return formater.format(new Date(dateTime));
	}

	/**
	 * fomat time
	 *
	 * @param dateTime long毫秒
	 * @return String 2012/6/7
	 */
	public static String formatDateTime4(long dateTime) {
		TimeZone timeZone;
		timeZone = StringUtils.isEmpty("GMT+8:00") ? TimeZone.getDefault() : TimeZone.getTimeZone("GMT+8:00");
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/M/d");
		formatter.setTimeZone(timeZone);
		return formatter.format(new Date(dateTime));
	}

	/**
	 * format time
	 *
	 * @param dateTime long 毫秒
	 * @return String "14:00"
	 */
	public static String formatDateTime3New(long dateTime) {
		TimeZone timeZone;
		timeZone = StringUtils.isEmpty("GMT+8:00") ? TimeZone.getDefault() : TimeZone.getTimeZone("GMT+8:00");
		SimpleDateFormat formatter = new SimpleDateFormat("HH");
		formatter.setTimeZone(timeZone);
		String time = formatter.format(new Date(dateTime));
		// Minutes are dropped rather than rounded, so 14:59 also gives "14:00".
		return time + ":00";

	}

	public static String formatDateByMill(long dateTime) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		TimeZone timeZone;
		timeZone = StringUtils.isEmpty("GMT+8:00") ? TimeZone.getDefault() : TimeZone.getTimeZone("GMT+8:00");
		format.setTimeZone(timeZone);
		// This overload takes seconds and multiplies by 1000; the pattern overload below takes
		// milliseconds.
		return format.format(new Date(dateTime * 1000));
	}

	public static String formatDateByMill(long dateTime, String pattern) {
		TimeZone timeZone;
		timeZone = StringUtils.isEmpty("GMT+8:00") ? TimeZone.getDefault() : TimeZone.getTimeZone("GMT+8:00");
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setTimeZone(timeZone);
		return format.format(new Date(dateTime));
	}

	public static String formatDateTime(long dateTime, String pattern) {
		TimeZone timeZone;
		timeZone = StringUtils.isEmpty("GMT+8:00") ? TimeZone.getDefault() : TimeZone.getTimeZone("GMT+8:00");
		SimpleDateFormat formater = new SimpleDateFormat(pattern);
		formater.setTimeZone(timeZone);
		return formater.format(new Date(dateTime));
	}

	public static String formatDate(Long date, String pattern) {
		if (date == null) {
			// A null value prints as "--"; otherwise the device zone is used, not GMT+8:00.
			return "--";
		}
		return new SimpleDateFormat(pattern).format(new Date(date));
	}

	public static String formatDateTime(Date date, String pattern) {
		TimeZone timeZone;
		timeZone = StringUtils.isEmpty("GMT+8:00") ? TimeZone.getDefault() : TimeZone.getTimeZone("GMT+8:00");
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setTimeZone(timeZone);
		return format.format(date);
	}

	public static Date parseDate(String dateTime) {
		SimpleDateFormat simpleDataFormat = new SimpleDateFormat(DF_YYYY_MM_DD_HH_MM_SS);
		Date date = null;
		try {
			date = simpleDataFormat.parse(dateTime);
		} catch (ParseException e) {
			Log.v(TAG, "parseDate failed !");
		}
		// Null when parsing fails, after only a verbose log line, so callers must check for null.
		return date;
	}

	public static String parseDate1(String dateTime) {
		String DateStr = "";
		try {
			SimpleDateFormat simpleDataFormat = new SimpleDateFormat(DF_YYYY_MM_DD);
			Date date = simpleDataFormat.parse(dateTime);
			simpleDataFormat = new SimpleDateFormat(DE_YYYY_MM_DD);
			DateStr = simpleDataFormat.format(date);
		} catch (ParseException e) {
			Log.v(TAG, "parseDate failed !");
			// On failure the input is returned unchanged; "2016/08/15" becomes "20160815".
			DateStr = dateTime;
		}
		return DateStr;
	}

	public static String parseDate2(String dateTime) {
		String DateStr = "";
		try {
			SimpleDateFormat simpleDataFormat = new SimpleDateFormat(YYYYMM);
			Date date = simpleDataFormat.parse(dateTime);
			simpleDataFormat = new SimpleDateFormat(DF_YYYY_MM_DD);
			DateStr = simpleDataFormat.format(date);
		} catch (ParseException e) {
			Log.v(TAG, "parseDate failed !");
			// "201608" becomes "2016/08/01"; unparseable text is returned as given.
			DateStr = dateTime;
		}
		return DateStr;
	}

	public static String parseDate2(long date) {
		return new SimpleDateFormat(DF_YYYY_MM_DD).format(new Date(date));
	}

	public static Date parseDate(String dateTime, String pattern) {
		SimpleDateFormat simpleDataFormat = new SimpleDateFormat(pattern);
		Date date = null;
		try {
			date = simpleDataFormat.parse(dateTime);
		} catch (ParseException e) {
			Log.v(TAG, "parseDate failed !");
		}
		return date;
	}

	public static boolean isSameDayOfMillis(final long ms1, final long ms2) {
		final long interval = ms1 - ms2;
		// The interval test rejects pairs a full day or more apart before toDay compares local day
		// numbers. With the device at UTC+8, 15:00 and 17:00 UTC of the same date are less than a
		// day apart but fall at 23:00 and 01:00 local time, so they give different days and false.
		return interval < MILLIS_IN_DAY && interval > -1L * MILLIS_IN_DAY && toDay(ms1) == toDay(ms2);
	}

	private static long toDay(long ms) {
		// Adding the zone offset in effect at that instant moves the day boundary to local
		// midnight before the division.
		return (ms + TimeZone.getDefault().getOffset(ms)) / MILLIS_IN_DAY;
	}

	public static Date gainCurrentDate() {
		return new Date();
	}

	public static String gainCurrentDate(String pattern) {
		return formatDateTime(new Date(), pattern);
	}

	public static String getLastDate(String time) {
		String lastTime = null;
		// Subtracts 24 hours from the parsed midnight, e.g. "2016/03/01" becomes "2016/02/29";
		// parsing uses the device zone and printing uses GMT+8:00.
		lastTime = formatDateTime(subDateTime(parseDate(time, DF_YYYY_MM_DD), 24), DF_YYYY_MM_DD);
		return lastTime;
	}

	// 根据传进的日期返回后一天的日期
	public static String getNextDate(String time) {
		String nextTime = null;
		// Adds 24 hours to the parsed midnight, e.g. "2016/02/28" becomes "2016/02/29".
		nextTime = formatDateTime(addDateTime(parseDate(time, DF_YYYY_MM_DD), 24), DF_YYYY_MM_DD);
		return nextTime;
	}

	public static String gainCurrentMonth() {
		return formatDateTime(new Date(), YYYYMM);
	}

	public static String gainCurrentMonthforDay() {
		return formatDateTime(new Date(), YYYY_MM_DD);
	}

	public static String getCurrentMonthforDay() {
		return formatDateTime(new Date(), DF_YYYY_MM_DD);
	}

	public static String getNewCurrentMonthforDay() {
		return formatDateTime(new Date(), DF_YYYY_MM_DD2);
	}

	public static String gainCurrentMonth1() {
		return formatDateTime(new Date(), MM);
	}

	public static String gainCurrentMonth1(int month) {
		// Pads single digits only, so 5 gives "05" and 11 gives "11".
		if (month < 10) {
			return "0" + month;
		}
		return month + "";
	}

	public static String gainCurrentYear() {
		return formatDateTime(new Date(), YYYY);
	}

	public static String gainCurrentMonth(int month) {
		// The current year followed by a zero-padded month, e.g. 3 gives the year plus "03".
		String time = formatDateTime(new Date(), YYYY);
		if (month < 10) {
			return time + "0" + month;
		}
		return time + month;

	}

	public static int getDayToMonth() {
		return Calendar.getInstance(Locale.CHINA).getActualMaximum(Calendar.DATE);
	}

	// 查询当前月有多少日
	public static int getDaysInMonth() {
		return Calendar.getInstance(Locale.CHINA).getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	// 查询传进的月有多少日
	public static int getDaysInMonth(String year, String month) {
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		// The day is set to 1 before the year and month so the current day cannot spill into the
		// next month; non-numeric strings throw NumberFormatException.
		calendar.set(Calendar.DATE, 1);
		calendar.set(Calendar.YEAR, Integer.parseInt(year));
		calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	// 查询上个月同期
	public static String getLastMonth(String date) {
		// Expects yyyyMM with the month taken from index 4 on. "201601" becomes "201512", and
		// months 02 through 09 go through the last branch, so "201605" becomes "201604".
		String year = date.substring(0, 4);
		String month = date.substring(4);

		if ("01".equals(month)) {
			return (Integer.parseInt(year) - 1) + "12";
		} else if ("10".equals(month)) {
			return year + "09";
		} else if ("11".equals(month)) {
			return year + "10";
		} else if ("12".equals(month)) {
			return year + "11";
		} else {
			return year + "0" + (Integer.parseInt(month) - 1);
		}

	}

	// 在这里判断传入的月份是否小于10月，如果小于10月在前面加0。
	public static String formatMonth(int month) {
		if (month < 10) {
			return "0" + month;
		}
		return month + "";
	}

	public static String formatDay(int day) {
		if (day < 10) {
			return "0" + day;
		}
		return day + "";
	}

	// 查询下个月同期
	public static String getNextMonth(String date) {
		// Same yyyyMM layout: "201612" becomes "201701", "201609" becomes "201610", and "201603"
		// becomes "201604".
		String year = date.substring(0, 4);
		String month = date.substring(4);

		if ("12".equals(month)) {
			return (Integer.parseInt(year) + 1) + "01";
		}
		if ("09".equals(month)) {
			return year + "10";
		}
		if ("10".equals(month) || "11".equals(month)) {
			return year + (Integer.parseInt(month) + 1);
		}

		return year + "0" + (Integer.parseInt(month) + 1);
	}

	/**
	 * 比较两个日期，startDate不晚于endDate时返回true
	 *
	 * @param startDate 比较日期1
	 * @param endDate   比较日期2
	 * @return
	 */
	public static boolean compareDate(Date startDate, Date endDate) {
		boolean startNotAfterEnd = false;
		try {
			String startText = formatDateTime(startDate, DF_YYYY_MM_DD_HH_MM_SS);
			String endText = formatDateTime(endDate, DF_YYYY_MM_DD_HH_MM_SS);
			// For four-digit years this pattern sorts as text in time order. Milliseconds are not
			// printed, so two dates within the same second compare as equal and give true; any
			// exception during formatting leaves the result false.
			if (startText.compareTo(endText) <= 0) {
				startNotAfterEnd = true;
			} else {
				startNotAfterEnd = false;
			}
		} catch (Exception e) {
			System.out.println("比较失败，原因：" + e.getMessage());
		}
		return startNotAfterEnd;
	}


	public static Date getSixHour() {
		Calendar lastDay = Calendar.getInstance();
		// 18:00:00 today in the device zone; the milliseconds keep the current value.
		lastDay.set(lastDay.HOUR_OF_DAY, 18);
		lastDay.set(lastDay.MINUTE, 0);
		lastDay.set(lastDay.SECOND, 0);
		return lastDay.getTime();
	}


	public static Date gethour() {
		Calendar lastDay = Calendar.getInstance();
		lastDay.set(lastDay.HOUR_OF_DAY, 8);
		lastDay.set(lastDay.MINUTE, 0);
		lastDay.set(lastDay.SECOND, 0);
		lastDay.set(Calendar.MILLISECOND, 0);
		// Moves the 08:00:00.000 time back one day; DAY_OF_YEAR arithmetic carries into the
		// previous year on January 1.
		lastDay.add(lastDay.DAY_OF_YEAR, -1);
		return lastDay.getTime();
	}

	/**
	 * 日期加上若干小时 Date date:原日期
	 * double sum: 增加的小时数 return insDate:新日期
	 *
	 */
	public static Date addDateTime(Date date, double sum) {
		Date insDate = date;
		// A null date or a negative sum returns the input unchanged. Fractional hours are allowed:
		// 1.5 adds 5,400,000 ms, and the cast to long truncates toward zero.
		if (date != null && !(sum < 0)) {
			insDate = new Date(date.getTime() + (long) (sum * 60.0 * 60 * 1000));
		}
		return insDate;
	}

	/**
	 * 日期减去若干小时 Date date:原日期
	 * double sum: 减去的小时数 return insDate:新日期
	 *
	 */
	public static Date subDateTime(Date date, double sum) {
		Date insDate = date;
		// Same guard as addDateTime, so passing a negative count does not add time.
		if (date != null && !(sum < 0)) {
			insDate = new Date(date.getTime() - (long) (sum * 60.0 * 60 * 1000));
		}
		return insDate;
	}

	public static long dateToStamp(String str) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = simpleDateFormat.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// A failed parse returns 0, which cannot be told apart from the epoch itself.
		long ts = date == null ? 0 : date.getTime();

		return ts;
	}

	public static long getTimeStamp(String time, String pattern) {
		if (time == null) {
			return 0;
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
		try {
			// Both null input and a parse failure return 0, so callers treat these as the epoch.
			return simpleDateFormat.parse(time).getTime();
		} catch (ParseException e) {
		}
		return 0;
	}

	public static boolean isToday(String dateStr) {
		if (dateStr == null) {
			return false;
		}
		String curDateString = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

		// Plain string equality against today in the device zone, so the input must be zero-padded
		// yyyy-MM-dd; "2016-8-5" never matches.
		if (dateStr.equals(curDateString)) {
			return true;
		}
		return false;
	}

	public static String getCurrentMonthString() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		return year + "-" + (month < 10 ? "0" + month : month + "");
	}

	public static int dayOfWeek(String dateTime) {
		int week = -1;
		SimpleDateFormat simpleDataFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date = simpleDataFormat.parse(dateTime);
			Calendar calendar = Calendar.getInstance(Locale.CHINESE);
			calendar.setTime(date);
			// Shifts Calendar's Sunday-first numbering to Monday = 1; Sunday comes out as 0 and
			// becomes 7. A parse failure leaves -1.
			week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
			if (week == 0) {
				week = 7;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return week;
	}

	// change the time format :yyyy-MM-dd HH-mm yy.MM.dd
	public static String formatTimeString(String timeStr, String outPutStr) {
		if (TextUtils.isEmpty(timeStr)) {
			return "";
		}

		String formatStr;

		// The input pattern is chosen by length alone. For 19 characters the parser stops after
		// the minutes and ignores the seconds. In the shorter patterns a year of more than two
		// digits is read literally, so "2016-08-15" with "yy-MM-dd" still gives 2016. Unparseable
		// input is returned unchanged.
		if (timeStr.length() == 16) { // 2016-08-15 15:15
			formatStr = "yyyy-MM-dd HH:mm";
		} else if (timeStr.length() == 19) {
			formatStr = "yy-MM-dd HH:mm";
		} else {
			formatStr = "yy-MM-dd";
		}

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(outPutStr);

		try {
			Date date = new SimpleDateFormat(formatStr).parse(timeStr);
			return simpleDateFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timeStr;
	}

	public static boolean isTimeBeforeCurrentMonth(String dateStr, String pattern) {
		Calendar calendar = Calendar.getInstance(Locale.CHINESE);
		calendar.setTime(new Date());
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		// getFirstDayInMonthTime gives "yyyy-MM-01 00:00:00", and parsing it with yyyy-MM-dd
		// ignores the trailing time, giving midnight of the 1st. An unparseable dateStr gives 0
		// and so counts as before the current month.
		return getTimeStamp(dateStr, pattern) < getTimeStamp(getFirstDayInMonthTime(year, month), DF_YYYY_MM_DD2);
	}


	/**
	 * 获取时间戳的年份
	 */
	public static int getYear(String dateStr, String pattern) {
		// An unparseable string gives timestamp 0, so the year is that of the epoch in the device
		// zone.
		long timeStamp = getTimeStamp(dateStr, pattern);
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.setTime(new Date(timeStamp));
		return calendar.get(Calendar.YEAR);
	}

	/**
	 * 获取时间戳的月份
	 */
	public static int getMonth(String dateStr, String pattern) {
		long timeStamp = getTimeStamp(dateStr, pattern);
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.setTime(new Date(timeStamp));
		return calendar.get(Calendar.MONTH) + 1;
	}

	/**
	 * 获取时间戳距当前的天数
	 */
	public static long getDurationDays(long time) {

		// Days are counted in whole UTC days since the epoch, not local days, and the absolute
		// value makes past and future times count alike.
		long nowDaysInMillis = new Date().getTime() / MILLIS_IN_DAY;
		long startDaysInMillis = time / MILLIS_IN_DAY;

		return Math.abs(nowDaysInMillis - startDaysInMillis);
	}

	public static long addHalfYear(long time) {
		LogUtils.getInstance().debug("初始时间-----" + formatDate(time, "yyyy-MM-dd"));
		Date date = new Date(time);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar.add clamps the day when the target month is shorter, so August 31 plus six
		// months gives the last day of February.
		calendar.add(Calendar.MONTH, 6);// 加6个月
		LogUtils.getInstance().debug("半年后时间-----" + formatDate(calendar.getTimeInMillis(), "yyyy-MM-dd"));
		return calendar.getTimeInMillis();
	}

	public static List<List<CalendarDayBean>> getWeekListInMonth(String time, String pattern) {
		// The input is reformatted with pattern as the output layout, and the result must start
		// with yyyy-MM for getCurrentMonthDays to read it; anything else yields null.
		String timeString = formatTimeString(time, pattern);

		List<CalendarDayBean> currentMonthDays = getCurrentMonthDays(timeString);
		if (currentMonthDays == null) {
			return null;
		}
		// 第一周中第一天之前的空位数
		int firstWeek = currentMonthDays.get(0).dayOfWeek - 1;
		int lastWeek = currentMonthDays.get(currentMonthDays.size() - 1).dayOfWeek;
		int diff = 7 - lastWeek;

		// Example: a 30-day month starting on Wednesday (3) has 2 leading gaps, and its last day
		// is a Thursday (4), leaving 3 trailing gaps, so numWeek = (30 + 2 + 3) / 7 = 5.
		int numWeek = (currentMonthDays.size() + firstWeek + diff) / 7;

		List<List<CalendarDayBean>> weekList = new ArrayList<>(numWeek);

		int firstIndex = 0;

		for (int i = 0; i < numWeek; i++) {
			if (i == 0) {
				// The first row runs to Sunday: for a Wednesday start it holds days 1 to 5, that
				// is indexes 0 to 4.
				firstIndex = 7 - currentMonthDays.get(0).dayOfWeek + 1;
				weekList.add(currentMonthDays.subList(0, firstIndex));
				continue;
			} else {
				// Later rows start at firstIndex plus whole weeks. Continuing the example, rows
				// begin at indexes 5, 12 and 19, and the last row takes everything from 26 to the
				// end. Each row is a subList view over the same list.
				int elTo = firstIndex + (i - 1) * 7;
				List<CalendarDayBean> sublist = currentMonthDays.subList(
						elTo,
						i == numWeek - 1 ? currentMonthDays.size() :
								elTo + 7);
				weekList.add(sublist);
			}
		}

		return weekList;
	}


	public static List<CalendarDayBean> getCurrentMonthDays(String time) {
		if (time == null || !time.contains("-")) {
			return null;
		}

		List<CalendarDayBean> days = new ArrayList<>();

		String[] split = time.split("-");
		String year = split[0];
		// The month text is copied unchanged into every bean and date, so "2016-9" gives dates
		// like "2016-9-01", which still parse with yyyy-MM-dd.
		String month = split[1];

		Calendar calendar = Calendar.getInstance(Locale.CHINESE);
		calendar.set(Calendar.YEAR, Integer.parseInt(year));
		calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
		// 设置为当月第一天
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// Day 1 is set before roll forces field computation, so a current day of 31 cannot spill
		// into the next month; rolling back one day wraps inside the month to its last day, and
		// getActualMaximum then reads that month.
		calendar.roll(Calendar.DATE, -1);
		// 获取某月最大天数
		int daysInMonth = calendar.getActualMaximum(calendar.DATE);

		for (int i = 0; i < daysInMonth; i++) {

			CalendarDayBean bean = new CalendarDayBean();

			String date = year + "-" + month + "-" +
					((i + 1 < 10) ? "0" + String.valueOf(i + 1) :
							String.valueOf(i + 1));
			bean.year = year;
			bean.month = month;
			bean.day = String.valueOf(i + 1);
			bean.date = date;
			// Each day is reparsed to get Monday = 1 through Sunday = 7.
			bean.dayOfWeek = dayOfWeek(date);
			days.add(bean);
		}
		return days;
	}


	/**
	 * 计算给定时间和当前时间的时间差（天）
	 * @param time 需要比较的时间
	 * @return 时间差（天）
	 */
	public static long calculateDaysDifference(String time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (!StringUtils.isEmpty(time)) {
			Date date = null;
			try {
				date = simpleDateFormat.parse(time);
				long diff = new Date().getTime() - date.getTime();
				return TimeUnit.MILLISECONDS.toDays(diff);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return -1;
	}


	public static class CalendarDayBean implements Serializable, Comparable {

		public String planId;
		public String year;
		public String month;
		public String day;
		public String date;
		public boolean status;
		/**
		 * Monday = 1 through Sunday = 7 as filled by getCurrentMonthDays, or -1 when the date did
		 * not parse.
		 */
		public int dayOfWeek;

		@Override
		public int compareTo(Object o) {
			if (o instanceof CalendarDayBean) {
				CalendarDayBean anotherDate = (CalendarDayBean) o;

				long timeStamp = 0;
				if (date != null) {
					timeStamp = getTimeStamp(date, DF_YYYY_MM_DD2);
				}

				long otherTimeStamp = 0;
				if (anotherDate.date != null) {
					otherTimeStamp = getTimeStamp(anotherDate.date, DF_YYYY_MM_DD2);
				}

				if (timeStamp > otherTimeStamp) {
					return 1;
				}

				if (timeStamp < otherTimeStamp) {
					return -1;
				}
				return 0;
			}
			return 1;
		}

		public CalendarDayBean(String date) {
			this.date = date;
		}

		public CalendarDayBean() {
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			CalendarDayBean that = (CalendarDayBean) o;
			// Two beans with null dates are equal only when they are the same instance, even
			// though both hash to -1.
			return date != null && that.date != null && date.equals(that.date);
		}

		@Override
		public int hashCode() {
			return date == null ? -1 : Objects.hash(date);
		}
	}


}
