/*
 * Wraps a status flag, a message and a data object that holds a list of entries. Every field of an
 * entry is a String, read through getters only, with no setters or conversion here. Callers check
 * for a null data, list or field, because each one stays null unless it was filled.
 */
package com.renvitra.newshop.me.model.bean;

import java.util.List;

public class ManagementBean {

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
         * Null rather than empty when never filled, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * type, member_type and discount are numbers in text; the adapter parses them.
         */
        public static class ListBean {

            private String id;
            private String type;
            private String member_type;
            /**
             * Kept as text like every other field of the entry; nothing in this class converts or
             * validates it.
             */
            private String amount;
            private String discount;
            private String term;
            /**
             * The start and end times are plain strings; nothing here parses them or checks their
             * order.
             */
            private String start_time;
            private String end_time;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getMember_type() {
                return member_type;
            }

            public String getAmount() {
                return amount;
            }

            public String getDiscount() {
                return discount;
            }

            public String getTerm() {
                return term;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
