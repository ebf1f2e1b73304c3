package com.renvitra.service.utils;

import com.renvitra.utils.StringUtil;

/**
 * 银行卡信息校验 (the bank itself is looked up by the server)
 */
public class BankInfoUtil {

    /**
     * 16-19位数字，Luhn校验
     */
    public static boolean isCheckBankCard(String cardNo) {
        return StringUtil.isCheckBankCard(cardNo);
    }

    /**
     * 18位身份证号
     */
    public static boolean isLegalId(String id) {
        return StringUtil.isLegalId(id);
    }
}
