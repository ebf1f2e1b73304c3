package com.renvitra.newshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a response listing stores, each with its own list of users giving an id, a name and a
 * mobile value. The list type itself is not Serializable; only its stores and their users are, so
 * they can be put into an Intent.
 */
public class ChoiceShopManagerBean {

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

    /**
     * Serializable: the store list travels between the manager screens as an Intent extra.
     */
    public static class DataBean implements Serializable {

        private String store_id;
        private String store_name;
        private String store_heard;
        /**
         * Serializing a store serializes this list and every user in it, so the list object and
         * UsersBean must both be serializable.
         */
        private List<UsersBean> users;

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_heard() {
            return store_heard;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        /**
         * Must stay Serializable, or putting a store into an Intent fails at runtime.
         */
        public static class UsersBean implements Serializable {

            private String id;
            private String username;
            private String mobile;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
