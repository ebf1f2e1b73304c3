/*
 * Holds a reply with a status, a message and, in data, a card number, level, money and fetch
 * count, all as strings.
 */
package com.renvitra.shop.bean;

public class VipCheckBean {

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
     * level is "1" or "2".
     */
    public static class DataBean {

        private String card_no;
        /**
         * Compare it as "1".equals(level) rather than parsing, which also copes with a null level.
         */
        private String level;
        private String money;
        private String fetchnums;

        public String getCard_no() {
            return card_no;
        }

        public String getLevel() {
            return level;
        }

        public String getMoney() {
            return money;
        }

        public String getFetchnums() {
            return fetchnums;
        }
    }
}
