package com.renvitra.newshop.me.ui.widget;

/**
 * 消息滚动点击监听
 * Wheel clicked listener interface.
 * <p>
 * The onItemClicked() method is called whenever a wheel item is clicked
 */
public interface OnWheelClickedListener {
    /**
     * 回调消息
     * Callback method to be invoked when current item clicked
     * 点击时回调
     *
     * @param wheel the wheel view 传入参数this.wheel主体
     * @param itemIndex the item index 点击项 位置index
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
