/*
 * Holds a list of members, each with an id, a name, an avatar, a first time and a distance, all as
 * strings.
 */
package com.renvitra.shop.bean;

import java.util.List;

public class PeopleNearbyBean {

    private boolean status;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String member_id;
        private String member_name;
        private String member_avatar;
        private String first_time;
        /**
         * distance is a string, so sorting by it needs parsing first; as text, "10" sorts before
         * "9".
         */
        private String distance;

        public String getMember_id() {
            return member_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getFirst_time() {
            return first_time;
        }

        public String getDistance() {
            return distance;
        }
    }
}
