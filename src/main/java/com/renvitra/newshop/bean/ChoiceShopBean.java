/*
 * Holds a response listing stores, each with an id, a name and a store_heard value. All store
 * fields are Strings, read through getters only. A missing list leaves data null.
 */
package com.renvitra.newshop.bean;

import java.util.List;

public class ChoiceShopBean {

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

        private String store_id;
        private String store_name;
        private String store_heard;

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_heard() {
            return store_heard;
        }
    }
}
