/*
 * Uncaught-exception handler whose only action is logging the throwable at error level.
 */
package com.renvitra.text;

import android.util.Log;

public class ThreadCatch implements Thread.UncaughtExceptionHandler{

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("AA时代时代所A","uncaughtException   "+throwable);
    }
}
