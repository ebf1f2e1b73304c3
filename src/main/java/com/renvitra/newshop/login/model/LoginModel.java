/*
 * Contract for two login-screen requests: the login itself and requesting a code message, both
 * reporting to a NewLogView. Callers supply the URL, parameters and two module values for the HTTP
 * layer.
 */
package com.renvitra.newshop.login.model;

import android.app.Activity;
import android.content.Context;

import com.renvitra.newshop.login.view.NewLogView;

import java.util.Map;

public interface LoginModel {
    void getLoginOperation(Context activity, Activity mActivity, String RequestUrl, Map<String, String> map,
                           int moudle, String Stringmoudle,   NewLogView onRequestStateListener);
    void getLogiCode(Context activity, Activity mActivity, String RequestUrl, Map<String, String> map,
                     int moudle, String Stringmoudle,  NewLogView onRequestStateListener);

}
