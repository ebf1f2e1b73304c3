package com.renvitra.shop.chat.util;

/**
 * 名字转拼音（用于搜索和索引栏）。不带汉字拼音字典：拉丁字母转成小写，其余字符原样保留，
 * 索引键取首字母，非字母为"#"
 */
public class Trans2PinYinUtil {

    public static String trans2PinYin(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            sb.append(c < 128 ? Character.toLowerCase(c) : c);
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
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return "#";
    }
}
