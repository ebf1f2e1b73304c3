package com.renvitra.newshop.me.ui.widget;

/**
 * Wheel scrolled listener interface. <p>
 * The onScrollingStarted() method is called when the wheel starts to scroll.<p>
 * The onScrollingFinished() method is called when the wheel has just stopped. <p>
 * Create java class which implements this interface,<p>
 * add your new class instance as listener to appropriate wheel.
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
