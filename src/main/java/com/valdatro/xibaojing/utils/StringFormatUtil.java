/*
 * Colours the first occurrence of one substring within a text using a foreground colour span.
 * fillColor must run before getResult, which otherwise returns null. If the substring is absent,
 * the text comes back without colour.
 */
package com.valdatro.xibaojing.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

/**
 * 给整段文字中的一段（第一次出现处）上色：
 * new StringFormatUtil(context, 整段文字, 要上色的文字, 颜色资源).fillColor().getResult()
 */
public class StringFormatUtil {

    private final Context context;
    private final String wholeStr;
    private final String highlightStr;
    private final int colorRes;
    private SpannableStringBuilder result;

    public StringFormatUtil(Context context, String wholeStr, String highlightStr, int colorRes) {
        this.context = context;
        this.wholeStr = wholeStr;
        this.highlightStr = highlightStr;
        this.colorRes = colorRes;
    }

    public StringFormatUtil fillColor() {
        result = new SpannableStringBuilder(wholeStr);
        // indexOf finds only the first match: highlighting "5" in "5 of 15" colours only index 0
        // to 1.
        int start = wholeStr.indexOf(highlightStr);
        if (start >= 0) {
            // ContextCompat resolves the colour resource to an ARGB int, and
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge uncoloured.
            result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start,
                    start + highlightStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder getResult() {
        return result;
    }
}
