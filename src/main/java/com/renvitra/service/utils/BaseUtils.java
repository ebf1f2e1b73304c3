/*
 * Checks a phone number by handing it to StringUtil.isMobileNumber and returning its result.
 */
package com.renvitra.service.utils;

import com.renvitra.utils.StringUtil;

/**
 * 输入校验
 */
public class BaseUtils {

    /**
     * 1开头的11位手机号
     */
    public static boolean isMobile(String mobile) {
        return StringUtil.isMobileNumber(mobile);
    }
}
