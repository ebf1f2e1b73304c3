/*
 * Holds only the status flag and message of a response.
 */
package com.renvitra.newshop.bean;

public class BaseCodeBean {

    private boolean status;
    private String msg;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
