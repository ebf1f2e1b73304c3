/*
 * Read-only model of the home summary response: status, message and a data block of five groups
 * (today, month, all, members, gulijin), each a nested type holding String values. There are no
 * setters, so values only come from outside the class. A group missing from the payload makes its
 * getter return null, so a chain such as getData().getToday().getTotalmoney() needs a check at
 * each step.
 */
package com.renvitra.newshop.bean;

public class HomeBean {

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

        private TodayBean today;
        private MonthBean month;
        private AllBean all;
        private MembersBean members;
        private GulijinBean gulijin;

        public TodayBean getToday() {
            return today;
        }

        public MonthBean getMonth() {
            return month;
        }

        public AllBean getAll() {
            return all;
        }

        public MembersBean getMembers() {
            return members;
        }

        public GulijinBean getGulijin() {
            return gulijin;
        }

        public static class TodayBean {

            /**
             * Money and counts here are Strings, not numbers, so a caller that needs arithmetic
             * parses them and handles null for an absent key.
             */
            private String totalmoney;
            private String pay_num;

            public String getTotalmoney() {
                return totalmoney;
            }

            public String getPay_num() {
                return pay_num;
            }
        }

        public static class MonthBean {

            private String totalmoney;

            public String getTotalmoney() {
                return totalmoney;
            }
        }

        public static class AllBean {

            private String allmoney;

            public String getAllmoney() {
                return allmoney;
            }
        }

        public static class MembersBean {

            /**
             * allmember and member_add are Strings too, and read as null when the response omits
             * them.
             */
            private String allmember;
            private String member_add;

            public String getAllmember() {
                return allmember;
            }

            public String getMember_add() {
                return member_add;
            }
        }

        public static class GulijinBean {

            private String cash_amount;

            public String getCash_amount() {
                return cash_amount;
            }
        }
    }
}
