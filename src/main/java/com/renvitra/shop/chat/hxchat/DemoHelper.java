package com.renvitra.shop.chat.hxchat;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

/**
 * 聊天初始化与账号管理
 */
public class DemoHelper {

    private static DemoHelper instance;
    private Context appContext;

    private DemoHelper() {
    }

    public synchronized static DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * 初始化聊天SDK
     */
    public void init(Context context) {
        appContext = context;
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);
        options.setAutoLogin(true);
        EMClient.getInstance().init(context, options);
    }
}
