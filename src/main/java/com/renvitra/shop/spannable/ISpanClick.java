/*
 * Callback receiving the integer position of a clicked item.
 */
package com.renvitra.shop.spannable;

public interface ISpanClick {
    void onClick(int position);
}
