package com.renvitra.base;

/**
 * Response base: status and msg.
 */
public class BaseEntity {

    private boolean status;
    private String msg;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
