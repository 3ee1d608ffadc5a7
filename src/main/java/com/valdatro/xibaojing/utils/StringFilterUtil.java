/*
 * Inserts thousands commas into the integer part of a comma-free amount string and stores that
 * input in shared static state.
 */
package com.valdatro.xibaojing.utils;

import android.widget.EditText;

/**
 * 金额输入框加千分位逗号
 */
public class StringFilterUtil {

    /**
     * 最近一次加逗号前的输入（不含逗号）。输入框setText后监听会再次触发，与它相同就不再处理
     */
    public static String touzi_ed_values22 = "";

    /**
     * 整数部分每三位加逗号，小数部分不变，如 1234567.89 → 1,234,567.89
     *
     * @param str      不含逗号的输入
     * @param editText 输入框
     */
    public static String addComma(String str, EditText editText) {
        touzi_ed_values22 = str;
        int dot = str.indexOf(".");
        String integer = dot >= 0 ? str.substring(0, dot) : str;
        String decimal = dot >= 0 ? str.substring(dot) : "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < integer.length(); i++) {
            // A comma goes before each digit whose count of remaining digits is a multiple of
            // three: for 1234567 (length 7) that is before index 1 (6 left) and index 4 (3 left).
            if (i > 0 && (integer.length() - i) % 3 == 0) {
                sb.append(",");
            }
            sb.append(integer.charAt(i));
        }
        return sb + decimal;
    }
}
