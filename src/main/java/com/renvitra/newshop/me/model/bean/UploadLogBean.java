/*
 * Carries a response's boolean status and its message text, with getters only.
 */
package com.renvitra.newshop.me.model.bean;

public class UploadLogBean {

    private boolean status;
    private String msg;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
