/*
 * Hides the soft keyboard from the window that holds a given edit text.
 */
package com.renvitra.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 通用工具
 */
public class CommonUtils {

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 sets neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
