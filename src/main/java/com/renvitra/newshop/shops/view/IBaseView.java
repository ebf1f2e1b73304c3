/*
 * Generic view callback pair: success delivers data of type T, failure an error message.
 */
package com.renvitra.newshop.shops.view;

public interface IBaseView<T> {
    void loadSuccessed(T data);/*成功回调*/

    void loadFaied(String msg);/*失败回调*/
}
