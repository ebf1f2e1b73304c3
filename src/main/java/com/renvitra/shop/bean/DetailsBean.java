/*
 * Holds one member's details: name, mobile, avatar, pay count and total money as strings, and the
 * first and last times as longs.
 */
package com.renvitra.shop.bean;

public class DetailsBean {

    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * first_time and last_time are times in milliseconds.
     */
    public static class DataBean {

        private String member_name;
        private String member_mobile;
        private String member_avatar;
        /**
         * paynum and total_money are strings, so parse them before summing or comparing, since in
         * string order "10" comes before "9".
         */
        private String paynum;
        private String total_money;
        /**
         * Milliseconds go straight into java.util.Date, unlike the seconds used in the bill beans.
         */
        private long first_time;
        private long last_time;

        public String getMember_name() {
            return member_name;
        }

        public String getMember_mobile() {
            return member_mobile;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getPaynum() {
            return paynum;
        }

        public String getTotal_money() {
            return total_money;
        }

        public long getFirst_time() {
            return first_time;
        }

        public long getLast_time() {
            return last_time;
        }
    }
}
