/*
 * Holds a response with a status flag, a message and one data record. The record gives order,
 * store and member details, then payment and withdrawal values, read through getters only. If the
 * response has no data object, getData returns null.
 */
package com.renvitra.newshop.bean;

public class EncouragingGoldBean {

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
         * Ids, names and times are all Strings, null when the response leaves them out.
         */
        private String order_id;
        private String pay_sn;
        private String store_id;
        private String store_name;
        private String member_id;
        private String member_name;
        private String type_name;
        /**
         * amount, member_cash and withdraw_amount are Strings and need parsing before arithmetic;
         * the double fields below read as 0.0 when absent.
         */
        private String amount;
        private String beizhu;
        private String payment_time;
        /**
         * goods_amount, order_amount, ydje and dzje are doubles and can be used in arithmetic
         * directly.
         */
        private double goods_amount;
        private double order_amount;
        private double ydje;
        private double dzje;
        private String member_cash;
        /**
         * Withdrawal amount and times, null when there was no withdrawal data in the response.
         */
        private String withdraw_amount;
        private String withdraw_add_time;
        private String withdraw_payment_time;

        public String getOrder_id() {
            return order_id;
        }

        public String getPay_sn() {
            return pay_sn;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getType_name() {
            return type_name;
        }

        public String getAmount() {
            return amount;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public double getGoods_amount() {
            return goods_amount;
        }

        public double getOrder_amount() {
            return order_amount;
        }

        public double getYdje() {
            return ydje;
        }

        public double getDzje() {
            return dzje;
        }

        public String getMember_cash() {
            return member_cash;
        }

        public String getWithdraw_amount() {
            return withdraw_amount;
        }

        public String getWithdraw_add_time() {
            return withdraw_add_time;
        }

        public String getWithdraw_payment_time() {
            return withdraw_payment_time;
        }
    }
}
