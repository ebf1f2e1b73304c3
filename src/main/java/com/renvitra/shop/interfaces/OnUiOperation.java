package com.renvitra.shop.interfaces;

/**
 * The fragments' name for com.renvitra.base.OnUiOperation.
 */
public interface OnUiOperation extends com.renvitra.base.OnUiOperation {
}
