/*
 * Holds the status flag and message of a reply, nothing more.
 */
package com.renvitra.shop.bean;

public class CreateCouponBean {

    private boolean status;
    private String msg;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
