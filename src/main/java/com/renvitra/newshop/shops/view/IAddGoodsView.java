/*
 * View callbacks for loading and for editing goods, each giving a string result or an error
 * message.
 */
package com.renvitra.newshop.shops.view;

public interface IAddGoodsView {
    void loadSuccessed(String data);/*成功回调*/

    void loadFaied(String msg);/*失败回调*/

    void editSuccessed(String data);

    void editFailed(String erro);
}
