/*
 * Contract for objects that supply a search-condition string on request.
 */
package com.renvitra.shop.bean;

public interface BaseSearch {

    String getSearchCondition();
}
