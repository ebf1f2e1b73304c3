/*
 * Callback contract for two requests, a login and a code message. Each one reports either its
 * parsed bean or a failure message, together with the context and activity to act on.
 */
package com.renvitra.newshop.login.view;

import android.app.Activity;
import android.content.Context;

import com.renvitra.newshop.bean.CodeMessageBean;
import com.renvitra.shop.bean.StateBean;

public interface NewLogView {
    void successnewLogin(Context mContext, Activity mActivity, StateBean mStateBean);

    void losenewLogin(Context mContext, Activity mActivity, String msg);

    void successCodeMessage(Context mContext, Activity mActivity, CodeMessageBean mCodeMessageBean);

    void loseCodeMessage(Context mContext, Activity mActivity, String msg);
}
