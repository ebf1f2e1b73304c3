/*
 * Holds a reward reply in two parts: amount, with a cash_amount string, and detail, with rows
 * giving a member name, an order amount, a cash value and a creation time.
 */
package com.renvitra.shop.bean;

import java.util.List;

public class EncouragingBean {

    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * amount and detail are read separately, and either may be null on its own, so check each
         * one before reading inside it.
         */
        private AmountBean amount;
        private DetailBean detail;

        public AmountBean getAmount() {
            return amount;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public static class AmountBean {

            private String cash_amount;

            public String getCash_amount() {
                return cash_amount;
            }
        }

        public static class DetailBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * All four row values are strings, so order_amount and cash need parsing, for example
             * "12.5" with Double.parseDouble, before any sum.
             */
            public static class ListBean {

                private String member_name;
                private String order_amount;
                private String cash;
                private String create_time;

                public String getMember_name() {
                    return member_name;
                }

                public String getOrder_amount() {
                    return order_amount;
                }

                public String getCash() {
                    return cash;
                }

                public String getCreate_time() {
                    return create_time;
                }
            }
        }
    }
}
