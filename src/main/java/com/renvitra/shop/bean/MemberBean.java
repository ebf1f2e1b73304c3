/*
 * Holds a parsed member-statistics response: a status flag, a message and a DataBean payload.
 * DataBean carries plain counts, rate values and three string lists, plus four small wrapper
 * objects that each hold a single string. Reading a wrapped value takes two hops past the
 * response, for example getData().getMonth().getMemberuse(). Nothing here initializes the object
 * fields, so any link in that chain is null until a setter or a deserializer fills it.
 */
package com.renvitra.shop.bean;

import java.util.List;

public class MemberBean {

    /**
     * Defaults to false until set, so an unfilled response reads as unsuccessful.
     */
    private boolean status;
    private String msg;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload object. The int fields default to 0 and the String, List and wrapper fields default
     * to null when absent.
     */
    public static class DataBean {

        private int back;
        private MemberAddBean member_add;
        private LastMemberAddBean last_member_add;
        /**
         * rate_use and rate_add are kept as text, while the similarly named rate_back is an int,
         * so callers must parse the two strings themselves.
         */
        private String rate_use;
        private int rate_back;
        private String rate_add;
        private MonthBean month;
        private LastmonthBean lastmonth;
        private int last_month_back;
        /**
         * x, yuse and yadd are independent lists. No code here ties their lengths together, so a
         * caller indexing them in parallel must check each size.
         */
        private List<String> x;
        private List<String> yuse;
        private List<String> yadd;

        public MonthBean getMonth() {
            return month;
        }

        public void setMonth(MonthBean month) {
            this.month = month;
        }

        public LastmonthBean getLastmonth() {
            return lastmonth;
        }

        public void setLastmonth(LastmonthBean lastmonth) {
            this.lastmonth = lastmonth;
        }

        public int getBack() {
            return back;
        }

        public void setBack(int back) {
            this.back = back;
        }

        public int getLast_month_back() {
            return last_month_back;
        }

        public void setLast_month_back(int last_month_back) {
            this.last_month_back = last_month_back;
        }

        public MemberAddBean getMember_add() {
            return member_add;
        }

        public void setMember_add(MemberAddBean member_add) {
            this.member_add = member_add;
        }

        public LastMemberAddBean getLast_member_add() {
            return last_member_add;
        }

        public void setLast_member_add(LastMemberAddBean last_member_add) {
            this.last_member_add = last_member_add;
        }

        public String getRate_use() {
            return rate_use;
        }

        public void setRate_use(String rate_use) {
            this.rate_use = rate_use;
        }

        public int getRate_back() {
            return rate_back;
        }

        public void setRate_back(int rate_back) {
            this.rate_back = rate_back;
        }

        public String getRate_add() {
            return rate_add;
        }

        public void setRate_add(String rate_add) {
            this.rate_add = rate_add;
        }



        /**
         * Returns the stored list itself, so changes made by the caller are visible through this
         * bean.
         */
        public List<String> getX() {
            return x;
        }

        public void setX(List<String> x) {
            this.x = x;
        }

        public List<String> getYuse() {
            return yuse;
        }

        public void setYuse(List<String> yuse) {
            this.yuse = yuse;
        }

        public List<String> getYadd() {
            return yadd;
        }

        public void setYadd(List<String> yadd) {
            this.yadd = yadd;
        }

        /**
         * MemberAddBean and LastMemberAddBean have the same shape, a single memberadd string, but
         * are separate types and cannot be assigned to each other.
         */
        public static class MemberAddBean {

            private String memberadd;

            public String getMemberadd() {
                return memberadd;
            }

            public void setMemberadd(String memberadd) {
                this.memberadd = memberadd;
            }
        }

        public static class LastMemberAddBean {

            private String memberadd;

            public String getMemberadd() {
                return memberadd;
            }

            public void setMemberadd(String memberadd) {
                this.memberadd = memberadd;
            }
        }

        /**
         * MonthBean and LastmonthBean likewise each wrap one memberuse string and are distinct
         * types.
         */
        public static class MonthBean {

            private String memberuse;

            public String getMemberuse() {
                return memberuse;
            }

            public void setMemberuse(String memberuse) {
                this.memberuse = memberuse;
            }
        }

        public static class LastmonthBean {

            private String memberuse;

            public String getMemberuse() {
                return memberuse;
            }

            public void setMemberuse(String memberuse) {
                this.memberuse = memberuse;
            }
        }
    }
}
