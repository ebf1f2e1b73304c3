/*
 * Response holding only a status flag and a message; an absent status reads as false.
 */
package com.renvitra.newshop.bean;

public class SetMerchantsPasswordBean {

    private boolean status;
    private String msg;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
