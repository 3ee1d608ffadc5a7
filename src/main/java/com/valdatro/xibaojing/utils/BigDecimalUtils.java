/*
 * Static helpers for numeric strings: add, mul and divide parse both strings into BigDecimal. The
 * text helpers parse to double and format with DecimalFormat, cutting extra digits toward zero,
 * each with its own result for null input.
 */
package com.valdatro.xibaojing.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class BigDecimalUtils {

    //加法操作
    public static BigDecimal add(String left, String right) {
        // Parsing is exact, so "0.1" plus "0.2" gives 0.3. A null string throws
        // NullPointerException and a non-numeric one throws NumberFormatException.
        BigDecimal b1 = new BigDecimal(left);
        BigDecimal b2 = new BigDecimal(right);

        return b1.add(b2);
    }

    //乘法操作
    public static BigDecimal mul(String left, String right) {
        BigDecimal b1 = new BigDecimal(left);
        BigDecimal b2 = new BigDecimal(right);
        // The product's scale is the sum of both scales, e.g. "1.5" times "2.25" gives 3.375.
        return b1.multiply(b2);//两个BigDecimal 乘   b1乘b2

    }

    /**
     * Null yields the placeholder "- -". Otherwise the value gets two decimals with grouping, cut
     * rather than rounded, so "1234.567" becomes "1,234.56". Separators follow the default locale.
     */
    public static String getMoneyText(String src) {
        if (src == null)
            return "- -";
        DecimalFormat df = new DecimalFormat("#,##0.00");
        df.setRoundingMode(RoundingMode.DOWN);

        return df.format(Double.valueOf(src));
    }

    public static String getMoneyText2(String src) {
        if (src == null)
            return "0.00";
        DecimalFormat df = new DecimalFormat("#,##0.00");
        df.setRoundingMode(RoundingMode.DOWN);

        return df.format(Double.valueOf(src));
    }

    /**
     * One decimal with grouping, truncated: "1234.56" gives "1,234.5", and null gives "0.0".
     */
    public static String getCustomerText(String src) {
        if (src == null)
            return "0.0";
        DecimalFormat df = new DecimalFormat("#,##0.0");
        df.setRoundingMode(RoundingMode.DOWN);

        return df.format(Double.valueOf(src));
    }

    public static String getCustomerNum(String src) {
        if (src == null)
            return "0.0";
        // This pattern has no grouping, so "1234.56" gives "1234.5".
        DecimalFormat df = new DecimalFormat("#0.0");
        df.setRoundingMode(RoundingMode.DOWN);

        return df.format(Double.valueOf(src));
    }

    public static float divide(String left, String right) {
        BigDecimal b1 = new BigDecimal(left);
        BigDecimal b2 = new BigDecimal(right);
        // The quotient keeps the scale of left, so divide("7","2") truncates to 3 and returns
        // 3.0f, while divide("7.0","2") returns 3.5f. A zero right throws ArithmeticException.
        return b1.divide(b2, RoundingMode.DOWN).floatValue();     //两个相除
    }
}
