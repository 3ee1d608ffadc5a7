/*
 * Every public overload routes through format and differs only in the scale and in how the input
 * becomes a BigDecimal. The overloads with the New prefix behave exactly like their counterparts.
 */
package com.valdatro.xibaojing.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字格式化：保留0/1/2/4位小数，四舍五入，不加千分位（结果还会被Float解析）。
 * 如 FormatNumberFor2(1234.5) → "1234.50"，FormatNumberFor0(12.5) → "13"。
 */
public class FormatNumberUtils {

    private static String format(BigDecimal number, int scale) {
        // setScale pads with zeros and toPlainString never uses exponent notation, so 3 at scale 2
        // gives "3.00".
        return number.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String FormatNumberFor0(BigDecimal number) {
        return format(number, 0);
    }

    public static String FormatNumberFor0(double number) {
        // valueOf goes through Double.toString, so 0.1 stays 0.1 instead of the long binary
        // expansion that new BigDecimal(double) would produce.
        return format(BigDecimal.valueOf(number), 0);
    }

    public static String FormatNumberFor1(BigDecimal number) {
        return format(number, 1);
    }

    public static String FormatNumberFor1(double number) {
        return format(BigDecimal.valueOf(number), 1);
    }

    public static String FormatNumberFor2(BigDecimal number) {
        return format(number, 2);
    }

    public static String FormatNumberFor2(double number) {
        return format(BigDecimal.valueOf(number), 2);
    }

    public static String NewFormatNumberFor0(String number) {
        // The string is parsed exactly; text that is not a decimal number, such as "12a" or "",
        // throws NumberFormatException.
        return format(new BigDecimal(number), 0);
    }

    public static String NewFormatNumberFor1(BigDecimal number) {
        return format(number, 1);
    }

    public static String NewFormatNumberFor1(double number) {
        return format(BigDecimal.valueOf(number), 1);
    }

    public static String NewFormatNumberFor2(BigDecimal number) {
        return format(number, 2);
    }

    public static String NewFormatNumberFor2(double number) {
        return format(BigDecimal.valueOf(number), 2);
    }

    public static String NewFormatNumberFor2(String number) {
        return format(new BigDecimal(number), 2);
    }

    public static String NewFormatNumberFor4(BigDecimal number) {
        return format(number, 4);
    }
}
