/*
 * Holds a list of entries, each with a member's name and avatar, a money amount and an add time,
 * all as strings.
 */
package com.renvitra.shop.bean;

import java.util.List;

public class RewardListBean {

    private boolean status;
    private String msg;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String member_name;
        private String member_avatar;
        /**
         * money stays text; BigDecimal parses it without the rounding of double, so "0.10" plus
         * "0.20" gives exactly 0.30.
         */
        private String money;
        private String add_time;

        public String getMember_name() {
            return member_name;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getMoney() {
            return money;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
