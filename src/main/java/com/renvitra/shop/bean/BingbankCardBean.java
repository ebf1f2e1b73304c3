/*
 * Holds a reply with a status and a message and, in data, a bank name, a bank image and a card
 * prefix number, all as strings.
 */
package com.renvitra.shop.bean;

public class BingbankCardBean {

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

        private String bankname;
        private String bankimage;
        /**
         * Kept as a String, so any leading zeros of the prefix survive.
         */
        private String cardprefixnum;

        public String getBankname() {
            return bankname;
        }

        public String getBankimage() {
            return bankimage;
        }

        public String getCardprefixnum() {
            return cardprefixnum;
        }
    }
}
