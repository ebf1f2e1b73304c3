package com.renvitra.utils;

/**
 * MD5签名
 */
public class Md5Helper {

    /**
     * MD5, 32 upper-case hex digits.
     */
    public static String md5Capital(String source) {
        return DesUtil.getMd5Value(source).toUpperCase();
    }
}
