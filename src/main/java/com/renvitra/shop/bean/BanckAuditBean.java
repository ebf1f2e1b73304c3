/*
 * Holds a reply with a status flag, a message and, in data, a withdraw_amount kept as a raw
 * string.
 */
package com.renvitra.shop.bean;

public class BanckAuditBean {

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

        private String withdraw_amount;

        public String getWithdraw_amount() {
            return withdraw_amount;
        }
    }
}
