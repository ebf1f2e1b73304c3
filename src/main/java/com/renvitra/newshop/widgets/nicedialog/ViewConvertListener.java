/*
 * Callback that receives the dialog's ViewHolder and the dialog itself, so it can set up views.
 */
package com.renvitra.newshop.widgets.nicedialog;

/**
 * 对话框布局创建后的回调，在这里设置布局里的控件
 */
public abstract class ViewConvertListener {

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
