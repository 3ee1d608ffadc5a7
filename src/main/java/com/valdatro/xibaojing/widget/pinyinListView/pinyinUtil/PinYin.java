/*
 * Converts a string to lowercase text by joining the tokens HanziToPinyin3 returns, taking each
 * token's target or its source.
 */
package com.valdatro.xibaojing.widget.pinyinListView.pinyinUtil;

import java.util.ArrayList;

public class PinYin {
    public static String getPinYin(String str) {
        ArrayList<HanziToPinyin3.Token> tokens = HanziToPinyin3.getInstance().get(str);
        StringBuilder sb = new StringBuilder();
        if (tokens != null && tokens.size() > 0) {
            for (HanziToPinyin3.Token token : tokens) {
                // type 2: token carries a pinyin target
                if (2 == token.type) {
                    sb.append(token.target);
                } else {
                    sb.append(token.source);
                }
            }
        }
        // A null or empty token list yields an empty string, and lowercasing applies to pinyin
        // targets and passed-through source text alike.
        return sb.toString().toLowerCase();
    }
}
