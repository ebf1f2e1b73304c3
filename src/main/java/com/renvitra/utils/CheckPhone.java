/*
 * Trims a phone number, passing null on unchanged, before StringUtil checks it.
 */
package com.renvitra.utils;

/**
 * 手机号校验
 */
public class CheckPhone {

    /**
     * 1开头的11位手机号
     */
    public static boolean isPhone(String phone) {
        return StringUtil.isMobileNumber(phone == null ? null : phone.trim());
    }
}
