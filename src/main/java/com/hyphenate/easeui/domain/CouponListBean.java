/*
 * Holds a coupon list response: a status flag, a message and the coupons, each with id, type,
 * amounts and a validity window. Values are read through getters; none have setters.
 */
package com.hyphenate.easeui.domain;

import java.io.Serializable;
import java.util.List;

public class CouponListBean {

    private boolean status;
    private String msg;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the response carried no list.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable: a picked coupon goes back to the caller as an Intent extra.
     */
    public static class DataBean implements Serializable {

        /**
         * Every field is a String, so amounts and times need parsing before any arithmetic or
         * comparison.
         */
        private String id;
        private String type;
        private String money;
        private String discount;
        /**
         * Start and end of the coupon's validity, as given by the response.
         */
        private String start_time;
        private String end_time;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getDiscount() {
            return discount;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
