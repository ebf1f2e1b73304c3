/*
 * Read-only model of one member's detail response: profile strings, the paynum and totalmoney
 * summaries, and a list of records, each with create_time, money and pay_points. With no setters,
 * values come only from outside the class, and an absent key reads as null.
 */
package com.renvitra.newshop.bean;

import java.util.List;

public class MemberDetailsBean {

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

        private String member_name;
        private String member_mobile;
        private String member_avatar;
        private String pay_points;
        /**
         * paynum and totalmoney are kept as Strings, not numbers.
         */
        private String paynum;
        private String totalmoney;
        private List<ListBean> list;

        public String getMember_name() {
            return member_name;
        }

        public String getMember_mobile() {
            return member_mobile;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getPay_points() {
            return pay_points;
        }

        public String getPaynum() {
            return paynum;
        }

        public String getTotalmoney() {
            return totalmoney;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Each record keeps money and pay_points as Strings, so a sum across the list needs
         * parsing, and a null list means the response carried none.
         */
        public static class ListBean {

            private String create_time;
            private String money;
            private String pay_points;

            public String getCreate_time() {
                return create_time;
            }

            public String getMoney() {
                return money;
            }

            public String getPay_points() {
                return pay_points;
            }
        }
    }
}
