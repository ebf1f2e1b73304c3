/*
 * Holds a reply with status and msg at the top and a second msg nested in data; the two messages
 * are separate fields.
 */
package com.renvitra.shop.bean;

public class CreateVipBean {

    private boolean status;
    private String msg;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
