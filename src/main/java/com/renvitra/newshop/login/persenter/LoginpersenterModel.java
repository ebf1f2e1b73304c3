package com.renvitra.newshop.login.persenter;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * Contract for login and for fetching a verification code. Both take the same request arguments
 * and report their outcome through callbacks, not return values.
 */
public interface LoginpersenterModel {

    /**
     * 登录
     * @param mContext
     * @param mActivity
     * @param url
     * @param maps
     * @param drawableId
     * @param load_mess
     */
    void getLoginOperation(Context mContext, Activity mActivity, String url, Map<String, String> maps, int drawableId, String load_mess);
    /**
     * 获取验证码
     * @param mContext
     * @param mActivity
     * @param url
     * @param load_mess
     */
    void getLogiCodeMease(Context mContext, Activity mActivity, String url, Map<String, String> maps, int drawableId, String load_mess);
}
