/*
 * Holds a list of bank cards, each with an id, bank name, card number and logo, plus a local
 * ischeck flag used for selection.
 */
package com.renvitra.shop.bean;

import java.util.List;

public class BankListBean {

    private boolean status;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * ischeck marks the card picked in the list; the server does not send it.
     */
    public static class DataBean {

        private String bank_id;
        private String bank_name;
        private String bank_no;
        private String bank_logo;
        private boolean ischeck;

        public String getBank_id() {
            return bank_id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_no() {
            return bank_no;
        }

        public String getBank_logo() {
            return bank_logo;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        /**
         * The only setter in the class, so ischeck is the one field meant to change after reading;
         * it starts false for every card.
         */
        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
