/*
 * Callbacks a view implements to show or hide a loading state and report an error message.
 */
package com.renvitra.shop.base;

public interface BaseView {
    //显示加载
    void showLoading(String title);
    //隐藏加载
    void hideLoading();
    //显示信息
    void showError(String msg);
}
