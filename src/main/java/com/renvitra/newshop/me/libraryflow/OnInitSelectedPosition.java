/*
 * Callback that answers, for one item position, whether that position is selected.
 */
package com.renvitra.newshop.me.libraryflow;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
