/*
 * Formats doubles as display strings, rounding half-up through BigDecimal.
 */
package com.valdatro.xibaojing.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 小数显示
 */
public class DoubleUtils {

    /**
     * 最多两位小数，去掉末尾的0，如3.0 → 3，2.50 → 2.5，1.256 → 1.26
     */
    public static String D2S_2f(double value) {
        // BigDecimal.valueOf uses the double's shortest decimal string, so 2.675 rounds to 2.68.
        // toPlainString turns the "1E+2" that stripTrailingZeros makes from 100.0 back into "100".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 保留两位小数，如12.5 → 12.50
     */
    public static String round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 取整，如12.5 → 13
     */
    public static String roundZero(double value) {
        // HALF_UP rounds halves away from zero, so -12.5 gives "-13".
        return BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }
}
