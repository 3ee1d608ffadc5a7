/*
 * Splits a string into tokens. Each Han character becomes its own PINYIN token, whose target is
 * the ICU Han-Latin then Latin-ASCII transliteration in upper case. Runs of other characters
 * become one LATIN token for code units below 256 or one UNKNOWN token otherwise, with target
 * equal to source. A single lazily created instance holds the transliterator, and get is
 * synchronized on that instance.
 */
package com.valdatro.xibaojing.widget.pinyinListView.pinyinUtil;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 把字符串切成Token：每个汉字一个PINYIN Token（target为大写拼音），连续的其他字符合成一个LATIN或UNKNOWN Token（原文）。
 * 拼音由ICU的Han-Latin转换得到。
 */
public class HanziToPinyin3 {
    private static HanziToPinyin3 sInstance;
    private final Transliterator mTransliterator;

    private HanziToPinyin3() {
        // Latin-ASCII strips the diacritics from the Han-Latin output so the pinyin is plain
        // ASCII.
        mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    }

    public static synchronized HanziToPinyin3 getInstance() {
        if (sInstance == null) {
            sInstance = new HanziToPinyin3();
        }
        return sInstance;
    }

    /**
     * 空字符串返回空列表
     */
    public synchronized ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null || input.isEmpty()) {
            return tokens;
        }
        StringBuilder buffer = new StringBuilder();
        // The starting type has no effect, because addToken ignores an empty buffer.
        int bufferType = Token.LATIN;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Checked per char, so Han characters encoded as surrogate pairs are not HAN here and
            // end up in UNKNOWN tokens.
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                // Flushes the pending run first so tokens stay in input order.
                addToken(buffer, tokens, bufferType);
                String target = mTransliterator.transliterate(String.valueOf(c)).toUpperCase(Locale.ROOT);
                tokens.add(new Token(Token.PINYIN, String.valueOf(c), target));
            } else {
                // Example: "ab" followed by one Han character and "1" gives LATIN "ab", PINYIN for
                // the character, then LATIN "1".
                int type = c < 256 ? Token.LATIN : Token.UNKNOWN;
                if (type != bufferType) {
                    addToken(buffer, tokens, bufferType);
                    bufferType = type;
                }
                buffer.append(c);
            }
        }
        // Flushes the trailing run of non-Han characters.
        addToken(buffer, tokens, bufferType);
        return tokens;
    }

    private void addToken(StringBuilder buffer, ArrayList<Token> tokens, int type) {
        if (buffer.length() > 0) {
            String str = buffer.toString();
            tokens.add(new Token(type, str, str));
            buffer.setLength(0);
        }
    }

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        /** 类型：LATIN、PINYIN或UNKNOWN */
        public int type;
        /** 原文 */
        public String source;
        /** PINYIN为大写拼音，其他类型同原文 */
        public String target;

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }
}
