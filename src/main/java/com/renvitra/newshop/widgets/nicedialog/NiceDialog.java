/*
 * Concrete dialog configured at runtime: the layout id and a ViewConvertListener are held in
 * fields and handed to the base class through its two abstract hooks.
 */
package com.renvitra.newshop.widgets.nicedialog;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 对话框：NiceDialog.init().setLayoutId(..).setConvertListener(..)...show(fragmentManager)
 */
public class NiceDialog extends BaseNiceDialog {

    /**
     * Stays 0 until setLayoutId is called, and with 0 the base class creates no view.
     */
    private int mLayoutId;
    private ViewConvertListener mConvertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog recreated by the system has lost its layout and listener.
        if (mConvertListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public int intLayoutId() {
        return mLayoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // Without a listener, the inflated layout is shown unchanged.
        if (mConvertListener != null) {
            mConvertListener.convertView(holder, dialog);
        }
    }

    public NiceDialog setLayoutId(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        mConvertListener = convertListener;
        return this;
    }
}
