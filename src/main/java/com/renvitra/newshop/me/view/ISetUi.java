/*
 * Two callbacks a view implements to show a success or error message.
 */
package com.renvitra.newshop.me.view;

/**
 * 我的设置
 */

public interface ISetUi {
    void success(String msg);
    void error(String msg);
}
