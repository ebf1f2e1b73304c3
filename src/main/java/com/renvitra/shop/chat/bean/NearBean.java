package com.renvitra.shop.chat.bean;

import java.util.List;

/**
 * Maps a nearby-members result: a status flag and a list of DataBean entries, each holding one
 * member's name, mobile number, avatar, sex code and distance.
 */
public class NearBean {

    private boolean status;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String member_name;
        private String member_mobile;
        private String member_avatar;
        /**
         * Sex is stored as a number; its codes are not defined here.
         */
        private int member_sex;
        private double distance;

        public String getMember_name() {
            return member_name;
        }

        public String getMember_mobile() {
            return member_mobile;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public int getMember_sex() {
            return member_sex;
        }

        public double getDistance() {
            return distance;
        }
    }
}
