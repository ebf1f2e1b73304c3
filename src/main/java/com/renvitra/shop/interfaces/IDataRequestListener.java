/*
 * Reports each request's outcome, either the loaded object of type T or a failure message.
 */
package com.renvitra.shop.interfaces;

/**
 * 数据请求回调
 */
public interface IDataRequestListener<T> {

    void loadSuccess(T object);

    void loadFaied(String msg);
}
