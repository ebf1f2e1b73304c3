package com.renvitra.shop.bean;

/**
 * Response base: status and msg.
 */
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
