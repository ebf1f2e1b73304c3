/*
 * Holds a store profile in a status, msg and data shape: status and msg carry the outcome of the
 * reply, and data carries the store fields. All members are plain getters and setters that store
 * and return values unchanged, with no validation. Every store field is a String, including ids
 * and counts, so callers must convert text themselves. Any field never set stays null, and
 * MyFragmentPersenter hands the whole object to its view through dataList.
 */
package com.renvitra.newshop.me.model.bean;

public class MyUserBean {

    /**
     * Outcome flag of the reply; it is false until set.
     */
    private boolean status;
    /**
     * Message text that goes with the outcome; it is null until set.
     */
    private String msg;
    /**
     * Store fields; null until set, so readers must check before dereferencing.
     */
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
     * Nested record of the store fields. Each field has a matching getter and setter, and none is
     * computed or derived from another.
     */
    public static class DataBean {

        /**
         * Held as text, so comparing it with another id needs equals, not ==.
         */
        private String store_id;
        private String store_classify_id;
        private String store_heard;
        private String settlement_name_id;
        private String settlement_bank_type;
        private String store_state;
        private String store_logo;
        /**
         * Held as text. A caller needing an integer must parse it, for example "3" to 3, and a
         * non-numeric value would fail that parsing.
         */
        private String activity_num;
        private String store_name;
        private String store_tag;
        private String store_environment;
        private String store_description;
        private String store_licence;
        private String store_institutions;
        private String store_tax;
        private String address;
        private String contacts_phones;
        private String store_workingtime;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_classify_id() {
            return store_classify_id;
        }

        public void setStore_classify_id(String store_classify_id) {
            this.store_classify_id = store_classify_id;
        }

        public String getStore_heard() {
            return store_heard;
        }

        public void setStore_heard(String store_heard) {
            this.store_heard = store_heard;
        }

        public String getSettlement_name_id() {
            return settlement_name_id;
        }

        public void setSettlement_name_id(String settlement_name_id) {
            this.settlement_name_id = settlement_name_id;
        }

        public String getSettlement_bank_type() {
            return settlement_bank_type;
        }

        public void setSettlement_bank_type(String settlement_bank_type) {
            this.settlement_bank_type = settlement_bank_type;
        }

        /**
         * The setter sits before its getter here; the order of members has no effect.
         */
        public void setStore_state(String store_state) {
            this.store_state = store_state;
        }

        public String getStore_state() {
            return store_state;
        }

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

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_tag() {
            return store_tag;
        }

        public void setStore_tag(String store_tag) {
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
    }
}
