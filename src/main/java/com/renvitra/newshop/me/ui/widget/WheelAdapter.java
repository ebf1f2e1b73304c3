package com.renvitra.newshop.me.ui.widget;

/**
 * 设置控件的adapter
 * Wheel adapter interface.
 */
public interface WheelAdapter {

    /**
     * 获取项数
     * Gets items count
     *
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * 获取指定条目（item）
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item text or null
     */
    public String getItem(int index);

    /**
     * 获取最长
     * Gets maximum item length. It is used to determine the wheel width.
     * If -1 is returned there will be used the default wheel width.
     *
     * @return the maximum item length or -1
     */
    public int getMaximumLength();
}
