/*
 * Rejects an edit whenever the text it would produce is not a plain non-negative decimal within
 * the digit and value limits.
 */
package com.valdatro.xibaojing.widget.edittext;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 数字输入限制：小数位数不超过decimals，数值不超过max，超出时这次输入不生效。
 */
public class DecimalsInputFilter implements InputFilter {
    private final double max;
    private final int decimals;

    public DecimalsInputFilter(double max, int decimals) {
        this.max = max;
        this.decimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the full text as it would be after the edit: the kept prefix, the inserted part,
        // then the kept suffix.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // 只允许数字和小数点
        if (!result.matches("[0-9.]*")) {
            // Returning an empty string drops the inserted text, while returning null lets the
            // edit through unchanged.
            return "";
        }
        // 以小数点开头时不允许
        if (result.startsWith(".")) {
            return "";
        }
        int dot = result.indexOf('.');
        if (dot >= 0) {
            // With decimals 2, "3.14" passes but "3.141" is refused. A second dot is also refused,
            // as is any dot when decimals is 0 or less.
            if (decimals <= 0 || result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > decimals) {
                return "";
            }
        }
        try {
            // "12." parses as 12, so a trailing dot is accepted as long as the whole part is
            // within max.
            if (Double.parseDouble(result) > max) {
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }
}
