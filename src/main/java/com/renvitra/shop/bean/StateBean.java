/*
 * Holds a reply whose data gathers a user's and a store's ids and names, a token, a mobile, an
 * avatar and other strings, plus three ints: login_type, store_state and storenum.
 */
package com.renvitra.shop.bean;

public class StateBean {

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
         * The ids are strings, so compare them with equals, not ==.
         */
        private String uid;
        private String sid;
        private String sname;
        private String token;
        private String username;
        private String mobile;
        private String avatar;
        private String hxpw;
        /**
         * cash_amount is text, so parse it before doing arithmetic.
         */
        private String cash_amount;
        private String point_ison;
        private String taima;
        /**
         * These three ints default to 0 when absent, so a real 0 cannot be told apart from a
         * missing value.
         */
        private int login_type;
        private int store_state;
        private int storenum;

        public String getUid() {
            return uid;
        }

        public String getSid() {
            return sid;
        }

        public String getSname() {
            return sname;
        }

        public String getToken() {
            return token;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getHxpw() {
            return hxpw;
        }

        public String getCash_amount() {
            return cash_amount;
        }

        public String getPoint_ison() {
            return point_ison;
        }

        public String getTaima() {
            return taima;
        }

        public int getLogin_type() {
            return login_type;
        }

        public int getStore_state() {
            return store_state;
        }

        public int getStorenum() {
            return storenum;
        }
    }
}
