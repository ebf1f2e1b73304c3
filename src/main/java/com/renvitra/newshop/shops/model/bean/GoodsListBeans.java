/*
 * Wraps a status flag, a message and a data object holding a goods list. Only the list entries
 * implement Serializable; the wrappers do not. Every field of an entry is a String, so the entry
 * serializes with no custom handling. is_on_sale is the only field a caller can change in place.
 */
package com.renvitra.newshop.shops.model.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsListBeans {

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

        /**
         * Null rather than empty when never filled.
         */
        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * Serializable: the edit screen gets the goods item as an Intent extra.
         */
        public static class GoodsListBean implements Serializable {

            /**
             * Every field is a String, including price, quantity and the verify and sale values;
             * nothing here parses them.
             */
            private String goods_id;
            private String goods_title;
            private String goods_image;
            private String goods_price;
            private String goods_num;
            private String unit;
            private String goods_verify;
            private String is_on_sale;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getUnit() {
                return unit;
            }

            public String getGoods_verify() {
                return goods_verify;
            }

            public String getIs_on_sale() {
                return is_on_sale;
            }

            /**
             * Changes only this object in memory; a serialized copy made earlier keeps the old
             * value.
             */
            public void setIs_on_sale(String is_on_sale) {
                this.is_on_sale = is_on_sale;
            }
        }
    }
}
