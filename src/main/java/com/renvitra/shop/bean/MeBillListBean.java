/*
 * Holds a list of bills, each with an order id, a member name, an image, and the order amount and
 * payment time as longs.
 */
package com.renvitra.shop.bean;

import java.util.List;

public class MeBillListBean {

    private boolean status;
    private String msg;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * order_amount is in fen; payment_time is in seconds.
     */
    public static class DataBean {

        private String order_id;
        private String member_name;
        private String image;
        /**
         * Amounts are in fen, so 9900 means 99.00 yuan.
         */
        private long order_amount;
        /**
         * Multiply by 1000L to get a millisecond time.
         */
        private long payment_time;

        public String getOrder_id() {
            return order_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getImage() {
            return image;
        }

        public long getOrder_amount() {
            return order_amount;
        }

        public long getPayment_time() {
            return payment_time;
        }
    }
}
