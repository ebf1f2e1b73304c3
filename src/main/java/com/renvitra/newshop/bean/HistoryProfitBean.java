/*
 * Read-only model of a profit-history response: a status flag and message, then a data block with
 * a cash_amount figure, a count and a total for the list, and the list of entries. There are no
 * setters or constructors, so values can only arrive from outside the class, for example through
 * reflective JSON binding. Any key the payload lacks keeps its Java default of null, false or 0.
 */
package com.renvitra.newshop.bean;

import java.util.List;

public class HistoryProfitBean {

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

        private AmountBean amount;
        /**
         * listnums is an int and listamounts is a double, so absent keys read as 0 and 0.0, unlike
         * the String fields, which read as null.
         */
        private int listnums;
        private double listamounts;
        private DetailBean detail;

        public AmountBean getAmount() {
            return amount;
        }

        public int getListnums() {
            return listnums;
        }

        public double getListamounts() {
            return listamounts;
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

            public static class ListBean {

                /**
                 * Every entry field, including the amount and add_time, is a String, so callers
                 * parse numbers and times themselves.
                 */
                private String id;
                private String type;
                private String from;
                private String amount;
                private String order_amount;
                private String add_time;

                public String getId() {
                    return id;
                }

                public String getType() {
                    return type;
                }

                public String getFrom() {
                    return from;
                }

                public String getAmount() {
                    return amount;
                }

                public String getOrder_amount() {
                    return order_amount;
                }

                public String getAdd_time() {
                    return add_time;
                }
            }
        }
    }
}
