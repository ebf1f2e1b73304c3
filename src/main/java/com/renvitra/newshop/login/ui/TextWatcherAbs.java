/*
 * Supplies empty onTextChanged and afterTextChanged, so a subclass only has to write the one
 * TextWatcher method left abstract.
 */
package com.renvitra.newshop.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher whose callers implement only beforeTextChanged.
 */
public abstract class TextWatcherAbs implements TextWatcher {

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
