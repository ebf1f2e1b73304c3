/*
 * Turns amounts into plain two-decimal strings through BigDecimal.
 */
package com.renvitra.utils;

import java.math.BigDecimal;

/**
 * 金额转换
 */
public class AmountUtils {

    /**
     * 分转元: 1250 gives "12.50".
     */
    public static String changeF2Y(long amount) {
        // This is exact, with no rounding: -5 gives "-0.05".
        return BigDecimal.valueOf(amount).movePointLeft(2).setScale(2).toPlainString();
    }

    /**
     * Two decimals, rounded half up: 0.19999999999999998 gives "0.20".
     */
    public static String doubleToString(double num) {
        // String.valueOf gives the double's shortest decimal form, and that form is what gets
        // rounded.
        return new BigDecimal(String.valueOf(num)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
