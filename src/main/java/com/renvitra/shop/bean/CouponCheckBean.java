/*
 * Holds a coupon check reply: a status, a message and, in data, the money, discount, start and end
 * times and three counters, all kept as strings.
 */
package com.renvitra.shop.bean;

public class CouponCheckBean {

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

        private String money;
        private String discount;
        private String start_time;
        private String end_time;
        /**
         * fetchnums, fetchmens and usenums are strings, so parse them with Integer.parseInt before
         * any math; that call throws on an empty value.
         */
        private String fetchnums;
        private String fetchmens;
        private String usenums;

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

        public String getFetchnums() {
            return fetchnums;
        }

        public String getFetchmens() {
            return fetchmens;
        }

        public String getUsenums() {
            return usenums;
        }
    }
}
