/*
 * Shared constant strings naming stored login, user profile, token, cash-out and store values,
 * plus FILE_CONFIG and one integer constant. Code that reads these values must use the same string
 * that was used to write them, so changing a value here breaks the match between existing reads
 * and writes.
 */
package com.renvitra.utils;

public interface Config {
    String FILE_CONFIG = "spUtils";
    /**
     * 登陆的id
     */
    String LOGIN_USER_ID = "login_user_id";
    /**
     * 用户头像
     */
    String LOGIN_USER_IMAGER = "login_user_imager";
    /**
     * 用户昵称
     */
    String LOGIN_USER_USERNAME = "login_user_username";
    /**
     *判断是否登陆
     */
    String LOGIN_USER_LOGIN = "login_user_login";
    /**
     *用户
     */
    String LOGIN_USER_SID = "login_user_sid";
    /**
     * USERNAME
     */
    String LOGIN_UID = "login_uid";
    /**
     * phone
     */
    String LOGIN_USER_PHONE = "login_user_phone";
    /**
     * Token
     */
    String LOGIN_USER_TOKE = "login_user_toke";
    /**
     * 用户名
     */
    String LOGIN_USERSNAME = "login_usersname";
    /**
     * 提现金额
     */
    String CASH_AMOUNT = "cash_amount";
    /**
     * 提现引导
     */
    String CASH_YINGDAO = "cash_yingdao";
    /**
     *选择类型
     */
    String STORE_CLASSIFY_ID = "store_classify_id";
    /**
     * 转发码
     */
    String STORENUM = "storenum";

    String STORE_STATE = "store_state";
    String POINT_ISON = "point_ison";

    int JSTUISONG = 123445678;
}
