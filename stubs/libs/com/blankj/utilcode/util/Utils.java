// Stand-in for AndroidUtilCode 1.x util.Utils: holds the application context.
package com.blankj.utilcode.util;

import android.content.Context;

/**
 * Here getContext throws IllegalStateException until init runs.
 */
public final class Utils {
    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Utils.init has not been called");
        }
        return context;
    }
}
