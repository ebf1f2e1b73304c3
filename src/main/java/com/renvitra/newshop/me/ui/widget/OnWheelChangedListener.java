package com.renvitra.newshop.me.ui.widget;

/**
 * 消息修改监听
 * Wheel changed listener interface.
 * <p>The onChanged() method is called whenever current wheel positions is changed:
 * <li> New Wheel position is set
 * <li> Wheel view is scrolled
 */
public interface OnWheelChangedListener {
    /**
     * 回调函数
     * Callback method to be invoked when current item changed
     *
     * @param wheel    the wheel view whose state has changed  可看做"this"
     * @param oldValue the old value of current item 当前项的旧值
     * @param newValue the new value of current item 当前项的新量
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
