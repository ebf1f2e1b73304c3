package com.renvitra.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Enables a button only while all the edit texts tied to it hold text:
 * getInstance().setBtn(btn).addEditView(a).addEditView(b).build()
 */
public class BtnToEditListenerUtils {

    /**
     * The latest build for each button; watchers of earlier builds on the same button stop acting.
     * Both are held weakly, the builds being kept by their watchers.
     */
    private static final Map<Button, WeakReference<BtnToEditListenerUtils>> CURRENT = new WeakHashMap<>();

    private Button mBtn;
    private final List<EditText> mEditTexts = new ArrayList<>();

    public static BtnToEditListenerUtils getInstance() {
        return new BtnToEditListenerUtils();
    }

    public BtnToEditListenerUtils setBtn(Button btn) {
        mBtn = btn;
        return this;
    }

    public BtnToEditListenerUtils addEditView(EditText editText) {
        mEditTexts.add(editText);
        return this;
    }

    public void build() {
        CURRENT.put(mBtn, new WeakReference<>(this));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CURRENT.get(mBtn).get() == BtnToEditListenerUtils.this) {
                    updateBtn();
                }
            }
        };
        for (EditText editText : mEditTexts) {
            editText.addTextChangedListener(watcher);
        }
        updateBtn();
    }

    private void updateBtn() {
        boolean allFilled = true;
        for (EditText editText : mEditTexts) {
            if (editText.getText().toString().trim().length() == 0) {
                allFilled = false;
                break;
            }
        }
        mBtn.setEnabled(allFilled);
    }
}
