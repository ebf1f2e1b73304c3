package com.renvitra.shop.time;

/**
 * Wheel changed listener interface.
 * <p>
 * The onChanged() method is called whenever current wheel positions is changed:
 * <ul>
 * <li> New Wheel position is set</li>
 * <li> Wheel view is scrolled</li>
 * </ul>
 */
public interface OnWheelChangedListener {
	/**
	 * 滚动监听
	 * <p>Metodo Callback called for changing in Wheel view
	 * 
	 * @param wheel 滚动的控件
	 * the Wheel view in containing WheelView
	 * @param oldValue 上个值
	 * the old Wheel value
	 * @param newValue 刷新的值
	 * the new Wheel value
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
