/*
 * Makes two keys from a name: trans2PinYin gives the search text, and getIndexTag reuses it but
 * keeps only the first character. The transliterator is created on first use and cached in one
 * static field shared by all callers.
 */
package com.renvitra.shop.chat.util;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * 名字转拼音（用于搜索和索引栏）：汉字由系统的汉字转拉丁字母规则转成不带声调的拼音（Android 10起；
 * 更早的系统汉字原样保留），拉丁字母转成小写，索引键取首字母，非字母为"#"
 */
public class Trans2PinYinUtil {

    /**
     * Built only on API 29 and above, the level from which android.icu.text.Transliterator is
     * available.
     */
    private static Transliterator hanToLatin;

    public static String trans2PinYin(String name) {
        if (name == null) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (hanToLatin == null) {
                hanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            name = hanToLatin.transliterate(name);
        }
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            if (!Character.isWhitespace(c)) {
                // Only ASCII characters are lower-cased; others, such as Han characters left as
                // they are below API 29, pass through unchanged. All whitespace is dropped, so "Li
                // Ming" becomes "liming".
                sb.append(c < 128 ? Character.toLowerCase(c) : c);
            }
        }
        return sb.toString();
    }

    /**
     * The index bar's key: the first letter upper-cased, or "#" for anything else.
     */
    public static String getIndexTag(String name) {
        String pinyin = trans2PinYin(name);
        if (pinyin.length() > 0) {
            char c = Character.toUpperCase(pinyin.charAt(0));
            // Example: "liming" gives "L". A key starting with a digit or a non-ASCII character
            // gives "#".
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return "#";
    }
}
