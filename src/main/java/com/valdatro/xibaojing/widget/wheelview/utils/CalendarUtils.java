/*
 * Date helpers built on java.util.Calendar and SimpleDateFormat, using the default time zone and
 * locale. Most methods are stateless conversions between year/month/day values, epoch milliseconds
 * and display strings, and they treat a week as Monday to Sunday. The stateful part is
 * getDataBoardReviseTime, which keeps a running step count in the static fields num and
 * isCurrentTimeType across calls and uses yearRange to reject moves more than about ten years from
 * the current year. getDayMapInCurrentMonth fills the static day-label arrays once and returns
 * them shared. Month arguments are 1-based in some methods and 0-based in others, so check each
 * one.
 */
package com.valdatro.xibaojing.widget.wheelview.utils;

import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {

    /**
     * Shared label arrays "1".."n", one per possible month length, filled once by
     * getDayMapInCurrentMonth. The same instances are returned to every caller, so writing into a
     * returned array changes it for all later callers.
     */
    public static String[] thirtyOne = new String[31];
    public static String[] thirty = new String[30];
    public static String[] twentyNine = new String[29];
    public static String[] twentyEight = new String[28];

    /**
     * Type codes for getDataBoardReviseTime and yearRange. Their switch statements use the
     * literals 120 to 123, so these fields must keep these values.
     */
    public static int isYear = 120;
    public static int isMonth = 121;
    public static int isDay = 122;
    public static int isWeek = 123;

    //当前类型,为上一次记录的类型 用于和即将要显示的 判断是否是同一类型,
    public static int isCurrentTimeType = isDay;
    //记录当前日期点击的次数,有可能同时点了 左右两边.
    public static int num = 0;

    /**
     * Set once the four label arrays are filled, so later calls skip the fill loop.
     */
    public static boolean isInit = false;

    /**
     * Returns the day-label array whose length equals the number of days in the month of date. For
     * example, a date in February of a leap year gives a maximum of 29 and returns twentyNine,
     * holding "1" to "29".
     */
    public static String[] getDayMapInCurrentMonth(Date date){
        int maxDay;

        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        // The formatted string is discarded. The call is kept because it loads date into the
        // formatter's internal calendar, which getCalendar() reads on the next line.
        format.format(date);
        maxDay = format.getCalendar().getActualMaximum(Calendar.DATE);

        if (!isInit) {
            // A single pass over 1 to 31 fills each array only up to its own length.
            for (int i = 1; i <= 31; i++) {
                if (thirty.length >= i) {
                    thirty[i - 1] = i + "";
                }
                if (twentyNine.length >= i) {
                    twentyNine[i - 1] = i + "";
                }
                if (twentyEight.length >= i) {
                    twentyEight[i - 1] = i + "";
                }
                if (thirtyOne.length >= i) {
                    thirtyOne[i - 1] = i + "";
                }
            }
            isInit = true;
        }

        if (thirtyOne.length == maxDay) {
            return thirtyOne;
        } else if (thirty.length == maxDay) {
            return thirty;
        } else if (twentyNine.length == maxDay) {
            return twentyNine;
        } else if (twentyEight.length == maxDay) {
            return twentyEight;
        }
        // Reached only when maxDay matches none of the four lengths. The caller then gets an empty
        // array, not null.
        return new String[]{};
    }

    /**
     * 根据年 月 获取对应的月份  天数
     */
    public static int getDaysInCurrentMonth(int year, int month) {
        // month is 1-based here, so 2 means February. The result comes from the lenient calendar,
        // so February 2024 gives 29.
        Calendar calendar = Calendar.getInstance();
        //使用set方法直接设置时间值
        calendar.set(Calendar.YEAR, year);
        // Here month is 1-based. The day of month is set to 1 first.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The day was set to 1 before the month so that a current day such as the 31st cannot roll
        // a shorter month forward when the fields are resolved.
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DATE);
    }

    /**
     * 获取当前系统时间的所在周的 星期一
     */
    public static String getMondayOfThisWeek() {
        SimpleDateFormat format = new SimpleDateFormat("M/d");
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Subtracting one and mapping Sunday to
        // 7 gives Monday = 1 through Sunday = 7. On a Wednesday the value is 3, so adding -3 + 1 =
        // -2 days lands on Monday.
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0) {
            day_of_week = 7;
        }
        c.add(Calendar.DATE, -day_of_week + 1);
        return format.format(c.getTime());
    }

    /**
     * 根据传入的时间 获取该时间所在周的 星期一
     */
    public static String getMondayOfThisWeek(Calendar c) {
        SimpleDateFormat format = new SimpleDateFormat("M/d");
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0) {
            day_of_week = 7;
        }
        c.add(Calendar.DATE, -day_of_week + 1);
        return format.format(c.getTime());
    }


    /**
     * 根据传入时间获取今天所在周 周一的 时间戳
     */
    public static Long getMondayOfThisWeekTimeStamp(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DATE, day);

        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0) {
            day_of_week = 7;
        }
        c.add(Calendar.DATE, -day_of_week + 1);
        LogUtils.getInstance().error("当前周一的时间戳-----------------》" + c.getTime().getTime());
        return c.getTime().getTime();
    }


    /**
     * 获取当前系统时间的所在周的 星期日
     */
    public static String getSundayOfThisWeek() {
        SimpleDateFormat format = new SimpleDateFormat("M/d");
        Calendar c = Calendar.getInstance();
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0) {
            day_of_week = 7;
        }
        // Adding -day_of_week + 7 days reaches the Sunday that ends the week. A Sunday itself
        // gives 7, so it moves 0 days. A Wednesday gives 3, so it moves forward 4 days.
        c.add(Calendar.DATE, -day_of_week + 7);
        return format.format(c.getTime());
    }


    /**
     * 根据传入的时间 获取该时间所在周的 星期日
     */
    public static String getSundayOfThisWeek(Calendar c) {
        SimpleDateFormat format = new SimpleDateFormat("M/d");
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0) {
            day_of_week = 7;
        }
        c.add(Calendar.DATE, -day_of_week + 7);
        return format.format(c.getTime());
    }

    /**
     * 根据传入时间获取今天所在周 周日的 时间戳
     */
    public static Long getSundayOfThisWeekTimeStamp(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DATE, day);

        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0) {
            day_of_week = 7;
        }
        c.add(Calendar.DATE, -day_of_week + 7);
        LogUtils.getInstance().error("当前周日的时间戳-----------------》" + c.getTime().getTime());
        return c.getTime().getTime();
    }


    /**
     * 根据传入的时间 获取该时间所在周的 星期日 的时间 格式只要 d格式 来判断是否 是1号
     */
    public static int getSundayOfThisWeekForInt(Calendar c) {
        SimpleDateFormat format = new SimpleDateFormat("d");
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0) {
            day_of_week = 7;
        }
        c.add(Calendar.DATE, -day_of_week + 7);
        return Integer.valueOf(format.format(c.getTime()));
    }


    /**
     * 获取当前周 是 第几周
     */
    public static int getWeek() {
        //若本年1月1日为周日, Calendar 算出的周数需要加一
        if (currentYearIsSunDay()) {
            // This week number is the one Calendar reports, so it depends on the locale's
            // first-day-of-week rules.
            return Calendar.getInstance().get(Calendar.WEEK_OF_YEAR) + 1;
        } else {
            return Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
        }
    }

    /**
     * 判断当前年的第一天是否为周日
     * (1月1日所在周的周日为1号 即1月1日就是周日)
     */
    private static boolean currentYearIsSunDay() {
        // Works on a fresh calendar moved to January 1 of the current year. Because
        // getSundayOfThisWeekForInt mutates its argument, nothing else shares this instance.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        //第一个月 月1号
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        //设置完成 当前的初始时间为这一年的DateTime
        if (getSundayOfThisWeekForInt(calendar) == 1) {
            return true;
        }
        return false;
    }


    /**
     * 格式化月份 加value
     * 0月需要加1
     */
    public static String addZeroPreMonth(int month) {
        // Turns a 0-based month into its 1-based text without padding. For example, 0 gives "1"
        // and 11 gives "12".
        return new StringBuffer().append(month + 1).toString();

    }

    /**
     * 整数月份 加value
     * 0月需要加1
     */
    public static Integer addZeroPreIntMonth(int month) {
        return month + 1;
    }

    /**
     * 获取此年第一天的时间戳
     */
    public static Long getThisYearTimeStamp(int year) {
        // Only the year, month and day are reset. The hour, minute, second and millisecond keep
        // the current clock time, so the result is not midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        //第一个月 月1号
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        //设置完成 当前的初始时间为这一年的DateTime

        return calendar.getTime().getTime();
    }

    /**
     * 获取此月第一天的 时间戳
     */
    public static Long getThisYearMonthTimeStamp(int year, int month) {
        // month is 1-based here, and the time of day keeps the current clock time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        //月份从0开始 设置为该月1号
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime().getTime();
    }

    /**
     * 获取指定年月日的 时间戳
     */
    public static Long getThisYearMonthDayTimeStamp(int year, int month, int day) {
        // month is 1-based here, and the time of day is not cleared. Use
        // getThisYearMonthDayTimeStampNew when a midnight value is needed.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        //月份从0开始
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        return calendar.getTime().getTime();
    }


    /**
     * 获取指定年月日零点(秒为0)的 时间戳
     */
    public static Long getThisYearMonthDayTimeStampNew(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        //月份从0开始
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // Hour, minute, second and milliseconds are cleared.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime().getTime();
    }

    /**
     * 获取当前日期零点的时间戳
     */
    public static Long getThisYearMonthDayTimeStampNew() {
        // Gives midnight of today in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime().getTime();
    }

    /**
     * 格式化日期 月日补零 例如 : 2020-1-5 变为 2020-01-05
     */
    public static String formatDateAddProZero(String time) {
        StringBuilder builder = new StringBuilder();
        // With one part, the input is returned unchanged; an empty string also takes this path.
        // With two parts, only the second is padded, so "2020-3" becomes "2020-03". With three or
        // more, the second and third are padded and any parts after them are dropped. A
        // non-numeric month or day part makes Integer.valueOf throw NumberFormatException.
        String[] split = time.split("-");
        if (split.length == 1) {
            return builder.append(time).toString();
        } else if (split.length == 2) {
            builder.append(split[0]);
            if (Integer.valueOf(split[1]) < 10) {
                builder.append("-").append("0").append(split[1]);
            } else {
                builder.append("-").append(split[1]);
            }
            return builder.toString();
        } else {
            builder.append(split[0]);
            if (Integer.valueOf(split[1]) < 10) {
                builder.append("-").append("0").append(split[1]);
            } else {
                builder.append("-").append(split[1]);
            }
            if (Integer.valueOf(split[2]) < 10) {
                builder.append("-").append("0").append(split[2]);
            } else {
                builder.append("-").append(split[2]);
            }
            return builder.toString();
        }
    }

    /**
     * 计算当前给出的月份一共有多少天?
     * month 从0开始, 超出范围返回0
     */
    public static int getAllDayInThisYearMonth(int year, int month) {
        // month is 0-based. Any value outside 0 to 11 falls to the default branch and leaves day
        // at 0.
        int day = 0;
        int mouth = month + 1;
        boolean isLeapYear = false;
        // Uses the Gregorian leap rule. Year 2000 is a leap year, giving 29 days for month 1,
        // while 1900 is not, giving 28.
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            isLeapYear = true;
        }

        for (int i = 1; i <= 12; i++) {
            switch (mouth) {
                case 1:
                    day = 31;
                    break;
                case 2:
                    day = isLeapYear ? 29 : 28;
                    break;
                case 3:
                    day = 31;
                    break;
                case 4:
                    day = 30;
                    break;
                case 5:
                    day = 31;
                    break;
                case 6:
                    day = 30;
                    break;
                case 7:
                    day = 31;
                    break;
                case 8:
                    day = 31;
                    break;
                case 9:
                    day = 30;
                    break;
                case 10:
                    day = 31;
                    break;
                case 11:
                    day = 30;
                    break;
                case 12:
                    day = 31;
                    break;
                default:
                    break;
            }
        }
        return day;

    }

    public static int getCurrentYear() {
        //get 当前系统时间
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 获取时间戳对应的 日
     */
    public static int getDayInTimeStamp(Long times) {
        // The formatted string is not used. The day of month comes from a Calendar in the default
        // time zone.
        SimpleDateFormat sdff = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
        sdff.format(times);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(times));
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static String getHourMinuteInTimeStamp(Long timeStamp) {
        // DateFormat.format accepts a Number and reads it as epoch milliseconds. The same holds
        // for the other formatters below.
        return new SimpleDateFormat("HH:mm").format(timeStamp);
    }

    public static String getYearMonthDayInTimeStamp(Long timeStamp) {
        return new SimpleDateFormat("yyyy/M/d").format(timeStamp);
    }

    public static String getYearInTimeStamp(Long timeStamp) {
        return new SimpleDateFormat("yyyy").format(timeStamp);
    }

    public static String getYearMonthDayInTimeStampForDayReport(Long timeStamp) {
        return new SimpleDateFormat("yyyy-MM-dd").format(timeStamp);
    }

    public static String getYearMonthDayInTimeStampByOrderList(Long timeStamp) {
        // The fields are joined with no separators and no padding.
        return new SimpleDateFormat("yyyyMd").format(timeStamp);
    }

    public static String getMonthDayInTimeStamp(Long timeStamp) {
        return new SimpleDateFormat("M/d").format(timeStamp);
    }

    /**
     * 获取时间戳对应的 月份
     *
     * @param times 时间戳
     */
    public static int getMonthInTimeStamp(Long times) {
        SimpleDateFormat sdff = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
        sdff.format(times);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(times));
        // Calendar.MONTH is 0-based, so one is added to return 1 to 12.
        int month = calendar.get(Calendar.MONTH);
        return month + 1;
    }

    /**
     * 获取年月日时分 的时间格式
     */
    public static String getTimeDotInTimeStamp(Long timeStamp) {
        return new SimpleDateFormat("yyyy/M/d HH:mm").format(timeStamp);
    }

    /**
     * 获取年月日时分秒 的时间格式
     */
    public static String getTimeSecondInTimeStamp(Long timeStamp) {
        return new SimpleDateFormat("yyyy/M/d HH:mm:ss").format(timeStamp);
    }

    /**
     * 判断两个时间戳是否是同一天 //特别注意 请判断 后台返回的时间 和 你当前的时间的格式
     */
    public static boolean judgeIsSameDayByTwoTimeStamp(Long timeStamp, Long timeStamp2) {
        // Both timestamps are compared as "yyyy/M/d" strings in the device's default time zone, so
        // two instants on the same UTC day can still differ.
        String one = getYearMonthDayInTimeStamp(timeStamp);
        String two = getYearMonthDayInTimeStamp(timeStamp2);
        return one.equals(two);
    }

    /**
     * Steps a date from a base by a running offset and returns its display text. A year, month or
     * day of -1 keeps today's value, and month is 0-based. Each call adds updates to num while
     * type stays the same, and resets num to updates when type changes. The offset is therefore
     * the total of all steps since the last type switch, not just this call's step.
     */
    public static String getDataBoardReviseTime(int type, int updates, int year, int month, int day) {
        //判断 当前是否已经切换了类型
        if (isCurrentTimeType == type) {
            num = num + updates;
        } else {
            //重新切换了类型 num 应该重新计0,然后根据此时的数字进行加减
            num = 0 + updates;
        }
        isCurrentTimeType = type;

        Calendar c = Calendar.getInstance();

        if (type == isMonth && day == -1) {
            // In month mode without a day, the day is set to 1 before the month so that later
            // month moves cannot roll over from a day such as the 31st.
            c.set(Calendar.DATE, 1);
        }
        if (year != -1) {
            c.set(Calendar.YEAR, year);
        }
        if (month != -1) {
            c.set(Calendar.MONTH, month);
        }
        if (day != -1) {
            c.set(Calendar.DATE, day);
        }


        LogUtils.getInstance().error("num :" + num);

        // The case labels are the literal values of isYear, isMonth, isDay and isWeek.
        switch (type) {
            case 120:
                c.add(Calendar.YEAR, num);

                // When the moved date falls outside the allowed range, this call's step is undone
                // in both num and c. The date then stays where the previous call left it.
                if (yearRange(type, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE))) {
                    num = num - updates;
                    c.add(Calendar.YEAR, -updates);
                }

                return c.get(Calendar.YEAR) + "";
            case 121:
                c.add(Calendar.MONTH, num);

                if (yearRange(type, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE))) {
                    num = num - updates;
                    c.add(Calendar.MONTH, -updates);
                }

                // Month mode returns "yyyy/M" with no padding, for example "2024/3".
                return c.get(Calendar.YEAR) + "/" + addZeroPreMonth(c.get(Calendar.MONTH));
            case 122:
                // Day mode returns "yyyy/M/d" with no padding. With num at 2 and updates 1 in day
                // mode, the result is today's date plus three days.
                c.add(Calendar.DATE, num);

                if (yearRange(type, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE))) {
                    num = num - updates;
                    c.add(Calendar.DATE, -updates);
                }

                return c.get(Calendar.YEAR) + "/" + addZeroPreMonth(c.get(Calendar.MONTH)) + "/" + c.get(Calendar.DATE);
            case 123:
                c.add(Calendar.DATE, num * 7);

                // This call moves c itself to the Sunday of its week. The rollback on the next
                // lines then keeps c on a Sunday.
                String sunDataMonth = CalendarUtils.getSundayOfThisWeek(c);
                // In the "M/d" string, part 0 is the month and part 1 is the day. The month is
                // reduced by one because yearRange expects 0-based months.
                String sunDateDay = sunDataMonth.split("/")[0]; // 1/6
                //注意索引 减一 月份应该应该加 当前时间减一的才是真实的月份
                if (yearRange(type, c.get(Calendar.YEAR), Integer.valueOf(sunDateDay) - 1, Integer.valueOf(sunDataMonth.split("/")[1]))) {
                    num = num - updates;
                    c.add(Calendar.DATE, -updates * 7);
                }
                // The year is read before the two calls below move c to Monday and back to Sunday,
                // so it is the Sunday's year. The text has the form year/M/d-M/d.
                return c.get(Calendar.YEAR) + "/" + getMondayOfThisWeek(c) + "-" + getSundayOfThisWeek(c);
            default:
                return "";
        }
    }


    /**
     * 判断当前 切换的时间比例是否过大
     */
    public static boolean yearRange(int type, int year, int month, int day) {
        // Returns true, and shows a toast, when the date is too far from the current calendar
        // year; otherwise it returns false. The upper bound is more than ten years ahead. In
        // month, day and week mode the lower bound also requires month >= 11, and in day and week
        // mode it further requires day >= 31. Unknown type codes always return false.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        switch (type) {
            case 120:
                if (year > currentYear + 10) {
                    ToastUtils.showToast(MyApplication.getContext(), "十年之后我们还是朋友");
                    return true;
                } else if (year < currentYear - 10) {
                    ToastUtils.showToast(MyApplication.getContext(), "十年之前,我很想和你成为朋友");
                    return true;
                }
                break;
            case 121:
                if (year > currentYear + 10 && month >= 0) {
                    ToastUtils.showToast(MyApplication.getContext(), "十年之后我们还是朋友");
                    return true;
                } else if (year < currentYear - 10 && month >= 11) {
                    ToastUtils.showToast(MyApplication.getContext(), "十年之前,我很想和你成为朋友");
                    return true;
                }
                break;
            case 122:
                if (year > currentYear + 10 && month >= 0 && day >= 0) {
                    ToastUtils.showToast(MyApplication.getContext(), "十年之后我们还是朋友");
                    return true;
                } else if (year < currentYear - 10 && month >= 11 && day >= 31) {
                    ToastUtils.showToast(MyApplication.getContext(), "十年之前,我很想和你成为朋友");
                    return true;
                }
                break;
            case 123:
                if (year > currentYear + 10 && month >= 0 && day >= 0) {
                    ToastUtils.showToast(MyApplication.getContext(), "十年之后我们还是朋友");
                    return true;
                } else if (year < currentYear - 10 && month >= 11 && day >= 31) {
                    ToastUtils.showToast(MyApplication.getContext(), "十年之前,我很想和你成为朋友");
                    return true;
                }
                break;
        }
        return false;
    }


}
