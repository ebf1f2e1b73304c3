/*
 * Read-only model of one transaction's details: member and payment identifiers, payment_time and
 * beizhu as Strings, and six amounts as doubles. Values only arrive from outside the class, since
 * there are no setters.
 */
package com.renvitra.newshop.bean;

public class TradingDetailsBean {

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

        private String member_id;
        private String member_name;
        private String pay_sn;
        private String payment_time;
        private String beizhu;
        /**
         * The six amounts are doubles, so a key the response omits reads as 0.0, the same as a
         * real zero, and display code has to format them to fixed places itself.
         */
        private double goods_amount;
        private double order_amount;
        private double ddbt;
        private double voucher_price;
        private double ydje;
        private double dzje;

        public String getMember_id() {
            return member_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getPay_sn() {
            return pay_sn;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public double getGoods_amount() {
            return goods_amount;
        }

        public double getOrder_amount() {
            return order_amount;
        }

        public double getDdbt() {
            return ddbt;
        }

        public double getVoucher_price() {
            return voucher_price;
        }

        public double getYdje() {
            return ydje;
        }

        public double getDzje() {
            return dzje;
        }
    }
}
