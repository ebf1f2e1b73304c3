package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;

/**
 * Message text as a Spannable; the app has no emoji images, so no text is replaced.
 */
public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return Spannable.Factory.getInstance().newSpannable(text);
    }
}
