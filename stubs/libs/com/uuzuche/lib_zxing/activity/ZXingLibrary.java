// Stand-in for lib_zxing's ZXingLibrary: keeps the screen metrics (there is no camera scanner to size).
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {

    static DisplayMetrics displayMetrics;

    public static void initDisplayOpinion(Context context) {
        if (context != null) {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
    }
}
