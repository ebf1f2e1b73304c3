/*
 * Wraps a status flag, a message and the store's detail. Only DataBean is Serializable, so it, not
 * this wrapper, is what can travel as an Intent extra. DataBean holds twelve String fields with
 * getters only, so the detail cannot be changed after it is loaded.
 */
package com.renvitra.newshop.shops.model.bean;

import java.io.Serializable;

public class ShopDetailBean {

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

    /**
     * Serializable: the store profile screens pass it as an Intent extra.
     */
    public static class DataBean implements Serializable {

        /**
         * All twelve fields are Strings, which Serializable handles without custom code.
         */
        private String store_name;
        private String store_logo;
        /**
         * A single string; nothing in this class splits it into separate tags.
         */
        private String store_tag;
        private String store_environment;
        private String store_description;
        private String store_workingtime;
        /**
         * address and store_address are stored separately, and neither getter falls back to the
         * other.
         */
        private String address;
        private String store_address;
        /**
         * Held as one string even though the name is plural; nothing here splits it.
         */
        private String contacts_phones;
        private String store_licence;
        private String store_tax;
        private String store_institutions;

        public String getStore_name() {
            return store_name;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public String getStore_tag() {
            return store_tag;
        }

        public String getStore_environment() {
            return store_environment;
        }

        public String getStore_description() {
            return store_description;
        }

        public String getStore_workingtime() {
            return store_workingtime;
        }

        public String getAddress() {
            return address;
        }

        public String getStore_address() {
            return store_address;
        }

        public String getContacts_phones() {
            return contacts_phones;
        }

        public String getStore_licence() {
            return store_licence;
        }

        public String getStore_tax() {
            return store_tax;
        }

        public String getStore_institutions() {
            return store_institutions;
        }
    }
}
