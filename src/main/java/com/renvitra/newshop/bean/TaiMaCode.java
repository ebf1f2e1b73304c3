/*
 * Response with a status flag and a data block holding one taima String; it has no message field.
 */
package com.renvitra.newshop.bean;

public class TaiMaCode {

    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String taima;

        public String getTaima() {
            return taima;
        }
    }
}
