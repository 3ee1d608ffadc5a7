/*
 * Colours every occurrence of each non-empty keyword in the text, matching case exactly.
 */
package com.valdatro.xibaojing.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 文字中的关键字（一个或多个，每一处）用指定颜色显示
 */
public class HighLightKeyWordUtil {

    public static SpannableString getHighLightKeyWord(int color, String text, String... keywords) {
        SpannableString spannable = new SpannableString(text);
        for (String keyword : keywords) {
            // An empty keyword has to be skipped, because indexOf("") would keep matching at the
            // same index and the loop would never end.
            if (StringUtils.isEmpty(keyword)) {
                continue;
            }
            int index = text.indexOf(keyword);
            while (index >= 0) {
                spannable.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the end of each match, so matches never overlap: in
                // "aaa" the keyword "aa" colours only the first two characters.
                index = text.indexOf(keyword, index + keyword.length());
            }
        }
        return spannable;
    }
}
