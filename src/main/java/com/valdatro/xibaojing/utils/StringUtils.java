/*
 * Collects static string helpers: regex validation of input, masking of phone numbers, formatting
 * of durations, amounts and counts, Chinese numerals, and two click throttles. Each throttle keeps
 * its last accepted click time in a static field, so every caller of one throttle method shares a
 * single timer.
 */
package com.valdatro.xibaojing.utils;

import com.valdatro.xibaojing.global.MyApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * 字符串相关工具
 */
public class StringUtils {

    /**
     * 两次点击间隔（毫秒）
     */
    private static final long DOUBLE_CLICK_INTERVAL = 500;
    private static final long DOUBLE_CLICK_INTERVAL_NEW = 1000;

    /**
     * The two throttles keep separate timestamps, so a click accepted by isDoubleClick does not
     * block isDoubleClickNew. Both start at zero, so the first call is always accepted.
     */
    private static long lastClickTime;
    private static long lastClickTimeNew;

    /**
     * 体质类型编号1-9对应的名称
     */
    private static final String[] PHYSIQUE_NAMES = {"气虚型", "阳虚型", "阴虚型", "痰湿型", "湿热型",
            "血瘀型", "气郁型", "特禀型", "平和型"};

    private static final String[] CHINESE_NUMBERS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * 手机号：1开头的11位数字
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 密码：6-20位，由数字和字母组成
     */
    private static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,20}$");

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static String getString(int resId) {
        return MyApplication.getContext().getString(resId);
    }

    /**
     * 防止重复点击：距上次点击不足500毫秒返回true
     */
    public static boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        // Only an accepted click updates the timestamp, so rapid taps stay blocked until 500 ms
        // after the last accepted click, not after the last tap.
        if (time - lastClickTime < DOUBLE_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 防止重复点击：距上次点击不足1秒返回true
     */
    public static boolean isDoubleClickNew() {
        long time = System.currentTimeMillis();
        if (time - lastClickTimeNew < DOUBLE_CLICK_INTERVAL_NEW) {
            return true;
        }
        lastClickTimeNew = time;
        return false;
    }

    public static boolean isMobileNumber(String mobile) {
        return mobile != null && MOBILE_PATTERN.matcher(mobile).matches();
    }

    public static boolean isPassword(String password) {
        return password != null && PASSWORD_PATTERN.matcher(password).matches();
    }

    /**
     * 手机号中间四位隐藏：13812345678 → 138****5678；不是11位的原样返回
     */
    public static String formatMobile(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * 去掉+86/86国家区号后再隐藏中间四位
     */
    public static String formatMobileHideAreaCode(String mobile) {
        if (mobile == null) {
            return null;
        }
        String number = mobile.trim();
        // "+86" is removed whatever the length, but "86" only when the whole string is 13
        // characters: 8613812345678 becomes 13812345678 and then 138****5678.
        if (number.startsWith("+86")) {
            number = number.substring(3);
        } else if (number.startsWith("86") && number.length() == 13) {
            number = number.substring(2);
        }
        return formatMobile(number);
    }

    /**
     * 体质类型编号转名称，如"1"→"气虚型"；不认识的编号原样返回
     */
    public static String formatPhysique(String type) {
        // The regex admits only a single digit from 1 to 9, so indexing with the value minus one
        // stays within the nine names.
        if (type != null && type.matches("[1-9]")) {
            return PHYSIQUE_NAMES[Integer.parseInt(type) - 1];
        }
        return type;
    }

    /**
     * 通话时长（秒）转文字，如125 → 2分5秒，3725 → 1小时2分5秒
     */
    public static String formatTalkTime(Long seconds) {
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        // Minutes are printed even when they are zero once hours are present, so 3605 gives
        // 1小时0分5秒.
        if (hour > 0) {
            return hour + "小时" + minute + "分" + second + "秒";
        }
        if (minute > 0) {
            return minute + "分" + second + "秒";
        }
        return second + "秒";
    }

    /**
     * 金额显示，保留两位小数，如1234.5 → 1234.50
     */
    public static String getNewShowPrice(Number price) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        // Building the BigDecimal from toString keeps the printed decimal value, so 2.675 rounds
        // half up to 2.68 and is not affected by the binary double representation.
        return format.format(new BigDecimal(price.toString()));
    }

    /**
     * 客流（人数）显示，取整，如12.0 → 12
     */
    public static String getCustomerTraffic(Number traffic) {
        // Half-up rounding turns 12.5 into 13.
        DecimalFormat format = new DecimalFormat("0");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(new BigDecimal(traffic.toString()));
    }

    /**
     * 输入框里的金额：去掉多余的0，如100.0 → 100，12.50 → 12.5；null返回空串
     */
    public static String doubleToString(Double value) {
        if (value == null) {
            return "";
        }
        // stripTrailingZeros turns 100.0 into 1E+2, and toPlainString prints it back as 100
        // without the exponent.
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * 数字转中文（0-99），如1 → 一，10 → 十，21 → 二十一
     */
    public static String getNumInChinese(int num) {
        if (num < 10) {
            return CHINESE_NUMBERS[num];
        }
        int tens = num / 10;
        int units = num % 10;
        // The leading 一 is dropped for 10 to 19 and the trailing 零 for round tens: 10 → 十, 15 →
        // 十五, 30 → 三十.
        return (tens == 1 ? "" : CHINESE_NUMBERS[tens]) + "十" + (units == 0 ? "" : CHINESE_NUMBERS[units]);
    }
}
