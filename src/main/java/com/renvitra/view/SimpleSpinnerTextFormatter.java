/*
 * Formats spinner item text by wrapping the plain string in an unstyled SpannableString.
 */
package com.renvitra.view;

import android.text.Spannable;
import android.text.SpannableString;

public class SimpleSpinnerTextFormatter implements SpinnerTextFormatter {
    @Override
    public Spannable format(String text) {
        return new SpannableString(text);
    }
}
