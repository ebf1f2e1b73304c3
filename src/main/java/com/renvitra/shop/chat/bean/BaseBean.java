/*
 * Holds a response's success flag and message, exposed through getters only.
 */
package com.renvitra.shop.chat.bean;

public class BaseBean {

    private boolean status;
    private String msg;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
