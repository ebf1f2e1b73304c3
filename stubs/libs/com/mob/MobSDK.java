// Stand-in for MobSDK: keeps the app key; there is no share service here.
package com.mob;

import android.content.Context;

public class MobSDK {

    static String appKey;
    static String appSecret;

    public static void init(Context context, String key, String secret) {
        appKey = key;
        appSecret = secret;
    }
}
