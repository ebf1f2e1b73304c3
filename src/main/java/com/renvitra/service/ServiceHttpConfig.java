/*
 * Holds the server endpoint addresses as constants built on two base prefixes. Each prefix already
 * ends in the route parameter, so callers add further query values with '&'.
 */
package com.renvitra.service;

public class ServiceHttpConfig {
    /**
     * Unlike PDHTTP, this base includes index.php. Among these constants, only SERVCE_MERCHANTS is
     * built on it.
     */
    public static final String HTTP = "http://service.example/index.php?r=";
    public static final String PDHTTP="http://service.example/?r=";
    public  static final String MEMBERS_CENTER=PDHTTP+"manage/get-my-members";//我的会员
    public  static final String NEW_ENCOURAGE=PDHTTP+"excitation/getamount1";//新的账号资金奖励
    public  static final String NEW_ENCOURAGE_DETAILS=PDHTTP+"excitation/getcashdetail";//新的账号资金奖励详情
    public  static final String SERVICE_LISTS=PDHTTP+"manage/withdraw-list";//提现列表
    public  static final String  WITHDRAW_CASH_ADD_SERVICES=PDHTTP+"manage/withdraw&token=";
    /**
     * Already carries a fixed login_type query value, so any further parameter follows it with
     * '&'.
     */
    public  static final String SERVICE_PASSAGE=PDHTTP+"sms/manage-reset-password&login_type=2";//发送短信
    public  static final String SERVICE_FORGET_PASSAGE=PDHTTP+"manage/reset-password";//忘记密码
    /**
     * Like WITHDRAW_CASH_ADD_SERVICES, this ends in '&token=', and AddBankActivity appends the
     * stored login token straight after it.
     */
    public  static final String SERVICE=PDHTTP+"manage-bank/add&token=";///添加银行卡
    public  static final String SERVCE_MERCHANTS=HTTP+"manage/store";//查询店主
    public  static final String CODE1=PDHTTP+"manage/code1";
    public  static final String SERVICE_MSM_LOFG=PDHTTP+"manage/login";
    public  static final String STORE_LIST=PDHTTP+"manage/store-list";//店主列表
    public  static final String SERVCE_BANK=PDHTTP+"manage-bank/del";//删除银行卡
    public  static final String SERVICE_BANK_LIST=PDHTTP+"manage-bank/list";//银行卡列表
    public  static final String INSTRUDIC=PDHTTP+"appinfo/get-one";//说明
    public  static final String SERVICE_V=PDHTTP+"manage/infox";//新提现信息
    /**
     * AddBankActivity appends '&token=' and '&bankCard=' values to this address.
     */
    public  static final String GETBANKINFO=PDHTTP+"member-bank/get-card-info";//银行卡信息
    public  static final String MANAGELOGIN=PDHTTP+"index/login";//登录
    public  static final String USER_BANK_CARD=PDHTTP+"sms/user-bank-card";//添加银行卡短信
}
