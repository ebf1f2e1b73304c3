/*
 * Strategy for turning a String spinner item into a Spannable for display.
 */
package com.renvitra.view;

import android.text.Spannable;

public interface SpinnerTextFormatter {

    //将String类型的Item转换为Spannable
    Spannable format(String text);
}
