/*
 * Turns a name into uppercase ASCII pinyin using a shared ICU transliterator that is created on
 * the first call.
 */
package com.valdatro.xibaojing.utils;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * 汉字转拼音：全拼、去掉空格、大写，如"张三" → "ZHANGSAN"；非汉字原样保留（字母转大写）。
 * 通讯录按它排序，并取首字母分组。空名字返回只含(char) 0的字符串，分组时据此跳过。
 */
public class PinYinUtil {

    private static Transliterator sTransliterator;

    public static synchronized String getPinyin(String str) {
        if (str == null || str.isEmpty()) {
            return String.valueOf((char) 0);
        }
        if (sTransliterator == null) {
            sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        // Han-Latin separates syllables with spaces, and these are removed: "张三" becomes "zhāng
        // sān", then "zhang san", then "ZHANGSAN".
        return sTransliterator.transliterate(str).replace(" ", "").toUpperCase(Locale.ROOT);
    }
}
