package com.renvitra.shop.time;

/**
 * Wheel scrolled listener interface.
 * <p>
 * The onScrollingStarted() method is called when Wheel View is
 * being scrolling
 * <p>
 * The onScrollingFinished() method is called when Wheel scrolling has been
 * completed
 */
public interface OnWheelScrollListener {
	/**
	 * 当滚动开始时
	 * <p>Method is called when WheelView is being scrolled
	 * 
	 * @param wheel 滚动的View
	 *            - the Wheel view in containing WheelView
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * 当滚动结束时
	 * <p>Method is called when WheelView scrolling has been finished
	 * 
	 * @param wheel the Wheel view in containing WheelView
	 */
	void onScrollingFinished(WheelView wheel);
}
