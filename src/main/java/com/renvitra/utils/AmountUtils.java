package com.renvitra.utils;

import java.math.BigDecimal;

/**
 * 金额转换
 */
public class AmountUtils {

    /**
     * 分转元: "1250" gives "12.50". Text that is not a whole number of fen throws.
     */
    public static String changeF2Y(String amount) throws Exception {
        if (amount == null || !amount.trim().matches("-?\\d+")) {
            throw new Exception("金额格式有误");
        }
        return new BigDecimal(amount.trim()).movePointLeft(2).setScale(2).toPlainString();
    }

    /**
     * Two decimals, rounded half up: 0.19999999999999998 gives "0.20".
     */
    public static String doubleToString(double num) {
        return new BigDecimal(String.valueOf(num)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
