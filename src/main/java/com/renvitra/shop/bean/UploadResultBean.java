/*
 * Holds a reply with a status and, in data, two image strings, goods_imgs and dynamic_imgs, either
 * one left null when not filled.
 */
package com.renvitra.shop.bean;

public class UploadResultBean {

    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String goods_imgs;
        private String dynamic_imgs;

        public String getGoods_imgs() {
            return goods_imgs;
        }

        public String getDynamic_imgs() {
            return dynamic_imgs;
        }
    }
}
