/*
 * Converts Chinese characters to lowercase pinyin one character at a time with an ICU
 * transliterator, keeping either the full syllable or its first letter, and copies every other
 * character unchanged.
 */
package com.valdatro.xibaojing.utils;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * 汉字转拼音（小写）：全拼如"喜报" → "xibao"，或每个字的首字母如"喜报" → "xb"；非汉字原样保留
 */
public class CnToCharUntil {

    /**
     * Created on the first call. Because getSpell is synchronized, it is built only once and is
     * never used by two threads at the same time.
     */
    private static Transliterator sTransliterator;

    /**
     * @param str  原文
     * @param full true 全拼；false 只取每个汉字拼音的首字母
     */
    public static synchronized String getSpell(String str, boolean full) {
        if (sTransliterator == null) {
            sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Only HAN-script characters are transliterated; Latin-ASCII strips tone marks, so
            // "bào" becomes "bao" before lowercasing.
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                String spell = sTransliterator.transliterate(String.valueOf(c)).toLowerCase(Locale.ROOT);
                sb.append(full ? spell : spell.substring(0, 1));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
