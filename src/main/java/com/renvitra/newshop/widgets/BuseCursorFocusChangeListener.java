/*
 * Implements ClearEditText's cursor focus and text change callbacks with empty bodies, so neither
 * event triggers any action.
 */
package com.renvitra.newshop.widgets;

import android.view.View;

import com.renvitra.view.ClearEditText;

public class BuseCursorFocusChangeListener implements ClearEditText.OnCursorFocusChangeListener {

    @Override
    public void onCursorFocusChange(View v, boolean hasFoucus) {

    }

    @Override
    public void onCursorTextChanged(CharSequence charSequence, int start, int count, int after) {

    }
}
