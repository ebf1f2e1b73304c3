/*
 * Validates contact and ID formats by regular expression, adds Luhn and weighted check digits for
 * bank cards and ID numbers, and throttles taps. Every check treats null or blank input as invalid
 * before matching. isFastClick keeps one static timestamp shared by all callers.
 */
package com.renvitra.utils;

import java.util.regex.Pattern;

/**
 * 字符串校验工具类
 */
public class StringUtil {

    private static final int FAST_CLICK_INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * Null and blank text count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isMobileNumber(String mobile) {
        // The second digit must be 3 to 9, so 13812345678 passes and 12812345678 does not.
        return !isEmpty(mobile) && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /**
     * 固定电话：区号3-4位，号码7-8位
     */
    public static boolean isPhone(String phone) {
        return !isEmpty(phone) && Pattern.matches("^0\\d{2,3}-?\\d{7,8}$", phone);
    }

    /**
     * 邮箱
     */
    public static boolean checkEmaile(String email) {
        return !isEmpty(email) && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /**
     * 银行卡号：16-19位数字，Luhn校验
     */
    public static boolean isCheckBankCard(String cardNo) {
        if (isEmpty(cardNo) || !Pattern.matches("^\\d{16,19}$", cardNo)) {
            return false;
        }
        int sum = 0;
        // n counts positions from the right. Every second one is doubled, and 9 is taken off
        // results over 9, so a 7 there adds 5.
        for (int i = cardNo.length() - 1, n = 0; i >= 0; i--, n++) {
            int digit = cardNo.charAt(i) - '0';
            if (n % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * 18位身份证号：出生日期与校验码
     */
    public static boolean isLegalId(String id) {
        // The date is checked by pattern: the year starts with 18, 19 or 20, the month is 01 to 12
        // and the day is 01 to 31.
        if (isEmpty(id) || !Pattern.matches("^\\d{6}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$", id)) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checkCodes = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        // The weighted sum modulo 11 picks the expected last character: remainder 2 means X, and a
        // lower-case x is accepted too.
        return Character.toUpperCase(id.charAt(17)) == checkCodes.charAt(sum % 11);
    }

    /**
     * True for a click within a second of the previous one.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < FAST_CLICK_INTERVAL;
        // The time is stored on every call, fast or not, so steady tapping under a second apart
        // keeps returning true.
        lastClickTime = time;
        return fast;
    }
}
