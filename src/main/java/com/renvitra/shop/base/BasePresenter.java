/*
 * Empty marker interface; it declares no methods to implement.
 */
package com.renvitra.shop.base;

public interface BasePresenter {
}
