/*
 * Holds the result of an open-payment response: a boolean status, a message and a nested DataBean
 * of store details. The object is a plain mutable holder. Every setter stores its argument as
 * given, with no checks, so null values pass straight through to the getters.
 */
package com.renvitra.newshop.bean;

/**
 * desc  : 开通支付
 */

public class OpenPaymentBean {

    /**
     * Message text; stays null until setMsg is called.
     */
    private String msg;

    /**
     * Nested store details; null until setData is called, so callers need to check it before
     * dereferencing.
     */
    private DataBean data;

    /**
     * The boolean getter uses the is prefix, so bean-style tooling sees a property named status.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Declared after its accessors but still a plain instance field; it defaults to false until
     * set.
     */
    private boolean status;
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
     * Store record in which every field is a String except store_tag. Values such as activity_num
     * or store_state therefore come back as raw text and need parsing before any numeric use.
     */
    public static class DataBean {
        /**
         * Identifiers are kept as Strings, so compare them with equals rather than numerically.
         */
        private String store_id;
        private String business_id;
        private String store_type;
        private String licence_type;
        private String settlement_bank_type;
        private String store_name;
        /**
         * Typed as Object, so it can hold a value of any type; callers must check its runtime type
         * before casting.
         */
        private Object store_tag;
        private String store_environment;
        private String store_description;
        private String store_licence;
        private String store_institutions;
        private String store_tax;
        /**
         * Two separate address strings; setting one never updates the other.
         */
        private String address;
        private String store_address;
        /**
         * A single string for contact phones. Nothing here splits or validates it, so any
         * separator format is left to the caller.
         */
        private String contacts_phones;
        private String store_workingtime;
        private String store_state;
        private String activity_num;
        private String store_logo;

        public String getStore_logo() {
            return store_logo;
        }

        public void setStore_logo(String store_logo) {
            this.store_logo = store_logo;
        }

        public String getActivity_num() {
            return activity_num;
        }

        public void setActivity_num(String activity_num) {
            this.activity_num = activity_num;
        }



        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getBusiness_id() {
            return business_id;
        }

        public void setBusiness_id(String business_id) {
            this.business_id = business_id;
        }

        public String getStore_type() {
            return store_type;
        }

        public void setStore_type(String store_type) {
            this.store_type = store_type;
        }

        public String getLicence_type() {
            return licence_type;
        }

        public void setLicence_type(String licence_type) {
            this.licence_type = licence_type;
        }

        public String getSettlement_bank_type() {
            return settlement_bank_type;
        }

        public void setSettlement_bank_type(String settlement_bank_type) {
            this.settlement_bank_type = settlement_bank_type;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public Object getStore_tag() {
            return store_tag;
        }

        public void setStore_tag(Object store_tag) {
            this.store_tag = store_tag;
        }

        public String getStore_environment() {
            return store_environment;
        }

        public void setStore_environment(String store_environment) {
            this.store_environment = store_environment;
        }

        public String getStore_description() {
            return store_description;
        }

        public void setStore_description(String store_description) {
            this.store_description = store_description;
        }

        public String getStore_licence() {
            return store_licence;
        }

        public void setStore_licence(String store_licence) {
            this.store_licence = store_licence;
        }

        public String getStore_institutions() {
            return store_institutions;
        }

        public void setStore_institutions(String store_institutions) {
            this.store_institutions = store_institutions;
        }

        public String getStore_tax() {
            return store_tax;
        }

        public void setStore_tax(String store_tax) {
            this.store_tax = store_tax;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStore_address() {
            return store_address;
        }

        public void setStore_address(String store_address) {
            this.store_address = store_address;
        }

        public String getContacts_phones() {
            return contacts_phones;
        }

        public void setContacts_phones(String contacts_phones) {
            this.contacts_phones = contacts_phones;
        }

        public String getStore_workingtime() {
            return store_workingtime;
        }

        public void setStore_workingtime(String store_workingtime) {
            this.store_workingtime = store_workingtime;
        }

        public String getStore_state() {
            return store_state;
        }

        public void setStore_state(String store_state) {
            this.store_state = store_state;
        }
    }
}
