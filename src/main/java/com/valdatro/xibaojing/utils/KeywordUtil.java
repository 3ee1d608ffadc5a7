/*
 * Colours keyword matches case-insensitively. The string form splits the keywords and passes the
 * pieces to the array form, which marks every match of each piece.
 */
package com.valdatro.xibaojing.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 搜索结果/说明文字中的关键字变色。关键字可以是多个，用逗号或顿号分隔；英文不区分大小写
 */
public class KeywordUtil {

    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        if (StringUtils.isEmpty(text) || StringUtils.isEmpty(keyword)) {
            return new SpannableString(text);
        }
        // Splits on the ASCII comma, the full-width comma and the enumeration comma, so "血压,血糖、心率"
        // gives three keywords; empty pieces from doubled separators are skipped below.
        return matcherSearchTitle(color, text, keyword.split("[,，、]"));
    }

    /**
     * 多个关键字（如健康指导中要突出的词）逐个变色
     */
    public static SpannableString matcherSearchTitle(int color, String text, String[] keywords) {
        SpannableString spannable = new SpannableString(text);
        if (StringUtils.isEmpty(text) || keywords == null) {
            return spannable;
        }
        for (String word : keywords) {
            if (StringUtils.isEmpty(word)) {
                continue;
            }
            // Pattern.quote makes the word match literally, so "a.b" or "(x)" are not read as
            // regex syntax. find continues after each match, so matches never overlap.
            Matcher matcher = Pattern.compile(Pattern.quote(word), Pattern.CASE_INSENSITIVE).matcher(text);
            while (matcher.find()) {
                spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
