// Stand-in for AutoLayout's utils.AutoUtils: no screen-size scaling, so both calls leave the view as laid out.
package com.zhy.autolayout.utils;

import android.view.View;

public final class AutoUtils {

    private AutoUtils() {
    }

    public static void auto(View view) {
    }

    public static void autoSize(View view) {
    }
}
