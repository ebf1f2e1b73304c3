/*
 * Holds one bill's detail: order id, payer name, image, and the goods, order, voucher and points
 * figures with the payment time as longs.
 */
package com.renvitra.shop.bean;

public class BillDetails {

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

    /**
     * Amounts are in fen; payment_time is in seconds.
     */
    public static class DataBean {

        private String order_id;
        private String member_name;
        private String images;
        /**
         * For the amounts, 12345 here means 123.45 yuan, so divide by 100 for display.
         */
        private long goods_amount;
        private long order_amount;
        private long voucher_price;
        private long order_pointscount;
        /**
         * Multiply by 1000 before passing to java.util.Date; for example, 1000 becomes 1000000 ms.
         */
        private long payment_time;

        public String getOrder_id() {
            return order_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getImages() {
            return images;
        }

        public long getGoods_amount() {
            return goods_amount;
        }

        public long getOrder_amount() {
            return order_amount;
        }

        public long getVoucher_price() {
            return voucher_price;
        }

        public long getOrder_pointscount() {
            return order_pointscount;
        }

        public long getPayment_time() {
            return payment_time;
        }
    }
}
